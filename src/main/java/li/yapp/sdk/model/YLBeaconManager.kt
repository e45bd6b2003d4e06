package li.yapp.sdk.model

import android.content.Context
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLGsonUtil
import stub.beacon.BeaconScanner

/**
 * Detects the beacons the app's server names: the server's list is kept, the radio is scanned
 * once a detection, and the beacons found are handed on.
 */
class YLBeaconManager(private val context: Context) {
    /** The server's beacon settings: the beacons to watch and the detection interval (ms). */
    class Settings(val interval: Long?, val beacons: List<Beacon>?) {
        class Beacon(val id: String, val message: String?, val url: String?)
    }

    private val prefs = context.getSharedPreferences("YLBeaconManager", Context.MODE_PRIVATE)
    private var settings: Settings? = null

    /** With region detection, a beacon matches only when it enters range (it was not in range last time). */
    var canDetectRegion = false

    /** Takes up the beacon settings kept from the last detection. */
    fun update() {
        settings = prefs.getString(KEY_SETTINGS, null)?.let { YLGsonUtil.gson().fromJson(it, Settings::class.java) }
    }

    /** Fetches the settings, scans once and calls back on the main thread with the watched beacons found. */
    fun detect(listener: OnDetectListener) {
        Single.fromCallable {
            val requests = EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).requestCacheObservable()
            runCatching {
                requests.createObject(context, YLAPIUtil.getAbsoluteUrl(context, "api/beacon"), Settings::class.java).blockingFirst()
            }.onSuccess {
                settings = it
                prefs.edit().putString(KEY_SETTINGS, YLGsonUtil.gson().toJson(it)).apply()
            }.onFailure { Log.e(TAG, "[detect] settings: ${it.message}", it) }
            val inRange = BeaconScanner.scan().toSet()
            val before = prefs.getStringSet(KEY_IN_RANGE, emptySet()).orEmpty()
            prefs.edit().putStringSet(KEY_IN_RANGE, inRange).apply()
            settings?.beacons.orEmpty().filter { it.id in inRange }.map {
                YLBeacon(context, it.id, it.message, it.url, !canDetectRegion || it.id !in before)
            }.toTypedArray()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onDetect(it) }, { Log.e(TAG, "[detect] ${it.message}", it) })
    }

    fun getNextInterval(): Long = settings?.interval ?: DEFAULT_INTERVAL

    interface OnDetectListener {
        fun onDetect(detectedBeacons: Array<YLBeacon>)
    }

    companion object {
        private const val TAG = "YLBeaconManager"
        private const val KEY_SETTINGS = "settings"
        private const val KEY_IN_RANGE = "inRange"
        const val DEFAULT_INTERVAL = 60_000L
    }
}
