/*
 * Checks how YLBeaconJobService schedules itself through the system JobScheduler, runs a job
 * against the stubbed BeaconScanner and reschedules when stopped. service is created lazily, once
 * per test. params builds JobParameters carrying only job id 0x1a2b3c and the given extras;
 * schedule is expected to use that same id.
 */
package li.yapp.sdk.service

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.PersistableBundle
import li.yapp.sdk.AppTest
import li.yapp.sdk.config.YLDefaultManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.beacon.BeaconScanner

class YLBeaconJobServiceTest : AppTest() {
    private val scheduler get() = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    private val service by lazy { Robolectric.buildService(YLBeaconJobService::class.java).create().get() }

    private fun params(extras: PersistableBundle) =
        JobParameters(null, null, 0x1a2b3c, extras, null, null, 0, false, false, false, null, null, null)

    @Test
    fun schedule_buildsTheJobFromTheSku_andCancelReplacesIt() {
        val extras = PersistableBundle().apply { putBoolean("isForeground", true) }
        // Schedules with 60000 ms latency and an extras bundle that the pending job keeps; the job
        // is also persisted.
        YLBeaconJobService.schedule(app, 60_000, extras)

        val job = scheduler.allPendingJobs.single()
        assertEquals(0x1a2b3c, job.id)
        assertEquals(60_000, job.minLatencyMillis)
        assertTrue(job.isPersisted)
        assertTrue(job.extras.getBoolean("isForeground"))

        // cancel leaves a single pending job, the replacement, with zero latency.
        YLBeaconJobService.cancel(app)
        val replaced = scheduler.allPendingJobs.single()
        assertEquals(0, replaced.minLatencyMillis)
        assertFalse(replaced.extras.getBoolean("isBeaconFound"))
    }

    @Test
    fun job_notifiesTheWatchedBeaconsInRangeAndReschedulesAtTheServersInterval() {
        YLDefaultManager.getInstance(app).activationCode = "demo"
        // With two beacons in range, the job ends with exactly one notification.
        BeaconScanner.inRange = listOf("f7826da6-4fa2-4e98-8024-bc5b71e0893e:1:2", "00000000-0000-0000-0000-000000000000:9:9")

        // True from onStartJob means the job keeps running and finishes later, so the test waits
        // for isJobFinished.
        assertTrue(service.onStartJob(params(PersistableBundle())))

        waitUntil { shadowOf(service).isJobFinished }
        assertEquals(1, notifications.size)
        assertEquals("本日のおすすめ", shadowOf(notifications[0]).contentText)
        // The next run is rescheduled at the server's 30000 ms interval, not the 60000 used in the
        // first test.
        assertEquals(30_000, scheduler.allPendingJobs.single().minLatencyMillis)
    }

    @Test
    fun job_endsWithoutDetectingWhenCancelledOrWithTangerine() {
        BeaconScanner.inRange = listOf("f7826da6-4fa2-4e98-8024-bc5b71e0893e:1:2")
        val cancelled = PersistableBundle().apply { putBoolean("isBeaconFound", false) }
        // With isBeaconFound false in the extras, onStartJob returns false and the job is already
        // finished.
        assertFalse(service.onStartJob(params(cancelled)))
        assertTrue(shadowOf(service).isJobFinished)

        setMetaData("li.yapp.sdk.tangerine", true)
        // A new instance is built after the tangerine metadata is set; it does not scan, notify or
        // schedule anything.
        val other = Robolectric.buildService(YLBeaconJobService::class.java).create().get()
        assertFalse(other.onStartJob(params(PersistableBundle())))
        shadowOf(app.mainLooper).idle()
        assertTrue(notifications.isEmpty())
        assertTrue(scheduler.allPendingJobs.isEmpty())
    }

    @Test
    fun stoppedJob_isRescheduled_unlessCancelReplacedIt() {
        // A stopped job returns false, so the system does not retry it, and reschedules itself at
        // 60000 ms.
        assertFalse(service.onStopJob(params(PersistableBundle())))
        assertEquals(60_000, scheduler.allPendingJobs.single().minLatencyMillis)

        // cancel replaces the running job, which the system then stops as cancelled by the app.
        YLBeaconJobService.cancel(app)
        val replaced = params(PersistableBundle()).apply {
            setStopReason(JobParameters.STOP_REASON_CANCELLED_BY_APP, JobParameters.INTERNAL_STOP_REASON_CANCELED, "job rescheduled by app")
        }
        // Stopped as cancelled by the app, the job leaves the replacement from cancel in place,
        // with isBeaconFound still false.
        assertFalse(service.onStopJob(replaced))
        assertFalse(scheduler.allPendingJobs.single().extras.getBoolean("isBeaconFound", true))
    }
}
