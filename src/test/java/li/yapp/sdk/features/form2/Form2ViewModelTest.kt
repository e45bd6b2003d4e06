/*
 * Tests Form2ViewModel on its own, built from the same parts the form screen uses, against the
 * real repository or one whose sending fails. open builds it, observes the LiveData the screen
 * observes, sets formId to start loading, and waits until loading has finished. The helpers change
 * answers the way the views do: they set a component's value and then report the change with its
 * old value. Each error list is a LiveData that only fills once it is observed and the main looper
 * has run. The tests cover page moves, validation, the results of sending and its failures,
 * address lookup, and shops sorted by distance.
 */
package li.yapp.sdk.features.form2

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import java.io.IOException
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import stub.marketingcloud.MarketingCloud

class Form2ViewModelTest : AppTest() {
    /**
     * A getter, so every use builds a new repository.
     */
    private val realApi get() = Form2Repository.create(app)

    /** The view model as the form screen builds it, with the screen's observers on its pages and labels. */
    private fun open(formId: String, repository: Form2Repository = realApi): Form2ViewModel {
        val viewModel = Form2ViewModel(
            app, InputTextComponentValidator(app), InputSelectComponentValidator(app), InputDateComponentValidator(app),
            repository, WebFormAutoCompleteRepository(app), LocationRepository(app), YLDefaultManager.getInstance(app),
            CookieManager.getInstance()
        )
        // These are observed forever so that their values are computed and stay readable through
        // value.
        listOf<LiveData<*>>(viewModel.pages, viewModel.nextButtonLabel, viewModel.title).forEach { it.observeForever { } }
        // Setting the id starts the load, and the wait covers both the null state and
        // LayoutLoading.
        viewModel.formId = formId
        waitUntil { viewModel.state.value != null && viewModel.state.value != State.LayoutLoading }
        return viewModel
    }

    /**
     * Flattens each address component into its inner fields, so keys such as zip_code and city can
     * be found; the cast throws if the key is not a text field.
     */
    private fun Form2ViewModel.text(key: String) = getInputItems().flatMap {
        (it as? InputAddressComponentInfo)?.inputComponents ?: listOf(it)
    }.first { it.key == key } as InputTextComponentInfo

    /**
     * Keeps the old value before assigning, because onComponentValueChanged takes it to validate
     * the change.
     */
    private fun Form2ViewModel.type(key: String, value: String) {
        val field = text(key)
        val old = field.value
        field.value = value
        onComponentValueChanged(field, old)
    }

    /** The messages shown for the answer [key], as its item observes them. */
    private fun Form2ViewModel.errors(key: String): List<String> {
        // Each call adds a new observer. The looper idles so that the list is posted before it is
        // read.
        val messages = errorMessageForComponent(text(key)).apply { observeForever { } }
        shadowOf(app.mainLooper).idle()
        return messages.value.orEmpty()
    }

    /**
     * Throws if the screen is not Input, such as Confirm.
     */
    private val Form2ViewModel.index get() = (screen.value as Screen.Input).index

    /** Fills every required answer of the member form. */
    private fun Form2ViewModel.fillMember(email: String = "hanako@example.com") {
        type("name", "山田 花子")
        type("email", email)
        type("zip_code", "100-0001")
        type("city", "千代田区")
        // The prefecture is chosen by adding id "13" straight into its list of selections, with no
        // change reported, the way the send test relies on.
        val address = getInputItems().filterIsInstance<InputAddressComponentInfo>().single()
        (address.prefectureFieldInfo.selectionIds as MutableList<String>).add("13")
    }

