package com.global.imac.monitoreo.ui.app

import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.WorkManager
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.core.navigation.Splash
import com.global.imac.monitoreo.waitForText
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The process's start (Application360 from the manifest, with Hilt) and the splash; its WorkManager runs the monitoring worker in MonitoringTest. */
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
    fun aFreshInstallShowsTheSplashThenLogin() = app.launch {
        assertTrue(activity!!.navController.currentDestination!!.hasRoute<Splash>())
        assertTrue(onAllNodesWithText("Iniciar sesión").fetchSemanticsNodes().isEmpty())
        waitForText("Iniciar sesión")
    }
}
