package li.yapp.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import java.io.File
import java.time.Duration
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.util.YLGsonUtil
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.LocalServer

/** Base of the app's tests: the local server runs, and the app is driven as Robolectric runs it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: Application
        get() = RuntimeEnvironment.getApplication()

    /** Sets a build setting of the manifest's meta-data (read through appMetaData()). */
    protected fun setMetaData(key: String, value: Any) {
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData
        when (value) {
            is Boolean -> metaData.putBoolean(key, value)
            else -> metaData.putString(key, value.toString())
        }
    }

    /**
     * Runs the main looper until [condition] holds, giving background work the time it needs; the
     * looper's clock moves on with real time, so frames and animations progress meanwhile.
     */
    protected fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** The next activity the app starts, waited for. */
    protected fun nextStartedActivity(): Intent {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Stores the tabbar the local server serves for [code], as the splash does after activation. */
    protected fun storeTabbar(code: String) {
        (app as YLApplication).tabbarJson = YLGsonUtil.gson().fromJson(
            File("stubs/data/tabbar/$code.json").readText(), YLTabbarJSON::class.java
        )
        YLRouter.deepLinkAllowUrlList = (app as YLApplication).tabbarJson!!.feed.setting.deepLinkAllowList
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The local server, started at the first test (Robolectric's TLS provider is in place by then). */
    protected val server: LocalServer = LocalServer.start()
}
