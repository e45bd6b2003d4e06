/*
 * Places YLPointCardFragment directly into the main activity's container against the local test
 * server and checks card layouts, drawn codes, the login flow, cell links, brightness and status
 * labels. Every open call replaces main and card, so binding() and content() always refer to the
 * most recently opened card. memberLogin must come before open for cards that need a session,
 * because it copies the server's member cookie into the WebView CookieManager, which the card's
 * requests rely on. idleFor advances the main looper's clock so delayed work and animations run.
 */
package li.yapp.sdk.features.point2

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBinding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBinding
import li.yapp.sdk.databinding.FragmentPointCardPortraitBinding
import li.yapp.sdk.features.point2.domain.entity.EntryAppearance
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State
import li.yapp.sdk.view.activity.YLMainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class YLPointCardFragmentTest : AppTest() {
    private lateinit var main: YLMainActivity
    private lateinit var card: YLPointCardFragment

    @Before
    fun activate() {
        // Each test starts with the demo tab bar and activation code stored, before any activity
        // is launched.
        storeTabbar("demo")
        YLDefaultManager.getInstance(app).activationCode = "demo"
    }

    /** The member login page, as the browser uses it: the server's member cookie is kept. */
    private fun memberLogin() {
        val form = FormBody.Builder().add("code", "demo").add("id", "member01").add("password", "card-2020").build()
        OkHttpClient().newCall(Request.Builder().url("https://localhost:443/api/point2/member-card/login").post(form).build())
            .execute().use { response -> CookieManager.getInstance().setCookie("https://localhost", response.header("Set-Cookie")!!) }
    }

    private fun idleFor(ms: Long) = shadowOf(main.mainLooper).idleFor(Duration.ofMillis(ms))

    /** Opens the card [id] the way a link outside the tab bar does; waits for it to load when [loaded]. */
    private fun open(id: String, inTabBar: Boolean = false, loaded: Boolean = true) {
        // A new activity is launched on each call, so earlier cards and dialogs are not reused.
        main = launch(YLMainActivity::class.java).get()
        card = YLPointCardFragment.newInstance("https://localhost:443/api/point2/$id", inTabBar)
        // commitNow attaches the fragment at once, so card.viewModel and the child fragments can
        // be read right away.
        main.supportFragmentManager.beginTransaction().replace(R.id.main_container, card).commitNow()
        // Waits until the state is Loaded and the content view has children; loaded is false only
        // when the card is expected never to load.
        if (loaded) waitUntil { card.viewModel.getState().value is State.Loaded && content() != null }
    }

    /**
     * Returns null until the content fragment's root has at least one child, so callers can wait
     * for inflation to finish.
     */
    private fun content(): ViewGroup? =
        ((card.childFragmentManager.fragments.first() as YLPointCardContentFragment).view as ViewGroup?)
            ?.takeIf { it.childCount > 0 }

    /**
     * The binding type depends on the card: portrait, landscape or landscape-with-barcode, which
     * the tests check by casting.
     */
    private fun binding() = (card.childFragmentManager.fragments.first() as YLPointCardContentFragment).mBinding

    @Test
    fun memberCard_showsItsDesignGroupsImagesAndCountsUpItsPoints() {
        memberLogin()
        open("member-card")
        val portrait = binding() as FragmentPointCardPortraitBinding
        // The member card from the server puts one cell in the first container, two in the second
        // and one in the third.
        assertEquals(1, portrait.firstContainer.childCount)
        assertEquals(2, portrait.secondContainer.childCount)
        assertEquals(1, portrait.thirdContainer.childCount)
        // Pushes pending data-binding values to the views before the glitter flag is read.
        portrait.executePendingBindings()
        assertTrue(portrait.backgroundImage.glitter)

        val points = portrait.firstContainer.findViewById<LinearLayout>(R.id.point_container)
        // 1100 ms lets the points count up to their final value, so the label reads "1,234"
        // followed by a separate "pt" label.
        idleFor(1100)
        assertEquals("1,234", (points.getChildAt(0) as TextView).text.toString())
        assertEquals("pt", (points.getChildAt(1) as TextView).text.toString())
        val image = portrait.secondContainer.getChildAt(0).findViewById<ImageView>(R.id.image)
        waitUntil { image.drawable != null }

        // Opening other card ids switches the layout: hybrid-card uses the landscape barcode
        // binding and landscape-card the plain landscape one.
        open("hybrid-card")
        assertTrue(binding() is FragmentPointCardLandscapeBarcodeBinding)
        open("landscape-card")
        assertTrue(binding() is FragmentPointCardLandscapeBinding)
    }

    @Test
    fun codes_areDrawnAtTheirViewsSize_andAnUnknownTypeHidesItsView() {
        memberLogin()
        open("member-card")
        val portrait = binding() as FragmentPointCardPortraitBinding
        // Codes are drawn only after their views are measured, so the bitmap's width and height
        // equal the view's measured size.
        waitUntil { portrait.barcode.drawable != null && portrait.qrCode.drawable != null }
        assertEquals(portrait.barcode.measuredWidth, (portrait.barcode.drawable as BitmapDrawable).bitmap.width)
        assertEquals(portrait.qrCode.measuredHeight, (portrait.qrCode.drawable as BitmapDrawable).bitmap.height)
        assertEquals("4901234567894", portrait.pinCode.text.toString())
        assertEquals(View.VISIBLE, portrait.pinCode.visibility)

        // The stamp card still draws a barcode, but its QR code and pin code views are hidden.
        open("stamp-card")
        val stamp = binding() as FragmentPointCardPortraitBinding
        waitUntil { stamp.barcode.drawable != null }
        assertEquals(View.GONE, stamp.qrCode.visibility)
        assertEquals(View.GONE, stamp.pinCode.visibility)
    }

    @Test
    fun notLoggedIn_opensTheMemberLogin_andItsAnswerReloadsOrShowsTheError() {
        // Not waiting for loading, since without a login the card never reaches Loaded.
        open("member-card", loaded = false)
        waitUntil { card.viewModel.getScreen().value is Screen.NotLoggedIn }
        // The login page is started for a result, with the login URL as its data.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals("https://localhost:443/api/point2/member-card/login", login.intent.dataString)

        // A cancelled login result leaves the card in Error and shows the error string in the
        // status label.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(card.viewModel.getState().value is State.Error)
        assertEquals(main.getString(R.string.point_card_error), card.requireView().findViewById<TextView>(R.id.status_label).text)

        memberLogin()
        // After a real login, finishLogin(true, true) loads the card again.
        card.viewModel.finishLogin(true, true)
        waitUntil { card.viewModel.getState().value is State.Loaded }

        card.viewModel.finishLogin(false, false)
        // finishLogin(false, false) asks the screen to exit, carrying true.
        assertEquals(Screen.Exit(true), card.viewModel.getScreen().value)
    }

    @Test
    fun cellLinks_openOverTheCardOrInTheirScreen_andTheLogoutLinkLogsOut() {
        memberLogin()
        open("member-card")
        val portrait = binding() as FragmentPointCardPortraitBinding

        // The first container's cell opens a bottom sheet; idling lets the dialog show.
        portrait.firstContainer.getChildAt(0).performClick()
        shadowOf(main.mainLooper).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // While the sheet is open, tapping another cell starts no activity.
        portrait.secondContainer.getChildAt(0).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        sheet.dismiss()
        shadowOf(main.mainLooper).idle()
        // Dismissing the sheet returns the screen to PointCard.
        assertEquals(Screen.PointCard, card.viewModel.getScreen().value)

        idleFor(600)
        // After 600 ms, the same second-container cell opens its link with ACTION_VIEW.
        portrait.secondContainer.getChildAt(0).performClick()
        shadowOf(main.mainLooper).idle()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.example.com/coupons", page.dataString)

        idleFor(600)
        // The third container's cell logs out: the server receives the logout POST and the screen
        // becomes NotLoggedIn.
        portrait.thirdContainer.getChildAt(0).performClick()
        waitUntil { card.viewModel.getScreen().value is Screen.NotLoggedIn }
        assertTrue(server.requests.contains("POST /api/point2/member-card/logout"))

        // Logged in again, the card's cells answer taps.
        memberLogin()
        card.viewModel.finishLogin(true, true)
        waitUntil { card.viewModel.getState().value is State.Loaded && content() != null }
        (binding() as FragmentPointCardPortraitBinding).firstContainer.getChildAt(0).performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun cardTap_togglesFullBrightness_pauseResetsIt_andCloseExits() {
        memberLogin()
        open("member-card")
        val root = card.requireView()

        // Each tap on the card root toggles between full brightness and no override.
        root.performClick()
        assertEquals(1f, main.window.attributes.screenBrightness)
        root.performClick()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.window.attributes.screenBrightness)
        // The third tap sets full brightness again, so onPause is shown to clear it.
        root.performClick()
        card.viewModel.onPause()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.window.attributes.screenBrightness)

        (root as ViewGroup).let { frame -> (0 until frame.childCount).map { frame.getChildAt(it) }.last { it is android.widget.Button } }
            .performClick()
        // The close button is the last Button child of the root frame; after the looper idles, the
        // fragment is being removed or is already detached.
        shadowOf(main.mainLooper).idle()
        assertTrue(card.isRemoving || !card.isAdded)
    }

    @Test
    fun modes_showTheirStatus_andTheTabBarDropsTheCardsAppearance() {
        memberLogin()
        open("hybrid-card")
        // The hybrid card shows the demo status text, while the landscape card shows the server
        // message that previously loaded information is being shown because the member server
        // could not be reached.
        assertEquals(main.getString(R.string.point_card_demo), card.requireView().findViewById<TextView>(R.id.status_label).text)
        open("landscape-card")
        assertEquals("会員サーバーに接続できないため、前回の情報を表示しています",
            card.requireView().findViewById<TextView>(R.id.status_label).text)

        // Opened in the tab bar, the card's appearance is replaced by a default EntryAppearance,
        // yet its content still binds.
        open("member-card", inTabBar = true)
        assertEquals(EntryAppearance(), card.viewModel.getCard().value!!.appearance)
        assertNotNull(binding())
    }
}
