package li.yapp.sdk.rx.request

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLNetworkUtil
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Makes the app's requests to its server: each carries the stored activation code and the user
 * agent; offline, the answer comes from the HTTP cache.
 */
@Singleton
class RequestCacheObservable @Inject constructor(@ApplicationContext context: Context) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, "http"), CACHE_SIZE))
        .build()

    /** The request, made when subscribed to (on the subscribing thread). */
    fun create(context: Context, builder: Request.Builder): Observable<Response> = Observable.fromCallable {
        builder.header("User-Agent", YLAPIUtil.getUserAgent(context))
        YLActivationCodeManager.getInstance(context).activationCode?.let {
            builder.header(HEADER_ACTIVATION_CODE, it)
        }
        if (!YLNetworkUtil.isOnline(context)) {
            builder.cacheControl(CacheControl.FORCE_CACHE)
        }
        okHttpClient.newCall(builder.build()).execute()
    }

    /** A GET of [url] whose JSON answer is read as [clazz]; an HTTP error fails it. */
    fun <T> createObject(context: Context, url: String, clazz: Class<T>): Observable<T> =
        create(context, Request.Builder().url(url).get()).map { response ->
            response.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
                Gson().fromJson(it.body!!.charStream(), clazz)
            }
        }

    companion object {
        const val HEADER_ACTIVATION_CODE = "X-Activation-Code"
        private const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
