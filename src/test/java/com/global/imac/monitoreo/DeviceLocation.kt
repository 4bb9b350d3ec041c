package com.global.imac.monitoreo

import android.content.Context
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's position for tests. Robolectric has no Google Play services and no GPS: with
 * `@Config(shadows = [PlayServicesPresent::class, DevicePosition::class])` the services are reported
 * present and the fused location client answers with [DevicePosition.position].
 */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@Implements(value = LocationServices::class, isInAndroidSdk = false)
class DevicePosition {
    companion object {
        var position: Location? = Location("fused").apply { latitude = 19.4326; longitude = -99.1332 }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                when (method.name) {
                    "getCurrentLocation", "getLastLocation" -> Tasks.forResult(position)
                    else -> Tasks.forResult(null)
                }
            } as FusedLocationProviderClient
    }
}
