/*
 * Answers a pending WebView SSL error from a button click. Branch 0 proceeds with the load and
 * branch 1 cancels it, and in both cases the client then shows the detail dialog for the same
 * SslError.
 */
package unnamed;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import li.yapp.sdk.fragment.webview.YLCustomDetailFragment;

public final class SslErrorClickListener implements View.OnClickListener {
    public final int branch;
    public final YLCustomDetailFragment.BaseWebViewClient client;
    public final SslErrorHandler handler;
    public final SslError error;

    public SslErrorClickListener(int branch, YLCustomDetailFragment.BaseWebViewClient client, SslErrorHandler handler, SslError error) {
        this.branch = branch;
        this.client = client;
        this.handler = handler;
        this.error = error;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.branch == 0) {
            // The handler decides the waiting request; the dialog is shown only after that
            // decision has been made.
            this.handler.proceed();
            this.client.showSslErrorDetailDialog(this.error);
        } else if (this.branch == 1) {
            // Cancelling stops the load that raised the error, but the dialog still shows the same
            // details.
            this.handler.cancel();
            this.client.showSslErrorDetailDialog(this.error);
        } else {
            throw null;
        }
    }
}
