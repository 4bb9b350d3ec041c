/*
 * Provides `Context` helpers for location permission checks, location availability and detection
 * of the device's mobile services. `hasPermissions` does the permission test that
 * `ensureLocationPermission` turns into an exception. `mobileServiceAvailable` combines the two
 * service probes into one `MobileProvider` value, and each probe reports `false` instead of
 * throwing.
 */
package com.global.imac.libdata360.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.global.imac.libdata360.R
import com.global.imac.libdata360.utils.PermissionUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * Throws `SecurityException` with a localized message if any permission in
 * `LocationCoarseAndFineLocation` is not granted.
 */
fun Context.ensureLocationPermission() {
    if (!hasPermissions(PermissionUtils.TypePermission.LocationCoarseAndFineLocation.permissions)) {
        throw SecurityException(getString(R.string.not_location_permission))
    }
}

/** true si location está habilitado (GPS o red). */
fun Context.isLocationEnabled(): Boolean {
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // API 28 and later have a single system flag; older versions count location as on if either
    // the GPS or the network provider is enabled.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        lm.isLocationEnabled
    } else {
        @Suppress("DEPRECATION")
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

/**
 * Any `Throwable`, including a missing Play Services library at runtime, yields `false`.
 */
fun Context.gmsAvailable(): Boolean = try {
    GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
} catch (_: Throwable) {
    false
}

// 0 = servicios HMS disponibles
fun Context.hmsAvailable(): Boolean = try {
    HuaweiApiAvailability.getInstance()
        .isHuaweiMobileServicesAvailable(this) == 0
} catch (_: Throwable) {
    false
}

/**
 * GMS wins when both are present; HMS is checked only if GMS is unavailable.
 */
fun Context.mobileServiceAvailable(): MobileProvider = when {
    gmsAvailable() -> MobileProvider.GMS
    hmsAvailable() -> MobileProvider.HMS
    else -> MobileProvider.NONE
}

// Lógica principal de validación
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    // `all` on an empty array returns `true`, so passing no permissions counts as granted.
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}
