/*
 * Routes location requests to a Google or a Huawei location service, choosing between them by
 * which mobile services the device offers. One-shot fixes and update streams first check coarse
 * and fine location permission and report NoPermission if it is missing. Address lookups skip that
 * check. When neither provider is present, fixes and streams report NoSignal and address lookups
 * return null.
 */
package com.global.imac.libdata360.domain.managers.location

import android.content.Context
import android.location.Address
import com.global.imac.libdata360.core.extensions.MobileProvider
import com.global.imac.libdata360.core.extensions.hasPermissions
import com.global.imac.libdata360.core.extensions.mobileServiceAvailable
import com.global.imac.libdata360.data.services.location.google.LocationGoogle
import com.global.imac.libdata360.data.services.location.huawei.LocationHuawei
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.utils.PermissionUtils
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationManager(
    private val context: Context,
    private val locationGoogle: LocationGoogle,
    private val locationHuawei: LocationHuawei
) : LocationManagerImp {

    /**
     * This is evaluated once, when the instance is built, so every later call uses the same
     * provider. A provider that becomes available afterwards is only picked up by a new instance.
     */
    private val mobileProvider = context.mobileServiceAvailable()

    override suspend fun getLocationOnce(
        highAccuracy: Boolean,
        timeoutMillis: Long
    ): StatusLocation {

        // When permission is missing this returns NoPermission without calling either provider, so
        // a caller cannot tell denied permission from a provider result by timing or side effects.
        if (!context.hasPermissions(PermissionUtils.TypePermission.LocationCoarseAndFineLocation.permissions)) return StatusLocation.NoPermission()

        return when (mobileProvider) {
            MobileProvider.GMS -> {
                locationGoogle.getLocationOnce(
                    highAccuracy,
                    timeoutMillis
                )
            }

            MobileProvider.HMS -> {
                locationHuawei.getLocationOnce(
                    highAccuracy,
                    timeoutMillis
                )
            }

            // With no provider, the result is a NoSignal status rather than an exception.
            MobileProvider.NONE -> StatusLocation.NoSignal()
        }
    }

    override fun locationUpdates(
        intervalMillis: Long,
        minUpdateDistanceMeters: Float?,
        durationMillis: Long,
        maxUpdates: Int,
        priority: LocationPriority
    ): Flow<StatusLocation> {

        // The return type is a Flow, so the failure is wrapped in a callbackFlow that emits a
        // single NoPermission and then ends collection.
        if (!context.hasPermissions(PermissionUtils.TypePermission.LocationCoarseAndFineLocation.permissions)) return callbackFlow {
            trySend(StatusLocation.NoPermission())
            // Closing the channel before the block returns lets callbackFlow finish without
            // awaitClose. Without it, the flow would fail once the block completes.
            close()
        }

        return when (mobileProvider) {
            // The shared priority enum is turned into the Google-specific code here, and into the
            // Huawei code in the HMS branch.
            MobileProvider.GMS -> {
                locationGoogle.locationUpdates(
                    intervalMillis,
                    minUpdateDistanceMeters,
                    durationMillis,
                    maxUpdates,
                    priority.codeGMS
                )
            }

            MobileProvider.HMS -> {
                locationHuawei.locationUpdates(
                    intervalMillis,
                    minUpdateDistanceMeters,
                    durationMillis,
                    maxUpdates,
                    priority.codeHMS
                )
            }

            MobileProvider.NONE -> callbackFlow {
                trySend(StatusLocation.NoSignal())
                close()
            }
        }
    }

    /**
     * Unlike the fix and update calls, reverse geocoding does no permission check before
     * delegating.
     */
    override suspend fun getAddress(lat: Double, lon: Double, locale: Locale): Address? {
        return when (mobileProvider) {
            MobileProvider.GMS -> locationGoogle.getAddress(lat, lon, locale)
            MobileProvider.HMS -> locationHuawei.getAddress(lat, lon, locale)
            MobileProvider.NONE -> null
        }
    }

    override suspend fun getAddressFormat(lat: Double, lon: Double, locale: Locale): String? {
        return when (mobileProvider) {
            MobileProvider.GMS -> locationGoogle.getAddressFormat(lat, lon, locale)
            MobileProvider.HMS -> locationHuawei.getAddressFormat(lat, lon, locale)
            MobileProvider.NONE -> null
        }
    }

}
