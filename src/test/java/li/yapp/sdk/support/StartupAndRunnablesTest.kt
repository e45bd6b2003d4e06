/*
 * Checks what app start leaves configured, along with three small runnables that hand results to
 * callbacks or coroutines. FakeCall supplies only a cancelled flag, and RecordingCallback logs
 * each result in arrival order, so an index matches the runnable that produced it. `resume` turns
 * one FutureResumeRunnable run into a Result, which covers a value, a failure and a cancellation.
 */
package li.yapp.sdk.support

import app.retrofit.CallFailureRunnable
import app.retrofit.CallResponseRunnable
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import li.yapp.sdk.AppTest
import li.yapp.sdk.config.YLDefaultManager
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.FutureResumeRunnable

class StartupAndRunnablesTest : AppTest() {
    @Test
    fun appStart_setsUpFirebase_andAppsFlyerOnlyWithADevKey() {
        // Firebase must have been set up during app start with this sender id.
        assertEquals("YOUR_GCM_SENDER_ID", YLFirebase.getSenderId())
        // The build names no AppsFlyer dev key: nothing follows the member id.
        assertTrue(YLDefaultManager.getInstance(app).valueUpdateListeners.isEmpty())
    }

    /**
     * Only isCanceled differs between instances. execute and enqueue throw, so a runnable that
     * tried to run the call itself would fail the test.
     */
    private class FakeCall(private val canceled: Boolean) : Call<String> {
        override fun execute(): Response<String> = throw UnsupportedOperationException()
        override fun enqueue(callback: Callback<String>) = throw UnsupportedOperationException()
        override fun isExecuted() = true
        override fun cancel() = Unit
        override fun isCanceled() = canceled
        override fun clone(): Call<String> = this
        override fun request(): Request = Request.Builder().url("https://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /**
     * Results are appended in the order callbacks fire, so results[0..2] match the three runs
     * below.
     */
    private class RecordingCallback : Callback<String> {
        val results = mutableListOf<Any>()
        override fun onResponse(call: Call<String>, response: Response<String>) { results.add(response) }
        override fun onFailure(call: Call<String>, t: Throwable) { results.add(t) }
    }

    @Test
    fun callRunnables_deliverTheResponseUnlessTheCallWasCanceled() {
        val response = Response.success("ok")
        val callback = RecordingCallback()

        CallResponseRunnable(FakeCall(false), callback, response).run()
        // For a cancelled call the success is not delivered. onFailure gets an IOException with
        // message "Canceled" instead.
        CallResponseRunnable(FakeCall(true), callback, response).run()
        val failure = IllegalStateException("down")
        // A failure is passed through as the same throwable object.
        CallFailureRunnable(FakeCall(false), callback, failure).run()

        assertSame(response, callback.results[0])
        assertEquals("Canceled", (callback.results[1] as IOException).message)
        assertSame(failure, callback.results[2])
    }

    /**
     * Suspends, and the runnable resumes the continuation from inside the suspend block.
     * runCatching turns a resumption with an exception, including cancellation, into a failed
     * Result instead of a throw.
     */
    private fun <T> resume(future: com.google.common.util.concurrent.ListenableFuture<T>): Result<T> = runBlocking {
        runCatching { suspendCancellableCoroutine<T> { FutureResumeRunnable(0, it, future).run() } }
    }

    @Test
    fun futureResume_passesTheValue_theCause_orTheCancellation() {
        assertEquals("x", resume(Futures.immediateFuture("x")).getOrThrow())

        val cause = IllegalArgumentException("bad")
        assertSame(cause, resume(Futures.immediateFailedFuture<String>(cause)).exceptionOrNull())

        // Cancelled before it is resumed, so the coroutine should end with a CancellationException
        // rather than a value.
        val cancelled = SettableFuture.create<String>().apply { cancel(false) }
        assertTrue(resume(cancelled).exceptionOrNull() is CancellationException)
    }
}
