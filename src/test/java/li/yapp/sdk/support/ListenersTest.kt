/*
 * Checks listener wiring in three places: the offline snackbar and its reload action on the main
 * screen, taps on a shop card and its child view, and the SSL-error dialogs of a detail fragment's
 * web view client. Each test builds its own views or activity and shares only the app and local
 * server from AppTest. The `button` helper finds a dialog button by its visible text, so the SSL
 * test presses buttons as a user would.
 */
package li.yapp.sdk.support

import android.content.Context
import android.net.ConnectivityManager
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import java.util.Date
import androidx.appcompat.app.AlertDialog
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.custom.YLShopDetailCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ListenersTest : AppTest() {
    @Test
    fun offlineScreen_warnsAndItsReloadActionLoadsAgainAndHidesTheWarning() {
        storeTabbar("demo")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the freshly launched main activity sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = launch(YLMainActivity::class.java).get()
        // A lambda, not a value, because the snackbar's action view comes and goes. Each call
        // looks it up again.
        val action = { main.findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        waitUntil { action() != null }
        // Earlier requests for the same path are counted so the check needs exactly one more after
        // the tap.
        val before = server.requests.count { it == "GET /api/music/city-lights" }

        action().performClick()

        waitUntil { server.requests.count { it == "GET /api/music/city-lights" } == before + 1 }
        // After the reload the snackbar must be dismissed, so its action view disappears.
        waitUntil { action() == null }
    }

    @Test
    fun shopCard_forwardsTapsOnItAndOnItsTappablePartToItsCallback() {
        val card = YLShopDetailCard(app)
        val part = Button(app)
        card.addView(part)
        // A tap before any callback is set must not throw. It happens before the counter exists,
        // so it cannot count.
        card.performClick()

        var taps = 0
        card.callBack = object : YLShopDetailCard.CallBack {
            override fun onCardClick() {
                taps++
            }
        }
        card.performClick()
        part.performClick()
        // Two taps: one on the card itself and one on its child button, which the card is expected
        // to forward.
        assertEquals(2, taps)
    }

    /**
     * Depth-first search of the view tree that returns the first Button whose text equals `text`,
     * or null if none matches. Invisible views are searched too.
     */
    private fun button(view: View, text: String): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun sslError_proceedsOrCancelsThenShowsTheDetails() {
        val activity = launch(YLMainActivity::class.java).get()
        val answers = mutableListOf<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        // BaseWebViewClient is an inner class, so it needs a fragment instance. That fragment is
        // never attached to the activity.
        val client = YLCustomDetailFragment().BaseWebViewClient()
        val certificate = SslCertificate("CN=self-signed.example", "CN=self-signed.example", Date(0), Date(0))
        val error = SslError(SslError.SSL_UNTRUSTED, certificate, "https://self-signed.example/")

        // Two rounds, reusing the same client and handler: "continue" must reach proceed() and
        // "cancel" must reach cancel(). In each round the prompt must close and a details dialog
        // showing the page's URL must open.
        for ((label, expected) in listOf(R.string.ssl_error_continue to "proceed", R.string.ssl_error_cancel to "cancel")) {
            client.onReceivedSslError(WebView(activity), handler, error)
            // The prompt is the dialog onReceivedSslError has just shown.
            val prompt = ShadowDialog.getLatestDialog() as AlertDialog
            button(prompt.window!!.decorView, activity.getString(label))!!.performClick()

            assertEquals(expected, answers.last())
            assertFalse(prompt.isShowing)
            val details = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(details.isShowing)
            assertTrue(details.findViewById<TextView>(android.R.id.message)!!.text.contains("https://self-signed.example/"))
            // Closed so the second round begins with no dialog left open.
            details.dismiss()
        }
    }
}
