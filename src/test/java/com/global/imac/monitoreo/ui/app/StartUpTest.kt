package com.global.imac.monitoreo.ui.app

import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.core.background.workers.MonitoringWorkingDayWork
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
import org.robolectric.shadows.ShadowApplication

/** The process's start (Application360 from the manifest, with Hilt), its WorkManager set-up and the splash. */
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
    fun workManagerSetUpByTheAppCreatesAndRunsTheMonitoringWorker() {
        // WorkManager as the app configures it (its worker factory), with a clock that moves with the main looper's,
        // so the first run's minute can pass. A process starts without one: an earlier test's may stand in this JVM.
        val started = SystemClock.uptimeMillis()
        // The app runs in its package's process, WorkManager's default one, where it runs work itself (Robolectric
        // names neither).
        app.app.applicationInfo.processName = app.app.packageName
        ShadowApplication.setProcessName(app.app.packageName)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app.app, Configuration.Builder(app.app.workManagerConfiguration)
            .setClock { System.currentTimeMillis() + SystemClock.uptimeMillis() - started }.build())
        runBlocking { Datastore360.saveStatusWorkingDay(WorkingDayStatus.Started) }
        MonitoringWorkingDayWork.start(app.app)
        val work = WorkManager.getInstance(app.app)
        fun runs() = work.getWorkInfosForUniqueWork("MonitoringWorkingDayWork").get()
        val first = runs().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)

        // A minute later it runs; this host has no location, so it queues the next run.
        eventually("the worker ran", Duration.ofSeconds(20)) { runs().any { it.id == first.id && it.state == WorkInfo.State.SUCCEEDED } }
        assertTrue(runs().any { it.id != first.id && it.state == WorkInfo.State.ENQUEUED })
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aFreshInstallShowsTheSplashThenLogin() = app.launch {
        assertTrue(activity!!.navController.currentDestination!!.hasRoute<Splash>())
        assertTrue(onAllNodesWithText("Iniciar sesión").fetchSemanticsNodes().isEmpty())
        waitForText("Iniciar sesión")
    }
}
