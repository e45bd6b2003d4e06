package li.yapp.sdk.core.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The device's location, through Android's LocationManager. */
@SuppressLint("MissingPermission")
class LocationRepository(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val enabledProviders get() = manager.getProviders(true)

    /** The newest location any enabled provider knows. */
    suspend fun getLastLocation(): Location? =
        enabledProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    /** Whether a provider is on; with LocationManager nothing needs [handler] to resolve it. */
    suspend fun checkLocationSettings(handler: suspend (ResolvableApiException) -> Boolean): Boolean =
        enabledProviders.isNotEmpty()

    /** The locations the enabled providers report from now on. */
    fun requestLocationUpdates(): Flow<Location> = callbackFlow {
        val listener = LocationListener { trySend(it) }
        enabledProviders.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        awaitClose { manager.removeUpdates(listener) }
    }
}
