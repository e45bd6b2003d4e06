/*
 * Passes the outcome of a ListenableFuture to a Kotlin coroutine continuation. A value resumes it
 * normally, a cancellation cancels it, and any other failure resumes it with a failure result
 * holding the unwrapped cause. Branches 0 and 1 take the same path.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CancellableContinuation;

public final class FutureResumeRunnable implements Runnable {
    public final int branch;
    public final CancellableContinuation continuation;
    public final ListenableFuture<?> future;

    public FutureResumeRunnable(int branch, CancellableContinuation continuation, ListenableFuture<?> future) {
        this.branch = branch;
        this.continuation = continuation;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.branch == 0) {
            try {
                // get() blocks until the future has finished, so running this earlier holds up the
                // calling thread.
                this.continuation.resumeWith(this.future.get());
            } catch (Throwable error) {
                // get() wraps task failures in an ExecutionException. Taking the cause hands the
                // continuation the task's own exception, and the thrown one is used when it has no
                // cause.
                Throwable cause = error.getCause();
                if (cause == null) {
                    cause = error;
                }
                // The test is made on the thrown exception, not on the unwrapped cause.
                if (error instanceof CancellationException) {
                    this.continuation.cancel(cause);
                } else {
                    // createFailure wraps the cause so that resumeWith rethrows it where the
                    // coroutine is suspended.
                    this.continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
                }
            }
        } else if (this.branch == 1) {
            try {
                this.continuation.resumeWith(this.future.get());
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause == null) {
                    cause = error;
                }
                if (error instanceof CancellationException) {
                    this.continuation.cancel(cause);
                } else {
                    this.continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
                }
            }
        } else {
            throw null;
        }
    }
}
