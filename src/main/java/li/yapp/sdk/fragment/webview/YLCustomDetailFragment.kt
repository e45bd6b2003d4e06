/*
 * Shows web pages, and asks the user what to do when a page's certificate fails. The client builds
 * a dialog with two buttons for each certificate error. Each button's listener gets this client,
 * the handler and the error, plus its own source id. The open dialog is kept in sslErrorPrompt so
 * that showSslErrorDetailDialog can close it before showing the error's details.
 */
package li.yapp.sdk.fragment.webview

import android.app.Dialog
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import li.yapp.sdk.R
import li.yapp.sdk.fragment.YLBaseFragment
import unnamed.SslErrorClickListener

/** A web page screen. */
open class YLCustomDetailFragment : YLBaseFragment() {

    /** Its pages' client: a certificate error asks whether to go on, then shows the error. */
    open inner class BaseWebViewClient : WebViewClient() {
        /**
         * The certificate prompt now open. It is null before the first error and after
         * showSslErrorDetailDialog closes it.
         */
        private var sslErrorPrompt: Dialog? = null

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val context = view.context
            // The buttons sit side by side in the dialog's own view rather than as its standard
            // buttons, so each click goes to its own listener.
            val buttons = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(Button(context).apply {
                    setText(R.string.ssl_error_continue)
                    // Continue gets source id 0 and cancel gets 1; what each id does is up to the
                    // listener.
                    setOnClickListener(SslErrorClickListener(0, this@BaseWebViewClient, handler, error))
                })
                addView(Button(context).apply {
                    setText(R.string.ssl_error_cancel)
                    setOnClickListener(SslErrorClickListener(1, this@BaseWebViewClient, handler, error))
                })
            }
            // Back presses and outside taps cannot close the prompt. A later error replaces the
            // kept reference.
            sslErrorPrompt = AlertDialog.Builder(context)
                .setTitle(R.string.ssl_error_title)
                .setMessage(R.string.ssl_error_message)
                .setView(buttons)
                .setCancelable(false)
                .show()
        }

        /** Closes the prompt and shows what is wrong with the page's certificate. */
        fun showSslErrorDetailDialog(error: SslError) {
            // The context is read before the prompt is dismissed. Without a prompt it falls back
            // to the fragment's context, and requireContext throws if the fragment is detached.
            val context = sslErrorPrompt?.context ?: requireContext()
            sslErrorPrompt?.dismiss()
            sslErrorPrompt = null
            AlertDialog.Builder(context)
                .setTitle(R.string.ssl_error_detail_title)
                .setMessage(error.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
