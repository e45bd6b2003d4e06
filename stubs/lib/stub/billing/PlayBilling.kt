// Stand-in for Google Play Billing, which cannot run here (no store, no account): nothing is ever
// bought, so every query answers with no purchases.
package stub.billing

import android.content.Context
import android.os.Handler
import android.os.Looper

object PlayBilling {
    /** Calls back on the main thread with the ids of the products bought, or an error. */
    fun queryPurchases(context: Context, callback: (Set<String>, Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(emptySet(), null) }
    }
}
