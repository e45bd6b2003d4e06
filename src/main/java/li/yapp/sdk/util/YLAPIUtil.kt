/*
 * Builds the server's URLs and the request User-Agent from resources and the platform.
 */
package li.yapp.sdk.util

import android.content.Context
import android.os.Build
import li.yapp.sdk.R

/** The app server's endpoint (string resources api_scheme, api_host, api_port). */
object YLAPIUtil {
    class Endpoint(val scheme: String, val host: String?, val port: Int)

    @JvmStatic
    fun endpoint(context: Context): Endpoint = context.resources.run {
        Endpoint(getString(R.string.api_scheme), getString(R.string.api_host), getInteger(R.integer.api_port))
    }

    /** `scheme://host:port/` + [path]. */
    @JvmStatic
    fun getAbsoluteUrl(context: Context, path: String): String =
        endpoint(context).run { "$scheme://$host:$port/$path" }

    /**
     * The package name, followed by the Android release in parentheses.
     */
    @JvmStatic
    fun getUserAgent(context: Context): String =
        "${context.packageName} (Android ${Build.VERSION.RELEASE})"
}
