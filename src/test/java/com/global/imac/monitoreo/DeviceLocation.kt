package com.global.imac.monitoreo

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import com.huawei.hms.api.HuaweiApiAvailability
import org.robolectric.Shadows.shadowOf

/**
 * The device stands at [latitude], [longitude]: it has HMS Core installed (whose location stand-in in stubs/hms
 * hands on to the platform's location service) and the platform's GPS provider knows that fix.
 */
fun Application.locatedAt(latitude: Double = 19.4326, longitude: Double = -99.1332) {
    shadowOf(packageManager).installPackage(PackageInfo().apply {
        packageName = HuaweiApiAvailability.HMS_CORE_PACKAGE
        applicationInfo = ApplicationInfo().apply { packageName = HuaweiApiAvailability.HMS_CORE_PACKAGE }
    })
    shadowOf(getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
    })
}
