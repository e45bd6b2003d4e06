package unnamed;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import li.yapp.sdk.fragment.webview.YLCustomDetailFragment;

/**
 * Click handler for an SSL error prompt. Branch 0 lets the page load continue, and branch 1 stops
 * it.
 */
public final class SslErrorClickListener implements View.OnClickListener {
    public final int branch;
    public final Object client;
    public final Object handler;
    public final Object error;

    public SslErrorClickListener(int branch, Object client, Object handler, Object error) {
        this.branch = branch;
        this.client = client;
        this.handler = handler;
        this.error = error;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.branch;
        if (type == 0) {
            ((SslErrorHandler) this.handler).proceed();
            // In both branches the handler is answered first, then the details dialog is shown for
            // the same error.
            ((YLCustomDetailFragment.BaseWebViewClient) this.client).showSslErrorDetailDialog((SslError) this.error);
        } else if (type == 1) {
            ((SslErrorHandler) this.handler).cancel();
            ((YLCustomDetailFragment.BaseWebViewClient) this.client).showSslErrorDetailDialog((SslError) this.error);
        } else {
            // Any other branch value throws a NullPointerException.
            throw null;
        }
    }
}
