package com.global.imac.libdata360.work

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayManager
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.standin.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The generic working day through WorkingDayManager, as the app's working-day tab and monitoring worker use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class WorkingDayManagerTest {
    @get:Rule val backend = StandInBackend()
    private val manager = WorkingDayManager()
    private val dao get() = getKoin().get<WorkingDayDao>()

    @Before
    fun start() = startWorkKoin(ApplicationProvider.getApplicationContext(), backend.server, id360 = "102")

    @After
    fun stop() = stopWorkKoin()

    @Test
    fun theDayGoesThroughItsStepsWithTheStatusStoredAfterEach() = runBlocking {
        assertEquals(Status.Error("No se encontró jornada laboral"), manager.getStatus(remote = true))

        for (step in listOf(WorkingDayStatus.Started, WorkingDayStatus.Paused, WorkingDayStatus.Resumed, WorkingDayStatus.Finished)) {
            assertEquals(Status.Success(step), manager.changeStatus(step, "19.43", "-99.13"))
            assertEquals(step, Datastore360.getStatusWorkingDay())
            val read = manager.getStatus(remote = true) as Status.Success
            assertEquals(step.id, read.data!!.idStatus)
            assertEquals(step.id, dao.getStatus("102")!!.idStatus)
        }
    }

    @Test
    fun aStepTheServerRefusesIsAnErrorAndLeavesTheStoredStatus() = runBlocking {
        manager.changeStatus(WorkingDayStatus.Started, "19.43", "-99.13")

        val refused = manager.changeStatus(WorkingDayStatus.Resumed, "19.43", "-99.13")

        assertEquals(Status.Error("No es posible cambiar la jornada de Iniciada a Reanudada"), refused)
        assertEquals(WorkingDayStatus.Started, Datastore360.getStatusWorkingDay())
    }

    @Test
    fun aLocalReadWithNothingStoredFetchesTheServerStatus() = runBlocking {
        manager.changeStatus(WorkingDayStatus.Started, "19.43", "-99.13")
        assertNull(dao.getStatus())

        val local = manager.getStatus(remote = false)

        assertEquals(WorkingDayStatus.Started.id, (local as Status.Success).data!!.idStatus)
        assertEquals(WorkingDayStatus.Started.id, dao.getStatus()!!.idStatus)
    }

    @Test
    fun monitoringIsSentOnlyDuringTheDay() = runBlocking {
        assertTrue(manager.sendMonitoring("19.43", "-99.13") is Status.Error)
        manager.changeStatus(WorkingDayStatus.Started, "19.43", "-99.13")

        assertTrue(manager.sendMonitoring("19.44", "-99.12") is Status.Success)
    }

    @Test
    fun activitiesAreRegisteredReadAndRemoved() = runBlocking {
        manager.changeStatus(WorkingDayStatus.Started, "19.43", "-99.13")

        assertTrue(manager.registerActivities(listOf("Inventario", "Limpieza")) is Status.Success)
        val registered = (manager.getCurrentActivities() as Status.Success).data!!
        assertEquals(listOf("Inventario", "Limpieza"), registered.map { it.activity })

        assertTrue(manager.removeActivity(registered[0].id) is Status.Success)
        assertEquals(listOf("Limpieza"), (manager.getCurrentActivities() as Status.Success).data!!.map { it.activity })
        assertEquals(Status.Error("La actividad no existe"), manager.removeActivity(registered[0].id))
    }

    @Test
    fun aDelayIsApprovedAnotherDeclinedAndNoneAnsweredTwice() = runBlocking {
        assertTrue(manager.processDelayedAccessRequest("inc-1", approved = true) is Status.Success)
        assertTrue(manager.processDelayedAccessRequest("inc-2", approved = false) is Status.Success)

        assertEquals(Status.Error("No fue posible enviar su solicitud"), manager.processDelayedAccessRequest("inc-1", approved = false))
    }
}
