package li.yapp.sdk.rx.request

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/** A GET of [url] read as [clazz], delivered on the main thread to [onNext] or [onError]. */
class RequestObservable<T>(
    private val url: String,
    private val clazz: Class<T>,
    private val onNext: Consumer<T>,
    private val onError: Consumer<Throwable>
) {
    fun request(context: Context, requestCacheObservable: RequestCacheObservable) {
        requestCacheObservable.createObject(context, url, clazz)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }
}
