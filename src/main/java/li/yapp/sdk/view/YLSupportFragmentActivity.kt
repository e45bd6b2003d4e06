package li.yapp.sdk.view

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import li.yapp.sdk.rx.request.RequestCacheObservable
import okhttp3.OkHttpClient

/** Base of the app's activities: holds the app's request source and its HTTP client. */
abstract class YLSupportFragmentActivity : AppCompatActivity() {
    @Inject
    lateinit var requestCacheObservable: RequestCacheObservable

    /** The client the app's requests go through; its cache is the one `clearCache` empties. */
    val okHttpClient: OkHttpClient?
        get() = requestCacheObservable.okHttpClient
}
