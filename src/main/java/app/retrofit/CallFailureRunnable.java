/*
 * Holds a call, its callback and a throwable so that, when run later, it reports that failure by
 * passing the same call and throwable to the callback's onFailure.
 */
package app.retrofit;

import retrofit2.Callback;
import retrofit2.Call;

public final class CallFailureRunnable implements Runnable {
    public final Call executorCall;
    public final Callback callback;
    public final Throwable throwable;

    public CallFailureRunnable(final Call executorCall,
                               final Callback callback,
                               final Throwable throwable) {
        this.executorCall = executorCall;
        this.callback = callback;
        this.throwable = throwable;
    }
    @Override public final void run() {
        callback.onFailure(executorCall, throwable);
    }
}
