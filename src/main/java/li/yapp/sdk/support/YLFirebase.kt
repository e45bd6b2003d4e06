/*
 * Registers the device's Firebase messaging token with the app's backend and initializes
 * FirebaseApp. sendToken gets the instance ID asynchronously and resolves an activation code. It
 * then builds the register URL in buildRequestUrl and sends a GET through RequestCacheObservable.
 * A missing token, code or host stops the flow with only a log line, and the response is only
 * logged. setup creates the default FirebaseApp that getSenderId reads.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.util.YLAPIUtil
import okhttp3.HttpUrl
import okhttp3.Request

object YLFirebase {
	private val TAG = "YLFirebase"

	/**
	 * A non-empty activationCode argument takes precedence over the one stored by
	 * YLActivationCodeManager.
	 */
	fun sendToken(context: Context, requestCacheObservable: RequestCacheObservable,activationCode:String? = null) {
		Log.d(TAG, "[sendToken] context=$context")
		
		FirebaseInstanceId.getInstance()
			?.instanceId
			?.addOnCompleteListener {
				if(it.isSuccessful) {
					Log.d(TAG, "[instanceId][onComplete] task=$it")
					val token = it.result?.token
					if(token.isNullOrEmpty()){
						Log.e(TAG, "[instanceId][onComplete] token=$token")
						return@addOnCompleteListener
					}
					
					val code = if(activationCode.isNullOrEmpty()){
						YLActivationCodeManager.run { getInstance(context).activationCode } }
					else{
						activationCode
					}
					if(code.isNullOrEmpty()) {
						Log.e(TAG, "[instanceId][onComplete] code=$code")
						return@addOnCompleteListener
					}
					
					val urlString = buildRequestUrl(context, token)
					if(urlString.isNullOrEmpty()) {
						Log.e(TAG, "[instanceId][onComplete] urlString=$urlString")
						return@addOnCompleteListener
					}
					
					// The subscription is not kept, so the request cannot be cancelled; it runs on
					// the IO scheduler and logs on the main thread.
					requestCacheObservable.create(
						context,
						Request.Builder()
							.url(urlString)
							.get()
					)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							Log.d(TAG, "[sendToken][success] response=${it?.body}")
						}, {
							Log.e(TAG, "[sendToken][error] throwable=${it?.message}")
						})

				} else {
					Log.e(TAG, "[instanceId][onComplete] task.exception.message=${it.exception?.message}", it.exception)
				}
			}
	}
	
	fun getSenderId(): String {
		// Falls back to an empty string when the options carry no sender ID.
		return FirebaseApp.getInstance().options?.gcmSenderId ?: ""
	}

	private fun buildRequestUrl(context: Context, token: String?): String? {
		Log.d(TAG, "[buildRequestUrl] context=$context")
		// Only the scheme, host and port of the endpoint are used; its path is replaced by
		// api/device/register.
		val ENDPOINT = YLAPIUtil.endpoint(context)
		
		val scheme     = ENDPOINT.scheme
		val host       = ENDPOINT.host
		val port       = ENDPOINT.port
		val referrer: String? = YLDefaultManager.getInstance(context).referrer
		
		return when {
			host.isNullOrEmpty() -> {
				Log.e(TAG, "[buildRequestUrl] undefined host")
				null
			}
			token.isNullOrEmpty() -> null
			else -> HttpUrl.Builder()
				.scheme(scheme)
				.host(host)
				.port(port)
				.addPathSegment("api")
				.addPathSegment("device")
				.addPathSegment("register")
				.addQueryParameter("token", token)
				.addQueryParameter("fcm_token", token)
				.addQueryParameter("type", "fcm")
				.addQueryParameter("sender_id", getSenderId())
				.run {
					// addQueryParameter mutates the builder and the when's value is discarded, so
					// returning this carries &referrer=R only when referrer is non-empty.
					when(referrer.isNullOrEmpty()) {
						true -> null
						else -> addQueryParameter("referrer", referrer)
					}
					return@run this
				}
				.build()
				.toString()
		}
	}
	
	fun setup(context: Context){
		Log.d(TAG, "[initialize] context=$context")
		
		val appContext = context.applicationContext as Application
		
		
		val manager = EntryPointAccessors.fromApplication(appContext.applicationContext, ApplicationEntryPoint::class.java).authenticationManager()
		
		// Skipped in preview or when authentication is enabled, in which case this method sets up
		// no default FirebaseApp.
		if(!YLApplication.isPreview(context) && !manager.isAuthEnabled()){
			val options = FirebaseOptions.Builder()
				.setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
				.setGcmSenderId( "YOUR_GCM_SENDER_ID")
				.build()
			
			// Should run once per process, since initializing the default app a second time
			// throws.
			FirebaseApp.initializeApp(context,options)
		}
	}
}
