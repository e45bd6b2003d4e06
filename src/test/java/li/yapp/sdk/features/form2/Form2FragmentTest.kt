/*
 * Drives the form screen end to end under Robolectric, the way a user would. Each test launches
 * the main activity and reaches the form either through its last tab or through a url extra. It
 * then finds views by walking down from the root fragment, through the form and its input pager,
 * to the page on show now. The fragment lookups are getters, not stored values, so each use
 * re-reads the fragment that is there now, since pages and screens are replaced as the form moves
 * on. Every action is followed by a waitUntil poll, and the checks cover the views as well as the
 * requests and submissions the server object records.
 */
package li.yapp.sdk.features.form2

import android.content.Intent
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.fragment.YLRootFragment
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.camera.BarcodeScanner

/** A tall screen, so that every row of a page is laid out. */
@Config(qualifiers = "h1600dp")
class Form2FragmentTest : AppTest() {
    /**
     * Set only by openFromTab or openLink, so every getter below that starts from it throws if a
     * test reads it before launching.
     */
    private lateinit var main: YLMainActivity

    @Before
    fun activate() {
        // Runs before every test, so each launch starts from the same stored tab bar and
        // activation code.
        storeTabbar("demo")
        YLDefaultManager.getInstance(app).activationCode = "demo"
    }

    /**
     * first throws NoSuchElementException if no YLRootFragment has been attached yet.
     */
    private val root get() = main.supportFragmentManager.fragments.first { it is YLRootFragment }

    /**
     * Null when the content slot holds any other fragment, so tests use form == null to tell that
     * the form has closed.
     */
    private val form get() = root.childFragmentManager.findFragmentById(R.id.content_fragment) as? Form2Fragment

    /**
     * Null while the form's container shows another screen, such as the Form2ListFragment confirm
     * list, or before the form has loaded.
     */
    private val pager get() = form?.childFragmentManager?.findFragmentById(R.id.form2_container) as? Form2InputPagerFragment

    /**
     * Needs both the pager and its view, and fails through the !! operators if either is missing,
     * so call it only after a wait has seen the pager's view.
     */
    private val pagerBinding get() = DataBindingUtil.getBinding<FragmentForm2InputPagerBinding>(pager!!.requireView())!!

    /** Every view under [view] (itself included). */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The views of the page shown now. */
    private fun page(): View = pager!!.childFragmentManager.findFragmentByTag("f${pagerBinding.viewPager.currentItem}")!!.requireView()

    /**
     * Matches a field by its floating hint on the current page only, so a label from another page
     * throws NoSuchElementException.
     */
    private fun field(name: String): EditText = views(page()).filterIsInstance<TextInputLayout>().first { it.hint == name }.editText!!

    /** Opens the member form from its tab, as a new user does, and waits for its first page. */
    private fun openFromTab() {
        main = launch(YLMainActivity::class.java).get()
        // The member form sits behind the last tab of the first TabLayout found under the root.
        val tabs = views(root.requireView()).filterIsInstance<TabLayout>().first()
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        // Selecting the tab does not build the pager and its page at once, so this waits until the
        // page holds at least one text field.
        waitUntil { pager?.view != null && views(page()).any { it is TextInputLayout } }
    }

    /** The chosen items of the select named [name]. */
    private fun select(name: String): TextView = views(page()).first { it.id == R.id.selector_name && (it as TextView).text == name }
        .let { (it.parent as View).findViewById(R.id.selected_items) }

    /** The choice [text] on the bottom sheet's current page. */
    private fun choice(text: String) = views(pagerBinding.bottomSheetPager).filterIsInstance<CheckedTextView>().first { it.text == text }

    /**
     * Fills the first page first, because Next stays disabled until its required fields are set
     * (see the first test).
     */
    private fun toSecondPage() {
        fillFirstPage()
        pagerBinding.btnNext.performClick()
        waitUntil { pagerBinding.viewPager.currentItem == 1 && views(page()).any { it.id == R.id.standard_field } }
    }

