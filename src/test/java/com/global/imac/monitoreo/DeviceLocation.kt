package com.global.imac.monitoreo

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.huawei.hms.api.HuaweiApiAvailability
import org.robolectric.Shadows.shadowOf

/** HMS Core's app is installed on the device, so the stand-ins in stubs/hms act as with HMS Core. */
fun PackageManager.installHmsCore() = shadowOf(this).installPackage(PackageInfo().apply {
    packageName = HuaweiApiAvailability.HMS_CORE_PACKAGE
    applicationInfo = ApplicationInfo().apply { packageName = HuaweiApiAvailability.HMS_CORE_PACKAGE }
})

/**
 * The device stands at [latitude], [longitude]: it has HMS Core installed (whose location stand-in in stubs/hms
 * hands on to the platform's location service) and the platform's GPS provider knows that fix.
 */
fun Application.locatedAt(latitude: Double = 19.4326, longitude: Double = -99.1332) {
    packageManager.installHmsCore()
    shadowOf(getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
    })
}
