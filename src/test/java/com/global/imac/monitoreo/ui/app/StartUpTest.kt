package com.global.imac.monitoreo.ui.app

import android.app.ActivityThread
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.WorkManager
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.core.navigation.Splash
import com.global.imac.monitoreo.installHmsCore
import com.global.imac.monitoreo.waitForText
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The process's start (Application360 from the manifest, with Hilt): its push token, HMS's on a device with HMS Core,
 * and the splash; its WorkManager runs the monitoring worker in MonitoringTest.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @get:Rule val app = LaunchedApp()

    private fun eventually(what: String, step: Duration = Duration.ofMillis(100), condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Not reached: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(50)
        }
    }

    @Test
    fun theProcessStartsInjectedWithItsChannelsAndKeepsRefreshedPushTokens() {
        val channels = app.app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(app.app.notificationManager.invoke())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channels.getNotificationChannel("Monitoring_Incidents").importance)
        assertNotNull(channels.getNotificationChannel("Meeting_Notifications"))
        assertNotNull(channels.getNotificationChannel("360Notifications_Default"))

        PushEvents.onNewToken!!("token-2")
        eventually("the new token stored") { runBlocking { Datastore360.getFirebaseToken() } == "token-2" }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun withHmsCoreTheStartSavesTheHmsPushToken() {
        // HMS Core is on the device before the process starts (app.app creates Application360), installed through the
        // system context's package manager (getSystemContext's type, ContextImpl, is not public).
        val system = ActivityThread::class.java.getMethod("getSystemContext").invoke(RuntimeEnvironment.getActivityThread()) as Context
        system.packageManager.installHmsCore()
        val appId = AGConnectServicesConfig.fromContext(app.app).getString("client/app_id")
        val token = HmsInstanceId.getInstance(app.app).getToken(appId, "HCM")
        eventually("the HMS token stored") { runBlocking { Datastore360.getFirebaseToken() } == token }
    }

    @Test
    fun aFreshInstallShowsTheSplashThenLogin() = app.launch {
        assertTrue(activity!!.navController.currentDestination!!.hasRoute<Splash>())
        assertTrue(onAllNodesWithText("Iniciar sesión").fetchSemanticsNodes().isEmpty())
        waitForText("Iniciar sesión")
    }
}
