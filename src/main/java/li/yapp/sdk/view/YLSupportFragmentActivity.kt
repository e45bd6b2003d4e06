package li.yapp.sdk.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.rx.request.RequestCacheObservable
import okhttp3.OkHttpClient

/** Base of the app's activities: holds the app's request source and its HTTP client. */
abstract class YLSupportFragmentActivity : AppCompatActivity() {
    @Inject
    lateinit var requestCacheObservable: RequestCacheObservable

    /** The client the app's requests go through; its cache is the one `clearCache` empties. */
    val okHttpClient: OkHttpClient?
        get() = requestCacheObservable.okHttpClient

    /** Loads the screen's data (again). */
    open fun reloadData() {
    }

    /** Tells that loading failed, with an action that loads again. */
    fun showReloadDataErrorSnackbar() {
        Snackbar.make(window.decorView.findViewById<View>(android.R.id.content)!!, R.string.reload_data_error_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reload) { reloadData() }
            .show()
    }
}
