package li.yapp.sdk.analytics

import android.content.Context
import li.yapp.sdk.support.YLAppsFlyer

/** The app's screen and event tracking, handed to AppsFlyer. */
object YLAnalytics {
    fun sendScreenTrackingForBookReader(context: Context, title: String, id: String) {
        YLAppsFlyer.sendScreenEvent(context, "EBook/$title/$id")
    }
}
