/*
 * Holds a call, its callback and a response so that, when run later, it delivers the response, or
 * a failure if the call was canceled by then.
 */
package app.retrofit;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class CallResponseRunnable implements Runnable {
    public final Call executorCall;
    public final Callback callback;
    public final Response response;

    public CallResponseRunnable(final Call executorCall,
                                final Callback callback,
                                final Response response) {
        this.executorCall = executorCall;
        this.callback = callback;
        this.response = response;
    }
    @Override public final void run() {
        // Cancellation is checked when the runnable runs, not when it is built, so a call canceled
        // after its response arrived gets onFailure with an IOException reading Canceled and never
        // onResponse.
        if (executorCall.isCanceled()) {
            callback.onFailure(executorCall, new IOException("Canceled"));
        } else {
            callback.onResponse(executorCall, response);
        }
    }
}
