package com.global.imac.libdata360.location

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.di.modules.deviceModule
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/**
 * The location manager that deviceModule builds: it asks for the location permissions first, and
 * on a host with neither Google nor Huawei services it reports no signal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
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
}
