/*
 * Runs beacon detection as a chain of one-shot jobs. schedule queues a job under one fixed ID, and
 * onStartJob runs a detection pass. Once beacons are reported, it queues the next job with the
 * manager's next interval and the same extras. Because the ID never changes, each schedule
 * replaces any pending job, and cancel relies on this: it queues an immediate job whose
 * isBeaconFound flag is false, and onStartJob ends the chain when it sees that flag.
 */
package li.yapp.sdk.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.model.YLBeacon
import li.yapp.sdk.model.YLBeaconManager
import li.yapp.sdk.support.YLTangerine

/**
 * ジョブ(定期的に発火するBeacon Detect)を実行するクラスの実装です
 */
@TargetApi(Build.VERSION_CODES.O)
class YLBeaconJobService: JobService() {
    companion object {
        private val tag = YLBeaconJobService::class.java.simpleName

        @SuppressLint("MissingPermission")
        @JvmStatic
        @JvmOverloads
        fun schedule(context: Context, interval: Long, extras: PersistableBundle? = null) {
            try {
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler ?: return

                // ジョブIDはskuを16進数として解釈した値
                val id = context.getString(R.string.sku) ?: "0"
                // A sku that is not valid hexadecimal makes toLong throw, and the catch below then
                // logs it with nothing scheduled.
                val builder = JobInfo.Builder(id.toLong(16).toInt(), ComponentName(context, YLBeaconJobService::class.java))
                        .setMinimumLatency(interval)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                // With no extras the job is neither persisted nor given a bundle. Otherwise it
                // persists unless isBeaconFound is false, so a cancel job is never persisted.
                extras?.let { builder.setPersisted(it.getBoolean("isBeaconFound", true)).setExtras(it) }
                jobScheduler.schedule(builder.build())
            } catch (e: Exception) {
                Log.e(tag, "[schedule] e=${e.message}", e)
            }
        }

        @JvmStatic
        fun cancel(context: Context) {
            // IntervalKeyがない場合、もう一度同じJobIDでJobScheduleすると置き換えとなる
            val intervalKey = PersistableBundle()
            intervalKey.putBoolean("isBeaconFound", false)
            // Interval 0 lets the replacement run at once, where onStartJob reads the false flag
            // and stops.
            schedule(context, 0, intervalKey)
        }
    }

    private val beaconManager: YLBeaconManager by lazy {
        YLBeaconManager(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val shouldStart = if (YLTangerine.useTangerine(application)) {
            // Tangerineが有効な場合はジョブを発火させない
            false
        } else {
            // A missing bundle or key counts as true, so jobs scheduled without extras still run.
            params?.extras?.getBoolean("isBeaconFound", true) ?: true
        }

        if (!shouldStart) {
            jobFinished(params, false)
            // Nothing is rescheduled here, so a cancel job, or any run while Tangerine is enabled,
            // ends the chain.
            return false
        }
        // The detection work runs on the main thread. Returning true below keeps the job open
        // until onDetect calls jobFinished.
        Observable.just(true).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Beaconの範囲に入っているかどうかのデータを更新
                    beaconManager.update()
                    // Beaconの検知開始
                    beaconManager.canDetectRegion = params?.extras?.getBoolean("isForeground", false) ?: false
                    beaconManager.detect(object : YLBeaconManager.OnDetectListener {
                        override fun onDetect(detectedBeacons: Array<YLBeacon>) {
                            detectedBeacons.forEach { beacon -> beacon.notifyIfMatchEvent() }

                            // 次の実行系列をスケジュールする
                            val interval = beaconManager.getNextInterval()
                            // Reusing the incoming extras carries the isBeaconFound and
                            // isForeground flags into the next job.
                            schedule(this@YLBeaconJobService, interval, params?.extras)
                            jobFinished(params, false)
                        }
                    })
                }
        return true
    }

    /**
     * A stopped job would otherwise end the chain. It is rescheduled here, and returning false
     * asks for no system retry. A job that the app replaced (cancel, or the next schedule) is left
     * to its replacement.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        // stopReason exists only from API 31, so on older versions every stop reschedules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && params?.stopReason == JobParameters.STOP_REASON_CANCELLED_BY_APP) return false
        val interval = beaconManager.getNextInterval()
        schedule(this@YLBeaconJobService, interval, params?.extras)
        jobFinished(params, false)
        return false
    }
}
