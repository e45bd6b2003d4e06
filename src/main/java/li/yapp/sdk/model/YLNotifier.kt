/*
 * Posts notifications whose tap launches YLSplashActivity with the target URL as the
 * "notificationIdentifier" extra. notifyGCMSilent fetches the server's pending list and posts each
 * item through notifyGCMMessage, using the item's id as that URL. The URL's hash serves as both
 * the PendingIntent request code and the notification id. Posting the same URL again therefore
 * replaces the earlier notification and its intent.
 */
package li.yapp.sdk.model

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.util.YLAPIUtil

/** Posts the app's notifications; a tap opens the app at the notification's link. */
class YLNotifier @Inject constructor(@ApplicationContext private val context: Context) {

    /** A pending notification as the app's server lists it. */
    class PendingNotification(val id: String?, val message: String?)

    /** Fetches the notifications pending for this app from its server and posts them. */
    fun notifyGCMSilent(requestCacheObservable: RequestCacheObservable) {
        /**
         * The fetch runs on an IO thread and posting runs on the main thread. Items with a null or
         * empty id are dropped.
         */
        requestCacheObservable
            .createObject(context, YLAPIUtil.getAbsoluteUrl(context, "api/notifications"), Array<PendingNotification>::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pending ->
                pending.filter { !it.id.isNullOrEmpty() }.forEach { notifyGCMMessage(it.id!!, it.message) }
            }, {
                // A failed fetch or parse is only logged, and nothing is posted.
                Log.e(TAG, "[notifyGCMSilent] ${it.message}", it)
            })
    }

    /** Posts [alertBody]; a tap opens the splash with [targetUrl] as the notification's identifier. */
    fun notifyGCMMessage(targetUrl: String, alertBody: String?) {
        val manager = NotificationManagerCompat.from(context)
        // Channels exist from Android O on. Creating one with an existing id does not add a
        // second, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = Intent(context, YLSplashActivity::class.java)
            .putExtra("notificationIdentifier", targetUrl)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT puts the new extras into an existing intent with the same request
        // code. Two different URLs with equal hashes share one slot.
        val contentIntent = PendingIntent.getActivity(
            context, targetUrl.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(alertBody)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(targetUrl.hashCode(), notification)
    }

    companion object {
        private const val TAG = "YLNotifier"
        /**
         * The single channel all these notifications use; it is named with the app's label.
         */
        private const val CHANNEL_ID = "default"
    }
}
