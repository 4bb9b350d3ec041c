// Stand-in for the fused location client of Huawei's HMS Core location SDK, which no registry
// serves here. Only the members the project calls. This host has no HMS Core: there is no last
// location, and an update request only reports that no location is available.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hmf.tasks.Task

object LocationServices {
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient()
}

class FusedLocationProviderClient internal constructor() {

    val lastLocation: Task<Location>
        get() = Task.failure(IllegalStateException("HMS Core is not available"))

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        callback.onLocationAvailability(LocationAvailability(false))
        return Task.success(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> = Task.success(null)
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
