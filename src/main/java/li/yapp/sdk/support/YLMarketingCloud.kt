package li.yapp.sdk.support

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import stub.marketingcloud.MarketingCloud

object YLMarketingCloud {
    /** Extra of an intent opened from a Marketing Cloud notification: the URL it links to. */
    const val EXTRA_OPEN_URL = "li.yapp.sdk.marketingcloud.openUrl"

    /** The deep link a Marketing Cloud notification opened the app with, as extras; else null. */
    fun getDeepLink(intent: Intent): Bundle? =
        intent.getStringExtra(EXTRA_OPEN_URL)?.let { Bundle().apply { putString("url", it) } }

    /** Marketing Cloud marks its pushes with "_sid" = "SFMC". */
    fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"

    fun handleMessage(message: RemoteMessage) {
        MarketingCloud.handleMessage(message.data)
    }

    /** The contact the app's pushes and events belong to. */
    fun setContactKey(contactKey: String) {
        MarketingCloud.contactKey = contactKey
    }

    fun setAttributes(attributes: Map<String, String>) {
        MarketingCloud.attributes.putAll(attributes)
    }
}
