/*
 * Declares the location operations that LocationManager provides, with defaults for each. They are
 * a one-shot fix, a stream of updates, and reverse geocoding to an Address or to a formatted
 * string.
 */
package com.global.imac.libdata360.domain.managers.location

import android.location.Address
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import java.util.Locale
import kotlinx.coroutines.flow.Flow

interface LocationManagerImp {
    suspend fun getLocationOnce(
        highAccuracy: Boolean = true,
        timeoutMillis: Long = 5000L
    ): StatusLocation

    /**
     * By default, updates come every 60000 ms, at least 1 m apart, at balanced power priority. A
     * duration of 0 and a maxUpdates of 0 are passed on unchanged.
     */
    fun locationUpdates(
        intervalMillis: Long = 60000L,
        minUpdateDistanceMeters: Float? = 1f,
        durationMillis: Long = 0L,
        maxUpdates: Int = 0,
        priority: LocationPriority = LocationPriority.PRIORITY_BALANCED_POWER_ACCURACY
    ): Flow<StatusLocation>

    suspend fun getAddress(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): Address?

    suspend fun getAddressFormat(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): String?
}
