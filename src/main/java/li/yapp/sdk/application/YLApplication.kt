package li.yapp.sdk.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import dagger.hilt.android.HiltAndroidApp
import li.yapp.sdk.core.presentation.extension.appMetaData
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLFirebase

@HiltAndroidApp(Application::class)
class YLApplication : Hilt_YLApplication() {
    /** Set by the splash when it activates while offline. */
    @JvmField
    var isTabbarWarning = false

    /** The tabbar of the activated app, stored by the splash for the main screen. */
    var tabbarJson: YLTabbarJSON? = null

    /** The app's design (key → colour "#AARRGGBB"), as its tabbar gives it. */
    val config: Map<String, String>?
        get() = tabbarJson?.feed?.setting?.config

    fun getConfig(key: String): String? = config?.get(key)

    private var resumedActivity: WeakReference<Activity>? = null

    /** The activity in the foreground, if any. */
    fun currentActivity(): Activity? = resumedActivity?.get()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity?.get() === activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        YLFirebase.setup(this)
        YLAppsFlyer.setup(this)
    }

    companion object {
        /** Whether this is a preview build (manifest meta-data `li.yapp.sdk.preview`). */
        @JvmStatic
        fun isPreview(context: Context): Boolean =
            context.appMetaData().getBoolean("li.yapp.sdk.preview", false)
    }
}
