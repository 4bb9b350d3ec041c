/*
 * Wraps Google Play fused location and the Android Geocoder in coroutine calls that return
 * StatusLocation values or address data. getLocationOnce first asks for the current location under
 * a timeout and, if that gives nothing or fails, falls back to a single-update request.
 * locationUpdates streams fixes as a callback flow that unregisters when collection ends.
 * getAddress picks the listener Geocoder API on SDK 33 and above, or a blocking call on the IO
 * dispatcher below it, and getAddressFormat turns its result into one string. Every request and
 * removal goes through one lazily created client.
 */
package com.global.imac.libdata360.data.services.location.google

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Looper
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resumeWithException

class LocationGoogle @Inject constructor(
    private val context: Context
) {
    /**
     * Registration and removal must use the same client, so the callbacks are always removed from
     * the client they were registered with.
     */
    private val fused: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    /**
     * Asks for at most one update and resumes with Success of the last location, or NoSignal when
     * the result has none. Both a delivered result and coroutine cancellation, such as the
     * caller's timeout expiring, remove the callback.
     */
    private suspend fun requestSingleUpdate(priority: Int): StatusLocation =
        suspendCancellableCoroutine { cont ->
            val req = LocationRequest.Builder(priority, 1000L)
                .setMinUpdateIntervalMillis(0L)
                .setMaxUpdates(1)
                .build()

            val cb = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    fused.removeLocationUpdates(this)
                    // isCompleted is also true after cancellation, so a late result never resumes
                    // the continuation a second time.
                    if (!cont.isCompleted) cont.resume(result.lastLocation?.let { StatusLocation.Success(it) } ?: StatusLocation.NoSignal())
                }
                override fun onLocationAvailability(av: LocationAvailability) {
                    if (!av.isLocationAvailable) {
                        // not decisive for single; we rely on onLocationResult for data
                    }
                }
            }

            // Callbacks are delivered on the main thread.
            fused.requestLocationUpdates(req, cb, Looper.getMainLooper())
            cont.invokeOnCancellation { fused.removeLocationUpdates(cb) }
        }
    suspend fun getLocationOnce(
        highAccuracy: Boolean = true,
        timeoutMillis: Long = 5_000L
    ): StatusLocation {
        val priority = if (highAccuracy) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY

        // A fix from getCurrentLocation returns at once. A null fix or an expired timer runs the
        // single-update fallback under a second timeout of the same length, so the worst case is
        // about twice timeoutMillis, for example 10 s with the default 5_000. A failed task skips
        // straight to the fallback through the catch.
        return try {
            (withTimeoutOrNullCompat(timeoutMillis) {
                // With no fix available the task succeeds with null, so let yields null and the
                // fallback runs.
                fused.getCurrentLocation(priority, /* cancellationToken = */ null).await()?.let { StatusLocation.Success(it) }
            }) ?: run {
                // Fallback if no fix within timeout: request a single update.
                withTimeoutOrNull(timeoutMillis) {
                    requestSingleUpdate(priority)
                } ?: StatusLocation.NoSignal()
            }
        } catch (e: Exception) {
            // If getCurrentLocation fails, fall back to a single update.
            withTimeoutOrNull(timeoutMillis) {
                requestSingleUpdate(priority)
            } ?: StatusLocation.NoSignal()
        }
    }


    /**
     * Each fix is emitted as Success, and a loss of availability is emitted as NoSignal. conflate
     * keeps only the newest value for a slow collector. With the defaults, one fix is requested
     * every 60 s and is reported only after a move of at least 1 m.
     */
    fun locationUpdates(
        intervalMillis: Long = 60_000L,
        minUpdateDistanceMeters: Float? = 1f,
        durationMillis: Long = 0L,
        maxUpdates: Int = 0,
        priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
    ): Flow<StatusLocation> = callbackFlow {
        val builder = LocationRequest.Builder(priority, intervalMillis)
            .setMinUpdateIntervalMillis(intervalMillis)
        // A null or non-positive distance leaves the distance filter unset; zero or negative
        // maxUpdates and durationMillis also leave their limits unset.
        if (minUpdateDistanceMeters != null && minUpdateDistanceMeters > 0f) {
            builder.setMinUpdateDistanceMeters(minUpdateDistanceMeters)
        }
        if (maxUpdates > 0) builder.setMaxUpdates(maxUpdates)
        if (durationMillis > 0L) builder.setDurationMillis(durationMillis)

        val request = builder.build()

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend does not suspend the main-thread callback; results without a last
                // location are dropped.
                result.lastLocation?.let { trySend(StatusLocation.Success(it)) }
            }

            override fun onLocationAvailability(availability: com.google.android.gms.location.LocationAvailability) {
                if (!availability.isLocationAvailable) {
                    trySend(StatusLocation.NoSignal())
                }
            }
        }

        fused.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { fused.removeLocationUpdates(callback) }
    }.conflate()

    suspend fun getAddressFormat(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): String? {

        // Returns null when no geocoder is present, no address is found, or there is nothing to
        // format.
        val address = getAddress(lat,lon,locale)
        return formatAddress(address)
    }

    suspend fun getAddress(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): Address? {
        // Without a geocoder backend, no lookup is attempted.
        if (!Geocoder.isPresent()) return null
        return if (Build.VERSION.SDK_INT >= 33) {
            suspendCancellableCoroutine { cont ->
                try {
                    val gc = Geocoder(context, locale)
                    gc.getFromLocation(lat, lon, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            // At most one result is requested; an empty list yields null.
                            cont.resume(addresses.firstOrNull())
                        }

                        override fun onError(errorMessage: String?) {
                            cont.resume(null)
                        }
                    })
                } catch (_: Throwable) {
                    // If creating the Geocoder or starting the request throws, the coroutine
                    // resumes with null instead of propagating the error.
                    cont.resume(null)
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                try {
                    val gc = Geocoder(context, locale)
                    gc.getFromLocation(lat, lon, 1)?.firstOrNull()
                } catch (_: IOException) {
                    null
                } catch (_: Exception) {
                    null
                }
            }
        }
    }

    private fun formatAddress(
        address: Address?
    ): String? {
        if (address == null) return null
        // The first address line is preferred. When it is null, the available components are
        // joined with ", ", so a thoroughfare "Main St" and a locality "Springfield" give "Main
        // St, Springfield". With no components the empty string becomes null.
        val line = address.getAddressLine(0)
        return line ?: listOfNotNull(
            address.thoroughfare,
            address.subThoroughfare,
            address.subLocality,
            address.locality,
            address.adminArea,
            address.postalCode,
            address.countryName
        ).joinToString(", ").ifEmpty { null }
    }
}

/**
 * Suspends until the task ends: success resumes with its result, failure rethrows the task's
 * exception, and cancellation cancels the continuation.
 */
private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { if (!cont.isCompleted) cont.resume(it) }
    addOnFailureListener { if (!cont.isCompleted) cont.resumeWithException(it) }
    addOnCanceledListener { if (!cont.isCompleted) cont.cancel(CancellationException("Task cancelled")) }
}

/**
 * Only TimeoutCancellationException is turned into null, so other exceptions from block reach the
 * caller's catch.
 */
private suspend fun <T> withTimeoutOrNullCompat(timeoutMillis: Long, block: suspend () -> T): T? =
    try {
        withTimeout(timeoutMillis) { block() }
    } catch (e: TimeoutCancellationException) {
        null
    }
