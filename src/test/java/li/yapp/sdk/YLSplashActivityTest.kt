/*
 * Drives the splash activity against the local server and checks where each start ends. It ends
 * either on the main screen, with the right tabbar, stored code and sku, or with a toast and no
 * started activity. Tests choose the code through a stored setting, intent extras, a view URI or
 * build meta-data. They then wait for the background activation through nextStartedActivity or
 * waitForToast. Two tests call the splash's public members directly instead of launching it.
 */
package li.yapp.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.io.File
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.tmpCacheDir
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class YLSplashActivityTest : AppTest() {
    private val application get() = app as YLApplication

    /**
     * Stores a code as if a previous run had activated it, before the splash is launched.
     */
    private fun storeCode(code: String) = YLDefaultManager.getInstance(app).setActivationCode(code)

    /**
     * Waits until any toast has appeared and returns the latest one's text; if none appears,
     * waitUntil's check fails after its ten-second timeout.
     */
    private fun waitForToast(): String {
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun startWithBuiltInCode_opensMainScreenWithLaunchExtras_andRegistersToken() {
        // The notification extra must reach the main screen's intent unchanged.
        val launch = Intent(Intent.ACTION_MAIN).putExtra("notificationIdentifier", "news-1")
        val splash = launch(YLSplashActivity::class.java, launch).get()

        val main = nextStartedActivity()
        assertEquals(YLMainActivity::class.java.name, main.component?.className)
        assertEquals("news-1", main.getStringExtra("notificationIdentifier"))
        assertEquals("demo", application.tabbarJson?.feed?.id)
        assertTrue(splash.isFinishing)
        // With no stored code, the start stores the code it activated, demo here, together with
        // the sku from resources.
        assertEquals("demo", YLDefaultManager.getInstance(app).activationCode)
        assertEquals(app.getString(R.string.sku), YLDefaultManager.getInstance(app).sku)

        // Registration runs in the background, so both the UUID and the token registration are
        // waited for on the server's side.
        val uuid = YLDefaultManager.getInstance(app).getUUID(false)
        waitUntil { server.uuids.contains(uuid) }
        // Only an entry for this code with a non-empty token is accepted, and the last such entry
        // is the one checked.
        waitUntil { server.registrations.any { it["token"]?.isNotEmpty() == true && it["code"] == "demo" } }
        val registration = server.registrations.last { it["code"] == "demo" }
        // The same token is sent under both field names.
        assertEquals(registration["token"], registration["fcm_token"])
        assertEquals("fcm", registration["type"])
        assertEquals("YOUR_GCM_SENDER_ID", registration["sender_id"])
    }

    @Test
    fun codeExtra_switchesApp_clearingCachesAndSettingAllowList() {
        storeCode("demo")
        // A temporary page and the notification log database, both of which switching to another
        // app must delete.
        val tmp = File(app.tmpCacheDir, "page.html").apply { parentFile!!.mkdirs(); writeText("x") }
        val log = app.getDatabasePath("notification_log.sqlite").apply { parentFile!!.mkdirs(); writeText("x") }

        launch(YLSplashActivity::class.java, Intent().putExtra("code", "shop").putExtra("sku", "abc"))

        assertEquals(YLMainActivity::class.java.name, nextStartedActivity().component?.className)
        assertEquals("shop", application.tabbarJson?.feed?.id)
        assertEquals("shop", YLDefaultManager.getInstance(app).activationCode)
        assertEquals("abc", YLDefaultManager.getInstance(app).sku)
        // The allow list comes from the new code's tabbar, as the local server serves it.
        assertEquals(listOf("https://localhost:443/", "https://www.example.com/"), YLRouter.deepLinkAllowUrlList)
        assertFalse(tmp.exists())
        assertFalse(log.exists())
    }

    @Test
    fun viewUri_switchesAppWithItsCodeAndSku() {
        storeCode("demo")
        // With a view URI, the code and sku come from its query parameters instead of extras.
        launch(YLSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://open?code=shop&sku=def")))

        nextStartedActivity()
        assertEquals("shop", application.tabbarJson?.feed?.id)
        assertEquals("def", YLDefaultManager.getInstance(app).sku)
    }

    @Test
    fun switchToUnpaidApp_staysWithThePreviousCode() {
        storeCode("demo")
        // The switch to the unpaid app members is refused, and the start carries on with the
        // stored code demo.
        launch(YLSplashActivity::class.java, Intent().putExtra("code", "members"))

        nextStartedActivity()
        assertEquals("demo", application.tabbarJson?.feed?.id)
        assertEquals("demo", YLDefaultManager.getInstance(app).activationCode)
    }

    @Test
    fun emptyCodeExtra_startsWithTheStoredCodeAndKeepsCaches() {
        storeCode("shop")
        val tmp = File(app.tmpCacheDir, "page.html").apply { parentFile!!.mkdirs(); writeText("x") }

        // An empty code extra counts as no switch: the stored code is used and the caches stay.
        launch(YLSplashActivity::class.java, Intent().putExtra("code", ""))

        nextStartedActivity()
        assertEquals("shop", application.tabbarJson?.feed?.id)
        assertTrue(tmp.exists())
    }

    @Test
    fun karteOn_bootsWithTheIssuedDeviceIdBeforeStarting() {
        // The karte_app_key meta-data turns on the device-id request, and a fixed Android id makes
        // the device deterministic.
        setMetaData("li.yapp.sdk.karte_app_key", "key")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Counted before launch, so that only this start's bootstrap is measured.
        val before = server.bootstraps.size

        launch(YLSplashActivity::class.java)

        assertEquals(YLMainActivity::class.java.name, nextStartedActivity().component?.className)
        assertEquals(before + 1, server.bootstraps.size)
        // The id the server received is the one the app then stored as adid.
        assertEquals(YLDefaultManager.getInstance(app).adid, server.bootstraps.last())
    }

    @Test
    fun karteOn_failedDeviceIdRequest_showsBootError() {
        // A preview build reuses the saved sku, and none is saved: the device-id request cannot be made.
        setMetaData("li.yapp.sdk.preview", true)
        setMetaData("li.yapp.sdk.karte_app_key", "key")

        launch(YLSplashActivity::class.java, Intent().putExtra("code", "demo"))

        // The failed request ends in the boot connection error, and the main screen is never
        // started.
        assertEquals(app.getString(R.string.boot_connection_error_message), waitForToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun previewWithoutCode_showsLoginError() {
        setMetaData("li.yapp.sdk.preview", true)

        // A preview build started with no code cannot log in, so the splash stops with a toast.
        launch(YLSplashActivity::class.java)

        assertEquals(app.getString(R.string.splash_message_preview_login_error), waitForToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun offlineStart_warnsAndStartsFromTheCachedTabbar() {
        // A first online start loads the tabbar; clearing the in-memory copy forces the second
        // start to fall back on what the first one left.
        launch(YLSplashActivity::class.java)
        nextStartedActivity()
        application.tabbarJson = null

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // With no active network, the second start runs offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        launch(YLSplashActivity::class.java)

        assertEquals(YLMainActivity::class.java.name, nextStartedActivity().component?.className)
        // The warning flag marks the offline start, which still reaches the main screen with
        // demo's tabbar.
        assertTrue(application.isTabbarWarning)
        assertEquals("demo", application.tabbarJson?.feed?.id)
    }

    @Test
    fun refusedCode_showsNoDataFound() {
        // A code the server refuses ends in the no-data toast instead of the main screen.
        storeCode("unknown")

        launch(YLSplashActivity::class.java)

        assertEquals(app.getString(R.string.no_data_found), waitForToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun nullTabbar_clearsTheStoredCodeAndFinishes() {
        storeCode("shop")
        // The activity is only created, so the callback below runs outside any real activation.
        val splash = Robolectric.buildActivity(YLSplashActivity::class.java).create().get()

        // A null tabbar clears the stored original code to an empty string and finishes the
        // splash.
        splash.activationCenterDidFinishActivating(null)

        assertEquals("", YLActivationCodeManager.getInstance(app).originalActivationCode)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainActivityIntent_carriesDataAndClearsTaskWhenAsked() {
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://open"))
            .putExtra("li.yapp.sdk.marketingcloud.openUrl", "https://localhost/news")

        // The intent is built by the helper directly: the launch intent's data is kept, the
        // open-URL extra leads to a url extra, and true adds the new-task and clear-task flags.
        val intent = YLSplashActivity.createMainActivityIntent(app, launch, true)

        assertEquals(Uri.parse("demoapp://open"), intent.data)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertNotNull(intent.getStringExtra("url"))
    }
}
