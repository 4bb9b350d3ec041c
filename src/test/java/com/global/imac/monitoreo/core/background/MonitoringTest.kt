package com.global.imac.monitoreo.core.background

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayManager
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.monitoreo.locatedAt
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.ui.app.Application360
import com.global.imac.standin.StandInBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The boot receiver and the monitoring worker in the started app (Application360 and its WorkManager with the Hilt worker
 * factory): the boot broadcast, delivered through the manifest's receiver, restarts the monitoring
 * of an open working day, and the worker, on its one-minute schedule, sends the device's position.
 * WorkManager's clock is Robolectric's, so a minute passes when the test moves the main looper on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.work.SystemClock"])
class MonitoringTest {
    @get:Rule val backend = StandInBackend()
    private val app = ApplicationProvider.getApplicationContext<Application360>()
    private val monitoring get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MonitoringWorkingDayWork").get()

    @After
    fun stop() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    private fun until(what: String, condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("Not reached: $what; work " + monitoring.map { it.state })
    }

    @Test
    fun bootRestartsTheMonitoringOfAnOpenDayAndTheWorkerSendsThePositionEveryMinute() {
        val id360 = runBlocking {
            val account = ProviderRepositoriesAutoGen.provideMonitor360Repository()
                .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", "ana@correo.mx", "s3creta-larga"))
            LibData360Provider.provideLoginUserUseCase()("ana@correo.mx", "s3creta-larga")
            account.id360
        }
        // As on a device: the app runs in its default process (where WorkManager runs work itself),
        // and the user let it use the location.
        app.applicationInfo.processName = app.packageName
        app.locatedAt()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Without an open day the boot starts nothing.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        assertTrue(monitoring.isEmpty())

        runBlocking { WorkingDayManager().changeStatus(WorkingDayStatus.Started, "19.43", "-99.13") }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        until("monitoring enqueued") { monitoring.singleOrNull()?.state == WorkInfo.State.ENQUEUED }

        // A minute later the worker sends where the device is and schedules its next run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        until("position sent") { backend.server.workingDays.dayOf(id360)!!.second.size == 2 }
        assertEquals("19.4326" to "-99.1332", backend.server.workingDays.dayOf(id360)!!.second.last())
        until("next run enqueued") { monitoring.map { it.state }.containsAll(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.ENQUEUED)) }
    }
}
