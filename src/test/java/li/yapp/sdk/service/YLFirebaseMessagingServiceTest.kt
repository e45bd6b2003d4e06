/*
 * Runs the push service under Robolectric by handing it data-only messages. Each test then checks
 * a different result: the notifications on the shadowed NotificationManager, what the
 * MarketingCloud and Repro stubs received, or what the local server recorded. A message with an
 * "id" link and "message" text should post one notification whose tap starts YLSplashActivity. The
 * test follows that start through YLMainActivity to the book reader. A "content-available" push,
 * once a code is activated, should lead to the server's pending notifications.
 */
package li.yapp.sdk.service

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import li.yapp.sdk.AppTest
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.marketingcloud.MarketingCloud
import stub.repro.Repro

class YLFirebaseMessagingServiceTest : AppTest() {
    /**
     * Built and created on first use, so each test (JUnit makes a new test object per test method)
     * gets its own service.
     */
    private val service by lazy { Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get() }
    /**
     * A getter rather than a stored list, so each read returns what has been posted up to that
     * moment.
     */
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun messageWithIdAndText_postsANotificationWhoseTapOpensItsLink() {
        // "id" carries the link the tap should open and "message" the text shown.
        service.onMessageReceived(RemoteMessage(mapOf("id" to "https://localhost:443/api/ebook/picture-book", "message" to "hi")))

        assertEquals(1, notifications.size)
        assertEquals("hi", shadowOf(notifications[0]).contentText)
        // The Intent wrapped in the notification's PendingIntent, that is, what a tap would start.
        val open = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(YLSplashActivity::class.java.name, open.component?.className)
        // Follows the chain by hand: the splash starts main, and main starts the reader with the
        // link in its "entry" extra.
        launch(YLSplashActivity::class.java, open)
        val main = launch(YLMainActivity::class.java, nextStartedActivity()).get()
        val book = shadowOf(main).nextStartedActivity
        assertEquals(YLBookReaderActivity::class.java.name, book.component?.className)
        assertTrue(book.getStringExtra("entry")!!.contains("https://localhost:443/api/ebook/picture-book"))
    }

    @Test
    fun silentPush_postsThePendingNotificationsOfTheServer() {
        // An activation code is set first so the silent push has a code to fetch the server's
        // notifications for.
        YLDefaultManager.getInstance(app).activationCode = "demo"

        service.onMessageReceived(RemoteMessage(mapOf("content-available" to "1")))

        // The notifications arrive asynchronously, so this polls. Comparing sets ignores their
        // order.
        waitUntil { notifications.size == 2 }
        assertEquals(
            setOf("新しい絵本が届きました", "新しいアルバムを聴いてみましょう"),
            notifications.map { shadowOf(it).contentText.toString() }.toSet()
        )
    }

    @Test
    fun otherPushes_goToTheirServiceOrAreDropped() {
        // MarketingCloud is a process-wide object that may already hold messages, so counts are
        // taken relative to this one.
        val before = MarketingCloud.messages.size
        service.onMessageReceived(RemoteMessage(mapOf("_sid" to "SFMC", "alert" to "sale")))
        assertEquals(before + 1, MarketingCloud.messages.size)

        // Neither push reaches MarketingCloud or posts a notification. This one has "rpr_url"
        // beside "_sid", and the next has text but no "id" link.
        service.onMessageReceived(RemoteMessage(mapOf("rpr_url" to "https://example.com", "_sid" to "SFMC", "id" to "x")))
        service.onMessageReceived(RemoteMessage(mapOf("message" to "no link")))

        assertEquals(before + 1, MarketingCloud.messages.size)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun newToken_isRegisteredAndHandedToRepro() {
        YLDefaultManager.getInstance(app).activationCode = "demo"
        // Counted first because the server's list may already hold earlier registrations.
        val before = server.registrations.size

        service.onNewToken("T-42")

        assertEquals("T-42", Repro.pushRegistrationId)
        // The registration reaches the server asynchronously. The last one must carry the
        // activated code as "code".
        waitUntil { server.registrations.size == before + 1 }
        assertEquals("demo", server.registrations.last()["code"])
    }
}
