package li.yapp.sdk.view

import android.app.Activity
import android.graphics.Color
import li.yapp.sdk.application.YLApplication

/** Decorates screens with the app's design. */
object YLCustomView {
    /** The status bar takes the design's navigation bar colour, when the design has one. */
    fun customActivityView(activity: Activity) {
        val color = (activity.application as? YLApplication)?.config?.get("navigationbar-background-color") ?: return
        activity.window.statusBarColor = Color.parseColor(color)
    }
}