    /** A finger drawn from [fromY] to [toY] over [view]. */
    private fun swipe(view: View, fromY: Float, toY: Float) {
        // Every event shares one down time, so the view sees a single gesture. The moves are 16 ms
        // apart, and the up event comes at 176 ms, one step after the tenth move at 160 ms.
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0))
        for (step in 1..10) {
            // Straight-line steps: for fromY 100 and toY 20, step 5 gives y = 100 + (-80) * 5 / 10
            // = 60.
            val y = fromY + (toY - fromY) * step / 10
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 176L, MotionEvent.ACTION_UP, x, toY, 0))
    }

    /**
     * Unlike pager, this keeps whatever fragment fills the container, so it also finds the confirm
     * list.
     */
    private val screen get() = form?.childFragmentManager?.findFragmentById(R.id.form2_container)

    /** The row of the List/Confirm screen that shows the answer [name]. */
    private fun answer(name: String): View = views((screen as Form2ListFragment).requireView())
        .first { it.id == R.id.list_name && (it as TextView).text == name }.parent as View

    /**
     * Looks only at the activity window's own view tree, and counts a TextView only if it is shown
     * and its text matches exactly.
     */
    private fun shows(text: String) = views(main.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    private val title get() = form!!.requireView().findViewById<TextView>(R.id.form2_title).text.toString()

    /**
     * These two are the only text fields on the first page, and filling them is enough to enable
     * Next.
     */
    private fun fillFirstPage() {
        field("お名前").setText("山田 花子")
        field("メールアドレス").setText("hanako@example.com")
    }

    @Test
    fun firstPage_showsItsFields_andNextAndPrevMoveWithTheIndicator() {
        openFromTab()
        // The page holds just two TextInputLayouts, because 性別 is a select and shows up only as a
        // plain label.
        assertEquals(listOf("お名前", "メールアドレス"), views(page()).filterIsInstance<TextInputLayout>().map { it.hint })
        assertTrue(views(page()).any { it is TextView && it.text == "性別" })
        assertEquals("お客様情報", title)
        val binding = pagerBinding
        assertEquals("次へ", binding.btnNext.findViewById<TextView>(R.id.next_button_label).text)
        // One indicator dot per page, so the member form has two pages.
        assertEquals(2, binding.pageIndicator.childCount)
        assertTrue(binding.pageIndicator.getChildAt(0).isSelected)
        // With the required fields empty, Next is both disabled and pushed down by this dimension.
        val hidden = app.resources.getDimension(R.dimen.form2_navigation_button_disable_translation_y)
        assertFalse(binding.btnNext.isEnabled)
        assertEquals(hidden, binding.btnNext.translationY)

        fillFirstPage()
        assertTrue(binding.btnNext.isEnabled)
        // isEnabled flips at once, but translationY comes back to 0 later, hence the wait before
        // clicking.
        waitUntil { binding.btnNext.translationY == 0f }
        binding.btnNext.performClick()
        waitUntil { binding.viewPager.currentItem == 1 && title == "ご住所とご来店" }
        assertTrue(binding.pageIndicator.getChildAt(1).isSelected)
        assertFalse(binding.pageIndicator.getChildAt(0).isSelected)

        // Prev returns to page 0 and moves the selected dot back with it.
        binding.btnPrev.performClick()
        waitUntil { binding.viewPager.currentItem == 0 }
        assertTrue(binding.pageIndicator.getChildAt(0).isSelected)
    }

    @Test
    fun requiredFieldLeftEmpty_showsItsErrorUnderIt_untilFilled() {
        openFromTab()
        val name = field("お名前")
        // Moving focus from the name to the e-mail field makes the empty name lose focus, and that
        // focus change is what shows the required error.
        assertTrue(name.requestFocus())
        field("メールアドレス").requestFocus()
        // A TextInputLayout wraps its EditText in an inner frame, so the layout is two parents up.
        val layout = name.parent.parent as TextInputLayout
        waitUntil { layout.error != null }
        assertEquals(app.getString(R.string.form2_error_required), layout.error.toString())

        name.setText("山田 花子")
        // Typing text clears the error with no further change of focus.
        waitUntil { layout.error == null }
    }

    @Test
    fun selectsOpenTheirChoicesInTheBottomSheet_andDatesTakeTheirPartsWithTheAccessoryRow() {
        openFromTab()
        val binding = pagerBinding
        // Focusing a select opens the shared bottom sheet instead of a dialog.
        select("性別").requestFocus()
        waitUntil { binding.bottomSheet.visibility == View.VISIBLE && views(binding.bottomSheetPager).any { it is CheckedTextView } }
        // A select with one group of choices shows no tabs, and its knob stays invisible.
        assertEquals(View.GONE, binding.bottomSheetTabs.visibility)
        assertEquals(View.INVISIBLE, binding.bottomSheetKnob.visibility)
        choice("女性").performClick()
        assertEquals("女性", select("性別").text.toString())
        // A single choice is written to the select's text and then closes the sheet.
        waitUntil { binding.bottomSheet.visibility == View.GONE }

        toSecondPage()
        select("よく行く店舗").requestFocus()
        waitUntil { binding.bottomSheet.visibility == View.VISIBLE }
        // The shop select has two groups, near-location shops and 店舗, so its tabs are shown.
        assertEquals(View.VISIBLE, binding.bottomSheetTabs.visibility)
        assertEquals(listOf(app.getString(R.string.form2_shop_select_near_location_group_label), "店舗"),
            (0 until binding.bottomSheetTabs.tabCount).map { binding.bottomSheetTabs.getTabAt(it)!!.text })
        // The prefecture select is the selected_items view placed inside a FloatingLabelLayout;
        // its sheet has no tabs but shows the knob.
        views(page()).first { it.id == R.id.selected_items && it.parent.parent is FloatingLabelLayout }.requestFocus()
        waitUntil { views(binding.bottomSheetPager).any { it is CheckedTextView && it.text == "北海道" } }
        assertEquals(View.GONE, binding.bottomSheetTabs.visibility)
        waitUntil { binding.bottomSheetKnob.visibility == View.VISIBLE }
        // Drags upward, from 10 px below the content's top to a tenth of the sheet's height.
        swipe(binding.bottomSheet, binding.bottomSheetContent.top + 10f, binding.bottomSheet.height * 0.1f)
        // MotionLayout moves on as it draws.
        val frame = Bitmap.createBitmap(binding.bottomSheet.width, binding.bottomSheet.height, Bitmap.Config.ARGB_8888)
        // Each poll draws the sheet into the frame so that its transition can advance until it
        // reaches bottom_sheet_expanded, after which the knob is hidden again.
        waitUntil { binding.bottomSheet.draw(Canvas(frame)); binding.bottomSheet.currentState == R.id.bottom_sheet_expanded }
        waitUntil { binding.bottomSheetKnob.visibility == View.INVISIBLE }

        val date = views(page()).first { it.id == R.id.edit_container }
        // Takes the first three EditTexts in tree order, which here are year, month and day.
        val (year, month, day) = views(date).filterIsInstance<EditText>()
        assertEquals("1990", year.hint)
        year.requestFocus()
        // Focusing a date part adds one accessory row, and its buttons move focus to the month and
        // then the day.
        assertEquals(1, binding.keyboardAccessoryViewContainer.childCount)
        year.setText("1990")
        binding.keyboardAccessoryViewContainer.findViewById<View>(R.id.btn_select_month).performClick()
        assertTrue(month.isFocused)
        month.setText("4")
        binding.keyboardAccessoryViewContainer.findViewById<View>(R.id.btn_select_day).performClick()
        assertTrue(day.isFocused)
        day.setText("31")
        select("よく行く店舗").requestFocus()
        // Focus leaving the date removes the accessory row again.
        assertEquals(0, binding.keyboardAccessoryViewContainer.childCount)
        // April has 30 days, so 1990-4-31 is refused and the error appears under the date.
        waitUntil { views(date.parent.parent as View).any { it is TextView && it.text.toString() == app.getString(R.string.form2_error_invalid_date) } }
        val birthday = form!!.viewModel.getInputItems().filterIsInstance<InputDateComponentInfo>().single().fields.single()
        // The view model keeps the raw strings as typed, even though the date is invalid.
        assertEquals(listOf("1990", "4", "31"), listOf(birthday.year, birthday.month, birthday.day))
    }

    @Test
    fun zipCode_fillsPrefectureCityAndAddress_andAsksBeforeOverwritingOtherValues() {
        openFromTab()
        toSecondPage()
        // The prefecture select, found the same way as in the previous test, stays the same view
        // while the page is open.
        val prefecture = views(page()).first { it.id == R.id.selected_items && it.parent.parent is FloatingLabelLayout } as TextView
        field("郵便番号").apply { requestFocus(); setText("100-0001") }
        // Leaving the zip field triggers the lookup, which fills the prefecture, the city and the
        // street part.
        field("市区町村").requestFocus()
        waitUntil { field("市区町村").text.toString() == "千代田区" }
        assertEquals("東京都", prefecture.text.toString())
        assertEquals("千代田", field("番地").text.toString())
        // Filling the fields does not take focus away from the city field.
        assertTrue(field("市区町村").isFocused)

        // After the city has been edited by hand, a new zip code asks before it overwrites that
        // value.
        field("市区町村").setText("北区")
        field("郵便番号").apply { requestFocus(); setText("530-0001") }
        field("番地").requestFocus()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.form2_text_input_number_confirm_override),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing changes until the dialog is answered.
        assertEquals("北区", field("市区町村").text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { field("市区町村").text.toString() == "大阪市北区" }
        assertEquals("大阪府", prefecture.text.toString())
        assertEquals("梅田", field("番地").text.toString())
    }

    @Test
    fun confirm_showsEveryAnswer_reopensThePageOfATappedOne_andRegisters() {
        openFromTab()
        toSecondPage()
        // Filling by zip also selects the prefecture, which the confirm list shows as 東京都.
        field("郵便番号").apply { requestFocus(); setText("100-0001") }
        field("市区町村").requestFocus()
        waitUntil { field("市区町村").text.toString() == "千代田区" }
        // Next on the last page opens the confirm list in place of the pager.
        pagerBinding.btnNext.performClick()
        waitUntil { screen is Form2ListFragment && screen!!.view != null }
        val answers = listOf("お名前" to "山田 花子", "メールアドレス" to "hanako@example.com", "都道府県" to "東京都", "市区町村" to "千代田区")
        answers.forEach { (name, value) -> assertEquals(value, answer(name).findViewById<TextView>(R.id.list_value).text.toString()) }

        // Tapping a row goes back to the pager on that answer's page, with its field focused.
        answer("メールアドレス").performClick()
        waitUntil { pager?.view != null && views(page()).any { it is TextInputLayout } && field("メールアドレス").isFocused }
        assertFalse(pagerBinding.btnNext.isEnabled)
        // Back from there returns to the confirm list.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { screen is Form2ListFragment && screen!!.view != null }

        // The register button is taken as the first Button that is not a list_value.
        val register = views(screen!!.requireView()).first { it.id != R.id.list_value && it is Button } as Button
        assertEquals("登録する", register.text.toString())
        assertTrue(register.isEnabled)
        register.performClick()
        waitUntil { shows("ご登録ありがとうございました") }
        // The server gets each answer as a list of strings, and the prefecture goes as the id
        // "13", not the name shown.
        assertEquals(listOf("hanako@example.com"), server.form2.submissions.last()["email"])
        assertEquals(listOf("13"), server.form2.submissions.last()["prefecture"])
        // Once registered, the content slot moves on to the point card screen.
        waitUntil { root.childFragmentManager.findFragmentById(R.id.content_fragment) is YLPointCardFragment }
    }

    /** Opens the form [id] the way a link to it does. */
    private fun openLink(id: String) {
        // The url extra makes the main activity open this form directly, without a tab.
        main = launch(YLMainActivity::class.java, Intent().putExtra("url", "https://localhost:443/api/form2/$id")).get()
    }

    private fun openQuickSurvey() {
        openLink("quick")
        waitUntil { pager?.view != null && views(page()).any { it is TextInputLayout } }
    }

    @Test
    fun sending_showsTheServersMessage_thenTheCompletePage_andCloses() {
        openQuickSurvey()
        val comment = field("ご意見")
        comment.setText("とても良かったです。また来ます")
        val send = pagerBinding.btnNext
        assertEquals(app.getString(R.string.send), send.findViewById<TextView>(R.id.next_button_label).text)
        send.performClick()
        // The comment has 15 characters. The server refuses it, which shows a general message and
        // puts the server's message on the field.
        waitUntil { shows("入力内容に誤りがあります") }
        assertEquals("10文字以内で入力してください", (comment.parent.parent as TextInputLayout).error.toString())

        // Four characters pass, and after the thank-you message the form closes itself.
        comment.setText("良かった")
        send.performClick()
        waitUntil { shows("ご回答ありがとうございました") }
        waitUntil { form == null }
    }

    @Test
    fun back_onTheFirstPage_asksBeforeDiscardingTheForm() {
        openFromTab()
        // Back asks for confirmation because the form already holds input.
        field("お名前").setText("山田 花子")
        main.onBackPressedDispatcher.onBackPressed()
        val cancelled = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.form2_message_for_exit_confirmation),
            cancelled.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button keeps the form open.
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { !cancelled.isShowing }
        assertTrue(form != null)

        // A second back followed by the positive button discards the form.
        main.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { form == null }
    }

    @Test
    fun barcodeButton_putsTheScannedCodeIntoItsField() {
        openFromTab()
        // Sets the code the scanner stub returns; the finally block clears it so that other tests
        // do not scan it.
        BarcodeScanner.inFront = "4901234567894"
        try {
            val name = field("お名前")
            ((name.parent.parent as View).parent as View).findViewById<View>(R.id.btn_scan).performClick()
            waitUntil { name.text.toString() == "4901234567894" }
            // The scan leaves no view action pending on the view model.
            assertEquals(null, form!!.viewModel.viewAction.value)
        } finally {
            BarcodeScanner.inFront = null
        }
    }

    @Test
    fun aFormThatFailsToLoad_offersToReloadIt() {
        openLink("no-such-form")
        val error = { form!!.requireView().findViewById<View>(R.id.form2_error) }
        waitUntil { error().visibility == View.VISIBLE }
        // Counts the failed loads so far, so that the check below shows the retry makes exactly
        // one more request.
        val tries = server.requests.count { it == "GET /api/form2/no-such-form" }
        form!!.requireView().findViewById<View>(R.id.form2_retry).performClick()
        waitUntil { server.requests.count { it == "GET /api/form2/no-such-form" } == tries + 1 && error().visibility == View.VISIBLE }
    }

    @Test
    fun withTheLocationAllowed_shopsNearestFirstAreOffered() {
        // Grants location permission and sets a last known GPS fix, which the shop list measures
        // distances from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.67; longitude = 139.76; time = 1
        })
        openFromTab()
        toSecondPage()
        select("よく行く店舗").requestFocus()
        waitUntil { views(pagerBinding.bottomSheetPager).any { it is CheckedTextView } }
        val near = views(pagerBinding.bottomSheetPager).filterIsInstance<CheckedTextView>().map { it.text.toString() }
        // The online store comes first and the physical shops follow nearest first;
        // substringBefore drops the distance suffix.
        assertEquals(listOf("オンラインストア", "銀座店", "梅田店"), near.map { it.substringBefore(" (") })
        // The 銀座店 entry is shown with a distance under 1 km, written with one decimal.
        assertTrue(near[1].matches(Regex("銀座店 \\(0\\.\\d km\\)")))
    }
}
