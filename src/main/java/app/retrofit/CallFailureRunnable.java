package app.retrofit;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

/**
 * Runnable that hands the stored throwable to callback.onFailure when run. Unlike the response
 * path, it makes no cancel check.
 */
public final class CallFailureRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCall;
    public final Callback callback;
    public final Throwable throwable;

    public CallFailureRunnable(final DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCall,
                               final Callback callback,
                               final Throwable throwable) {
        this.executorCall = executorCall;
        this.callback = callback;
        this.throwable = throwable;
    }
    @Override public final void run() {
        // this$0 は外側の ExecutorCallbackCall
        callback.onFailure(executorCall.this$0, throwable);
    }
}
