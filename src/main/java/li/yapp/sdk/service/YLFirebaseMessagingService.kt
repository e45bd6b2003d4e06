/*
 * Receives Firebase push messages and sends each one to at most one handler. On a token refresh it
 * re-registers with the backend and Repro. Hilt injects the notifier and request cache.
 */
package li.yapp.sdk.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.support.YLFirebase
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLRepro

/**
 * Firebaseからのメッセージを受け取るサービスです
 */

@AndroidEntryPoint(FirebaseMessagingService::class)
class YLFirebaseMessagingService : Hilt_YLFirebaseMessagingService() {
    companion object {
        private val tag = YLFirebaseMessagingService::class.java.simpleName
    }

    @Inject lateinit var notifier: YLNotifier
    @Inject lateinit var requestCacheObservable: RequestCacheObservable

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        message?.let {
            val data = it.data

            val alertBody = data["message"]
            val targetUrl = data["id"]
            val contentAvailable = data["content-available"]

            // The order of checks picks the route: a Repro push returns here, then Marketing Cloud
            // is checked, then a silent push with content-available 1. Last comes a visible
            // notification when id is non-empty, with message as its body, and any other message
            // is dropped.
            if (YLRepro.isReproPush(this, data)) return
            if (YLMarketingCloud.isMarketingCloudPush(message)) {
                YLMarketingCloud.handleMessage(message)
            } else if ( contentAvailable == "1" ) {
                // do notify
                notifier.notifyGCMSilent(requestCacheObservable)
            } else if (!targetUrl.isNullOrEmpty()) {
                notifier.notifyGCMMessage(targetUrl, alertBody)
            }
        }
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The new token goes to Repro directly, while sendToken gets only the context and the
        // cache.
        YLFirebase.sendToken(this, requestCacheObservable)
        YLRepro.setRegistrationID(token)
    }
}
