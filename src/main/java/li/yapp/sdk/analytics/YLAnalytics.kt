package li.yapp.sdk.analytics

import android.content.Context
import li.yapp.sdk.support.YLAppsFlyer

/** The app's screen and event tracking, handed to AppsFlyer. */
object YLAnalytics {
    fun sendScreenTrackingForBookReader(context: Context, title: String, id: String) {
        YLAppsFlyer.sendScreenEvent(context, "EBook/$title/$id")
    }

    fun sendScreenTrackingForPointCard2(context: Context, screenName: String, screenId: String) {
        YLAppsFlyer.sendScreenEvent(context, "PointCard/$screenName/$screenId")
    }

    fun sendEventForPointCard2LinkTap(context: Context, category: String, label: String) {
        YLAppsFlyer.sendEvent(context, category, "PointCard2LinkTap", label, "")
    }
}
