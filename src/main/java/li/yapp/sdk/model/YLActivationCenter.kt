/*
 * Stores the code at once, so RequestCacheObservable sends it as a header on the tabbar request.
 * The returned Observable fetches only when subscribed, on an IO thread, and delivers on the main
 * thread.
 */
package li.yapp.sdk.model

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.util.YLAPIUtil

/** Activates the app with a code: stores it and fetches its tabbar (from the cache when offline). */
class YLActivationCenter private constructor(private val context: Context) {

    fun activateWithActivationCodeObservable(activationCode: String): Observable<YLTabbarJSON> {
        YLActivationCodeManager.getInstance(context).activationCode = activationCode
        val requestCacheObservable = EntryPointAccessors
            .fromApplication(context, ApplicationEntryPoint::class.java)
            .requestCacheObservable()
        return requestCacheObservable
            .createObject(context, YLAPIUtil.getAbsoluteUrl(context, "api/tabbar"), YLTabbarJSON::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Each call makes a new center that holds only the application context, so an activity
         * passed in is not kept.
         */
        @JvmStatic
        fun defaultCenter(context: Context) = YLActivationCenter(context.applicationContext)
    }
}
