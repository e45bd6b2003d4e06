/*
 * Online means the active network reports itself connected; with no active network, the answer is
 * false.
 */
package li.yapp.sdk.util

import android.content.Context
import android.net.ConnectivityManager

object YLNetworkUtil {
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
