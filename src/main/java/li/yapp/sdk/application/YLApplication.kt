package li.yapp.sdk.application

import android.app.Application
import android.content.Context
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

    override fun onCreate() {
        super.onCreate()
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
