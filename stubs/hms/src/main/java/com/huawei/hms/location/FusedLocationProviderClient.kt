// Stand-in for the fused location client of Huawei's HMS Core location SDK, which no registry
// serves here. Only the members the project calls. It hands on to the platform's location service
// (android.location.LocationManager): the last fix is the newest one its providers know, and updates
// come from its GPS provider for high accuracy, else from its first enabled one.
package com.huawei.hms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import com.huawei.hmf.tasks.Task
import android.location.LocationManager as PlatformLocationManager

object LocationServices {
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

@SuppressLint("MissingPermission") // the callers check the location permissions; without them the platform throws
class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val platform get() = context.getSystemService(Context.LOCATION_SERVICE) as PlatformLocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    /** The newest last-known fix of the platform's enabled providers; null when none has one. */
    val lastLocation: Task<Location?>
        get() = try {
            Task.success(platform.getProviders(true).mapNotNull { platform.getLastKnownLocation(it) }.maxByOrNull { it.time })
        } catch (e: SecurityException) {
            Task.failure(e)
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        val providers = platform.getProviders(true) - PlatformLocationManager.PASSIVE_PROVIDER
        val provider = PlatformLocationManager.GPS_PROVIDER.takeIf { request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY && it in providers }
            ?: providers.firstOrNull()
        if (provider == null) {
            callback.onLocationAvailability(LocationAvailability(false))
            return Task.success(null)
        }
        var left = request.numUpdates
        val listener = LocationListener { location ->
            callback.onLocationResult(LocationResult(location))
            if (--left <= 0) removeLocationUpdates(callback)
        }
        synchronized(listeners) { listeners.put(callback, listener) }?.let { platform.removeUpdates(it) }
        return try {
            platform.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, listener, looper)
            Task.success(null)
        } catch (e: SecurityException) {
            synchronized(listeners) { listeners.remove(callback) }
            Task.failure(e)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        synchronized(listeners) { listeners.remove(callback) }?.let { platform.removeUpdates(it) }
        return Task.success(null)
    }
}

class LocationRequest {
    var interval: Long = 0L
    var fastestInterval: Long = 0L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    var smallestDisplacement: Float = 0f
    var numUpdates: Int = Int.MAX_VALUE
    var expirationTime: Long = Long.MAX_VALUE

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

open class LocationCallback {
    open fun onLocationResult(result: LocationResult?) {}
    open fun onLocationAvailability(availability: LocationAvailability?) {}
}

class LocationResult(val lastLocation: Location?)

class LocationAvailability(val isLocationAvailable: Boolean)
