package li.yapp.sdk.model

import android.content.Context

/**
 * A beacon the app watches, as detected: its notification is posted when its event matched
 * ([matched]: entered its range, or in range where regions are not detected).
 */
class YLBeacon(
    private val context: Context,
    val id: String,
    val message: String?,
    val url: String?,
    val matched: Boolean
) {
    fun notifyIfMatchEvent() {
        if (matched) YLNotifier(context).notifyGCMMessage(url.orEmpty(), message)
    }
}