    @Test
    fun layoutLoads_andAServerErrorCanBeRetried() {
        val member = open("member")
        assertEquals(State.LayoutLoaded, member.state.value)
        assertEquals(2, member.pages.value!!.size)
        assertEquals(0, member.index)
        assertEquals("お客様情報", member.title.value)

        val missing = open("no-such-form")
        assertEquals(State.LayoutLoadError, missing.state.value)
        val before = server.requests.count { it == "GET /api/form2/no-such-form" }
        // The retry asks the server once more, and the state falls back to LayoutLoadError.
        missing.retryLoadingLayout()
        waitUntil { server.requests.count { it == "GET /api/form2/no-such-form" } == before + 1 }
        waitUntil { missing.state.value == State.LayoutLoadError }
    }

    @Test
    fun next_staysOnAPageWithErrors_advancesOtherwise_andEndsInConfirm() {
        val viewModel = open("member")
        assertEquals("次へ", viewModel.nextButtonLabel.value)

        // With required answers empty, Next stays on page 0 and marks both fields as required.
        viewModel.moveToNextInput()
        waitUntil { viewModel.errors("name").isNotEmpty() }
        assertEquals(0, viewModel.index)
        assertEquals(listOf(app.getString(R.string.form2_error_required)), viewModel.errors("email"))

        viewModel.type("name", "山田 花子")
        viewModel.type("email", "hanako@example.com")
        assertTrue(viewModel.errors("name").isEmpty())
        viewModel.moveToNextInput()
        waitUntil { viewModel.index == 1 }
        assertEquals("ご住所とご来店", viewModel.title.value)

        // Prev and moveToInput change the index at once, while Next must wait for validation.
        viewModel.moveToPrevInput()
        assertEquals(0, viewModel.index)
        viewModel.moveToInput(1)
        viewModel.fillMember()
        // Next on the last page, once every answer is filled, leads to Confirm.
        viewModel.moveToNextInput()
        waitUntil { viewModel.screen.value is Screen.Confirm }

        val quick = open("quick")
        assertEquals(app.getString(R.string.send), quick.nextButtonLabel.value)
    }

    @Test
    fun dateOfNoRealDay_isRefusedUntilItIsFixed() {
        val viewModel = open("member")
        val birthday = viewModel.getInputItems().filterIsInstance<InputDateComponentInfo>().single()
        val field = birthday.fields.single()
        val messages = viewModel.errorMessageForComponent(birthday).apply { observeForever { } }
        shadowOf(app.mainLooper).idle()
        // 2023 is not a leap year, so February 30 does not exist.
        field.year = "2023"
        field.month = "2"
        field.day = "30"

        // Losing focus validates the date.
        viewModel.onComponentLostFocus(field)
        shadowOf(app.mainLooper).idle()
        assertEquals(listOf(app.getString(R.string.form2_error_invalid_date)), messages.value)

        field.day = "28"
        // A value change, with Unit as the old value, validates it again and clears the error.
        viewModel.onComponentValueChanged(field, Unit)
        shadowOf(app.mainLooper).idle()
        assertTrue(messages.value!!.isEmpty())
    }

    @Test
    fun send_keepsWhatTheServerHandsBack_showsCompleteThenExits() {
        val viewModel = open("member")
        viewModel.fillMember()

        viewModel.sendInputValues()

        waitUntil { viewModel.screen.value is Screen.Complete }
        // A successful send marks the app as registered, sets the form2_member cookie, hands the
        // e-mail to MarketingCloud as the contact key, and then moves from Complete to Exit with
        // the next screen's url.
        assertEquals(State.InputValueSent, viewModel.state.value)
        assertTrue(YLDefaultManager.getInstance(app).isRegistered)
        assertTrue(CookieManager.getInstance().getCookie("https://localhost")!!.contains("form2_member="))
        assertEquals("hanako@example.com", MarketingCloud.contactKey)
        assertEquals(listOf("13"), server.form2.submissions.last()["prefecture"])
        waitUntil { viewModel.screen.value is Screen.Exit }
        assertEquals("https://localhost:443/api/point2/member-card", (viewModel.screen.value as Screen.Exit).nextScreenUrl)
    }

