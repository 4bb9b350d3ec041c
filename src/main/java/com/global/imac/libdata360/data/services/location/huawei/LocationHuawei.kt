/*
 * Wraps the Huawei fused location client and the Android Geocoder in coroutine-friendly calls. A
 * one-shot read tries the cached last location first and then a single fresh update, each under
 * the same timeout, and reports StatusLocation.Success or NoSignal. The continuous stream turns
 * callback registration into a flow that unregisters when collection stops and keeps only the
 * newest value. Reverse geocoding uses the listener API on Android 13 and later and a blocking
 * call on the IO dispatcher below that, and formatting turns the resulting Address into one
 * string.
 */
package com.global.imac.libdata360.data.services.location.huawei

import com.huawei.hmf.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Looper
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.channels.awaitClose

/**
 * Bridges a Huawei Task to a suspend call; the isCompleted checks stop a late listener from
 * resuming the continuation a second time, and a cancelled task cancels the waiting coroutine.
 */
private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { if (!cont.isCompleted) cont.resume(it) }
    addOnFailureListener { if (!cont.isCompleted) cont.resumeWithException(it) }
    addOnCanceledListener { if (!cont.isCompleted) cont.cancel(CancellationException("Task cancelled")) }
}

/**
 * Only this block's TimeoutCancellationException becomes null; any other exception, such as a
 * failed Task, reaches the caller.
 */
private suspend fun <T> withTimeoutOrNullCompat(timeoutMillis: Long, block: suspend () -> T): T? =
    try {
        withTimeout(timeoutMillis) { block() }
    } catch (e: TimeoutCancellationException) {
        null
    }

class LocationHuawei @Inject constructor(
    private val context: Context
) {
    /**
     * Built on first use and shared, so removeLocationUpdates always targets the same client that
     * registered the callback.
     */
    private val fused by lazy { LocationServices.getFusedLocationProviderClient(context) }

    suspend fun getLocationOnce(
        highAccuracy: Boolean = true,
        timeoutMillis: Long = 5_000L
    ): StatusLocation {
        val priority: Int = if (highAccuracy) LocationRequest.PRIORITY_HIGH_ACCURACY
        else LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        try {
            // Cached fix first; if it yields nothing in time, or none at all, fall through to a
            // fresh single update.
            withTimeoutOrNullCompat(timeoutMillis) {
                // A null cached fix makes the let yield null, so control falls through. With the
                // default 5000 ms the worst case is about 10 s: 5 s here plus 5 s for the fresh
                // update.
                fused.lastLocation.await()?.let { StatusLocation.Success(it) }
            }?.let { return it }

            // requestSingleUpdate yields NoSignal rather than null when a result has no location,
            // so null here means only that the timeout expired.
            withTimeoutOrNull(timeoutMillis) {
                return@withTimeoutOrNull requestSingleUpdate(priority)
            }?.let { return it }

            return StatusLocation.NoSignal()
        } catch (t: Exception) {
            // Exceptions from the cached lookup get one more single-update attempt under a new
            // timeout; an exception thrown by that attempt is not caught here.
            return withTimeoutOrNull(timeoutMillis) {
                requestSingleUpdate(priority)
            } ?: StatusLocation.NoSignal()
        }
    }

    fun locationUpdates(
        intervalMillis: Long = 60_000L,
        minUpdateDistanceMeters: Float? = 1f,
        durationMillis: Long = 0L,
        maxUpdates: Int = 0,
        priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    ): Flow<StatusLocation> = callbackFlow {
        val request = LocationRequest().apply {
            interval = intervalMillis
            fastestInterval = intervalMillis
            this.priority = priority
            // A null, zero or negative distance leaves the client's default displacement
            // unchanged.
            minUpdateDistanceMeters?.takeIf { it > 0f }?.let { smallestDisplacement = it }
            if (maxUpdates > 0) numUpdates = maxUpdates
            // expirationTime is absolute on the elapsedRealtime clock, so a 30000 ms duration
            // requested at 100000 ms since boot expires at 130000.
            if (durationMillis > 0L) expirationTime = android.os.SystemClock.elapsedRealtime() + durationMillis
        }

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                val loc = result?.lastLocation
                // trySend never suspends in the callback; with conflate a slow collector sees only
                // the latest fix.
                if (loc != null) trySend(StatusLocation.Success(loc))
            }
            override fun onLocationAvailability(availability: LocationAvailability?) {
                availability?.let {
                    // Only loss of availability is reported; regaining it emits nothing until the
                    // next fix arrives.
                    if (!it.isLocationAvailable) trySend(StatusLocation.NoSignal())
                }
            }
        }

        fused.requestLocationUpdates(request, callback, Looper.getMainLooper())

        // Suspends until the collector cancels or the channel closes, then unregisters the
        // callback so updates stop.
        awaitClose { fused.removeLocationUpdates(callback) }
    }.conflate()

    suspend fun getAddressFormat(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault(),
    ) : String? = formatAddress(getAddress(lat, lon, locale))

    suspend fun getAddress(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault(),
    ): Address? {
        // Without a geocoder backend the result is null rather than an error.
        if (!Geocoder.isPresent()) return null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both geocoder callbacks and any construction failure resume with null, so callers
            // never see an exception from this branch.
            return suspendCancellableCoroutine { cont ->
                try {
                    val geocoder = Geocoder(context, locale)
                    geocoder.getFromLocation(lat, lon, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            cont.resume(addresses.firstOrNull())
                        }

                        override fun onError(errorMessage: String?) {
                            cont.resume(null)
                        }
                    })
                } catch (_: Throwable) {
                    cont.resume(null)
                }
            }
        } else {
            // The pre-33 call blocks, so it runs on the IO dispatcher.
            return withContext(Dispatchers.IO) {
                try {
                    val geocoder = Geocoder(context, locale)
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(lat, lon, 1)?.firstOrNull()
                } catch (_: IOException) {
                    null
                } catch (_: Exception) {
                    null
                }
            }
        }
    }

    private suspend fun requestSingleUpdate(priority: Int): StatusLocation {
        return suspendCancellableCoroutine { cont ->
            val req = LocationRequest().apply {
                interval = 1_000
                fastestInterval = 0
                // Together with the self-removal in the callback, this keeps the request to one
                // delivery.
                numUpdates = 1
                this.priority = priority
            }
            val cb = object : LocationCallback() {
                override fun onLocationResult(r: LocationResult?) {
                    fused.removeLocationUpdates(this)
                    if (!cont.isCompleted) cont.resume(r?.lastLocation?.let { StatusLocation.Success(it) } ?: StatusLocation.NoSignal())
                }
                override fun onLocationAvailability(availability: LocationAvailability?) { /* noop */ }
            }
            fused.requestLocationUpdates(req, cb, android.os.Looper.getMainLooper())
            // Cancellation, for example by the caller's timeout, unregisters the callback so a
            // late fix does not keep the request alive.
            cont.invokeOnCancellation { fused.removeLocationUpdates(cb) }
        }
    }

    private fun formatAddress(address: Address?): String? {
        if (address == null) return null

        address.getAddressLine(0)?.let { return it }

        // Non-null parts are joined in this order; for example, only thoroughfare "Main St" and
        // locality "Springfield" give "Main St, Springfield". If every part is null, the empty
        // string becomes null.
        return listOfNotNull(
            address.thoroughfare,
            address.subThoroughfare,
            address.subLocality,
            address.locality,
            address.adminArea,
            address.postalCode,
            address.countryName
        ).joinToString(", ").takeIf { it.isNotEmpty() }
    }
}
