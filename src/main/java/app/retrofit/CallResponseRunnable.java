package app.retrofit;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class CallResponseRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCall;
    public final Callback callback;
    public final Response response;

    public CallResponseRunnable(final DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCall,
                                final Callback callback,
                                final Response response) {
        this.executorCall = executorCall;
        this.callback = callback;
        this.response = response;
    }
    @Override public final void run() {
        // this$0 は外側の ExecutorCallbackCall
        if (executorCall.this$0.delegate.isCanceled()) {
            callback.onFailure(executorCall.this$0, new IOException("Canceled"));
        } else {
            callback.onResponse(executorCall.this$0, response);
        }
    }
}