    @Test
    fun send_refusedAnswersLandOnTheirFields_andFailuresGiveTheirMessages() {
        val viewModel = open("member")
        // The bad address reaches the server, and the server's refusal is what gets checked.
        viewModel.fillMember(email = "not-an-address")

        viewModel.sendInputValues()
        waitUntil { viewModel.state.value is State.InputValueSendError }
        assertEquals("入力内容に誤りがあります", (viewModel.state.value as State.InputValueSendError).errorMessage)
        // The server's message lands on the e-mail field as a set.
        assertEquals(setOf("形式が正しくありません"), viewModel.serverErrorMessagesFor(viewModel.text("email")).value)
        // Changing the answer clears that field's server messages.
        viewModel.type("email", "hanako@example.com")
        assertTrue(viewModel.serverErrorMessagesFor(viewModel.text("email")).value!!.isEmpty())

        // An HTTP 500 gives the server-error message; null makes the override throw IOException,
        // which gives the network-error message.
        for ((failure, message) in listOf(
            Response.error<okhttp3.ResponseBody>(500, "".toResponseBody()) to R.string.common_message_send_server_error,
            null to R.string.common_message_send_network_error
        )) {
            // Delegates to the real API and replaces only sendInputValues.
            val api = object : Form2Repository.Api by retrofitApi() {
                override suspend fun sendInputValues(formId: String, body: okhttp3.RequestBody) =
                    failure ?: throw IOException("connection refused")
            }
            val failing = open("quick", Form2Repository(api))
            failing.type("comment", "よい")
            failing.sendInputValues()
            waitUntil { failing.state.value is State.InputValueSendError }
            assertEquals(app.getString(message), (failing.state.value as State.InputValueSendError).errorMessage)
        }
    }

    private fun retrofitApi(): Form2Repository.Api {
        // Reads the private api field of a new repository by reflection, to get its Retrofit API.
        val field = Form2Repository::class.java.getDeclaredField("api").apply { isAccessible = true }
        return field.get(realApi) as Form2Repository.Api
    }

    @Test
    fun zipCodeFillsTheAddress_andShopsAreSortedByDistance() {
        val viewModel = open("member")
        val address = viewModel.getInputItems().filterIsInstance<InputAddressComponentInfo>().single()
        // Six digits is not a full zip code, so no lookup result is returned.
        address.zipCodeFieldInfo.value = "100-001"
        assertNull(runBlocking { viewModel.autoFillAddress(address) })

        address.zipCodeFieldInfo.value = "100-0001"
        // A full zip code returns the address with prefecture, city and street filled.
        val filled = runBlocking { viewModel.autoFillAddress(address) }!!
        assertEquals(listOf("13"), filled.prefectureFieldInfo.selectionIds)
        assertEquals("千代田区", filled.cityFieldInfo.value)
        assertEquals("千代田", filled.address1FieldInfo!!.value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 34.70; longitude = 135.50; time = 1
        })
        viewModel.updateCurrentLocation { false }

        // Re-reads the pages on each call, since the pages value can be replaced while the
        // locations load.
        val shops = { viewModel.pages.value!![1].rows.flatMap { it.components }.filterIsInstance<InputShopSelectComponentInfo>().single() }
        waitUntil { shops().itemGroups.first().items.isNotEmpty() }
        val near: SelectComponentInfo.ItemGroup = shops().itemGroups.first()
        assertTrue(near.isNearLocation)
        assertEquals(app.getString(R.string.form2_shop_select_near_location_group_label), near.label)
        // The online store leads, and the shops follow by distance from the set location, nearest
        // first.
        assertEquals(listOf("online", "umeda", "ginza"), near.items.map { it.id })
        assertTrue(near.items[1].description.matches(Regex("梅田店 \\(0\\.\\d km\\)")))
        // 銀座店 is far from this fix, so its distance has three digits before the decimal.
        assertTrue(near.items[2].description.matches(Regex("銀座店 \\(\\d{3}\\.\\d km\\)")))
    }
}
