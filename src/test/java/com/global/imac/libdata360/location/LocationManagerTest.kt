package com.global.imac.libdata360.location

import android.Manifest
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.di.modules.deviceModule
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The location manager that deviceModule builds: it asks for the location permissions first, on a host with
 * neither Google nor Huawei services it reports no signal, and with HMS Core installed it answers with the fix and
 * the address the device has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class LocationManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun locationNeedsBothPermissionsAndAMobileService() = runBlocking {
        startKoin { androidContext(app); modules(deviceModule) }
        val manager: LocationManager = KoinJavaComponent.getKoin().get()

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(manager.getLocationOnce(true, 1_000L) is StatusLocation.NoPermission)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(manager.getLocationOnce(true, 1_000L) is StatusLocation.NoSignal)
    }

    @Test
    @Config(shadows = [KnownAddresses::class])
    fun withHmsCoreTheFixAndTheAddressOfTheDeviceComeBack() = runBlocking {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid" }
        })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        startKoin { androidContext(app); modules(deviceModule) }
        val manager: LocationManager = KoinJavaComponent.getKoin().get()
        val zocalo = Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 19.4326; longitude = -99.1332; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(zocalo)
        KnownAddresses.known += Address(Locale("es", "MX")).apply {
            latitude = 19.4326; longitude = -99.1332; locality = "Ciudad de México"
            setAddressLine(0, "Plaza de la Constitución S/N, Centro, Ciudad de México")
        }

        val fix = manager.getLocationOnce(true, 1_000L) as StatusLocation.Success
        assertEquals(19.4326 to -99.1332, fix.location!!.latitude to fix.location!!.longitude)
        assertEquals("Ciudad de México", manager.getAddress(19.4326, -99.1332, Locale("es", "MX"))?.locality)
        assertEquals(
            "Plaza de la Constitución S/N, Centro, Ciudad de México",
            manager.getAddressFormat(19.4326, -99.1332, Locale("es", "MX"))
        )
    }

    /** The device's geocoder (a network service that Robolectric lacks): the addresses it knows, by coordinates. */
    @Implements(Geocoder::class)
    class KnownAddresses {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(known.filter { it.latitude == latitude && it.longitude == longitude }.take(maxResults).toMutableList())

        companion object {
            val known = mutableListOf<Address>()

            @JvmStatic
            @Implementation
            fun isPresent() = true
        }
    }
}
