package com.global.imac.monitoreo

import android.content.Context
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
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
    /**
     * On such a device Firebase's init provider (in the manifest) has started Firebase before the app's code runs;
     * Robolectric starts no content provider, so it is done here, when the app first looks for the services.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        return ConnectionResult.SUCCESS
    }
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
