package li.yapp.sdk.support

import android.app.Activity
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import stub.billing.PlayBilling

class YLBillingClient {
    companion object {
        /**
         * Whether to stay with the previous app rather than switch to [activationCode]: true when
         * its tabbar names a product the user has not bought. Calls back on the main thread.
         */
        fun shouldSwitchApp(
            activity: Activity,
            tabbar: YLTabbarJSON,
            activationCode: String,
            callback: (Boolean, Throwable?) -> Unit
        ) {
            val productId = tabbar.feed?.setting?.billingProductId
            if (productId.isNullOrEmpty()) {
                callback(false, null)
                return
            }
            PlayBilling.queryPurchases(activity) { purchases, error ->
                callback(error == null && productId !in purchases, error)
            }
        }
    }
}
