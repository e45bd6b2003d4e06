/*
 * Posts the install's UUID as the form field "uuid" to the URL in a resource, on an IO thread,
 * once per call. An empty URL skips the call, and a failure is only logged.
 */
package li.yapp.sdk.misc

import android.content.Context
import android.util.Log
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Hands the install's UUID to the Amostyle UUID service (its URL is a string resource; empty: off). */
object YLAmostyleUtil {
    private const val TAG = "YLAmostyleUtil"
    /**
     * Built on the first send and shared by later sends.
     */
    private val client by lazy { OkHttpClient() }

    fun sendUuid(context: Context) {
        val url = context.getString(R.string.amostyle_uuid_url)
        if (url.isEmpty()) return
        val uuid = YLDefaultManager.getInstance(context).getUUID(false)
        Completable.fromAction {
            val body = FormBody.Builder().add("uuid", uuid).build()
            // The response is closed at once without reading it, so an HTTP error status does not
            // fail the Completable.
            client.newCall(Request.Builder().url(url).post(body).build()).execute().close()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "[sendUuid] ${it.message}", it) })
    }
}
