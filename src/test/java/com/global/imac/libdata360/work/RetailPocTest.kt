package com.global.imac.libdata360.work

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.socket.manager.retail.poc.ActionPoc
import com.global.imac.libdata360.data.socket.manager.retail.poc.PocSocketManager
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusActivity
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusSubActivity
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityTypeCatalog
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ActivitiesStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetActivitiesWithoutAssigningUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCatalogsPocUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetGenericKpisBossUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetKpiCollaboratorsActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetWeekScheduleUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCatalogsPocWithServerUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.standin.StandInBackend
import com.google.gson.JsonParser
import java.io.File
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The POC working day, the collaborators' activities and their status, KPIs, schedule and catalogs, and the POC
 * socket, against the stand-in's seeded store (manager 100, collaborators 101 and 102), each person logged in with the
 * e-mail and password seed.json gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class RetailPocTest {
    @get:Rule val backend = StandInBackend()
    private inline fun <reified T : Any> koin(): T = getKoin().get()

    private fun signIn(id360: String) = startWorkKoin(ApplicationProvider.getApplicationContext(), backend.server, id360)

    @After
    fun stop() = stopWorkKoin()

    private suspend fun syncMyDay(): Result<Int> = koin<SyncCollaboratorActivitiesWithServerUseCase>()(
        GetActivitiesFromCollaboratorByDateRequest("101", Date().toYearMonthDayString(), TimeZone.getDefault().id, true)
    )

    private suspend fun storedState(activityId: Long) = koin<CollaboratorActivityDao>().getByActivityId(activityId)!!.stateId.toLong()

    @Test
    fun thePocWorkingDayStartsAndFinishes() = runBlocking {
        signIn("101")
        val manager = koin<WorkingDayPocManager>()
        assertEquals(WorkingDayStatus.Without.id, (manager.getStatus(true) as Status.Success).data!!.idStatus)

        assertEquals(Status.Success(WorkingDayStatus.Started), manager.changeStatus(WorkingDayStatus.Started, "19.4", "-99.1"))
        assertEquals("Iniciada", (manager.getStatus(true) as Status.Success).data!!.status)
        assertEquals(Status.Success(WorkingDayStatus.Finished), manager.changeStatus(WorkingDayStatus.Finished, "19.4", "-99.1"))

        assertEquals(Status.Error("No tiene una jornada iniciada"), manager.changeStatus(WorkingDayStatus.Finished, "19.4", "-99.1"))
        assertTrue(manager.changeStatus(WorkingDayStatus.Paused, "19.4", "-99.1") is Status.Error)
    }

    @Test
    fun theActivitiesOfTheDaySyncIntoRoomAndAreObservedByFilter() = runBlocking {
        signIn("100")
        val groups = withTimeout(30_000) {
            koin<GetCollaboratorActivitiesUseCase>().byFilter(ActivityFilter.TotalActivities(Date()))
                .first { list -> list.sumOf { (it as ActivitiesStatus.Pending).collaborators.sumOf { c -> c.activities.size } } == 3 }
        }
        val pending = (groups.single() as ActivitiesStatus.Pending).collaborators
        assertEquals(mapOf(101L to listOf(1L, 2L), 102L to listOf(3L)), pending.associate { c -> c.id360 to c.activities.map { it.id }.sorted() })

        val byType = withTimeout(30_000) {
            koin<GetCollaboratorActivitiesUseCase>().byFilter(ActivityFilter.RestockingType(Date())).first { it.isNotEmpty() }
        }
        assertEquals(listOf(1L), (byType.single() as ActivitiesStatus.Pending).collaborators.flatMap { c -> c.activities.map { it.id } })
    }

    @Test
    fun anActivityIsStartedAndPausedAndTheStoredOneFollows() = runBlocking {
        signIn("101")
        assertEquals(Result.Success(2), syncMyDay())
        val mine = koin<GetCollaboratorActivitiesUseCase>().getMyActivities(Date()).first()
        assertEquals(listOf("Anaquel 3", "Anaquel 4"), mine.first { it.id == 1L }.subActivities.map { it.subActivityName }.sorted())
        val change = koin<ChangeStatusActivityUseCase>()

        assertTrue(change(1L, ActivityStatusCatalog.Started) is ChangeStatusActivityUseCase.Result.Success)
        assertEquals(ActivityStatusCatalog.Started.id, storedState(1L))
        assertTrue(change(1L, ActivityStatusCatalog.Paused) is ChangeStatusActivityUseCase.Result.Success)
        assertEquals(ActivityStatusCatalog.Paused.id, storedState(1L))

        val again = change(1L, ActivityStatusCatalog.Paused)
        assertEquals(ChangeStatusActivityUseCase.Result.Error("No es posible cambiar la actividad de Pausada a Pausada"), again)
        assertTrue(change(1L, ActivityStatusCatalog.Approved) is ChangeStatusActivityUseCase.Result.Error)
    }

    @Test
    fun aSubActivityIsProgressedWithAnUploadedEvidenceThenApprovedAndAnotherDeclined() = runBlocking {
        signIn("101")
        val poc = LibData360Provider.providePocManager()
        assertEquals(Result.Success(2), poc.syncMyActivities(null))
        assertTrue(poc.changeStatusActivity(ChangeStatusActivity.Start(1)) is ChangeStatusActivityUseCase.Result.Success)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Photos of scikit-image's data (Debian's python3-skimage): a cat (chelsea.png) and a person (astronaut.png).
        fun photo(name: String) = Uri.fromFile(File("src/test/resources/poc/$name").copyTo(File(app.cacheDir, name), overwrite = true))
        val added = poc.addNewActivityEvidence(11, "Anaquel surtido", photo("chelsea.png"))
        val url = (added as AddSubActivityEvidenceLocalUseCase.Result.Success).activityEvidenceLocalModel.url!!
        assertTrue(url, url.startsWith("https://upload-bucket.example/public/mobil/android/poc/"))
        assertTrue(poc.changeStatusSubActivity(ChangeStatusSubActivity.Progress(11)) is ChangeStatusSubActivityUseCase.Result.Success)
        // The local evidence is gone; the one the server now holds came back with the sync.
        assertEquals(listOf(url), poc.getLocalEvidencesBySubActivityId(11, localStatus = false).map { it.url })
        assertTrue(poc.getLocalEvidencesBySubActivityId(11, localStatus = true).isEmpty())
        assertTrue(poc.changeStatusSubActivity(ChangeStatusSubActivity.Approved(11)) is ChangeStatusSubActivityUseCase.Result.Success)

        val withPerson = poc.addNewActivityEvidence(12, "Anaquel surtido", photo("astronaut.png"))
        assertEquals(app.getString(R.string.poc_detect_person), (withPerson as AddSubActivityEvidenceLocalUseCase.Result.PersonDetect).message)
        assertTrue(poc.changeStatusSubActivity(ChangeStatusSubActivity.Progress(12)) is ChangeStatusSubActivityUseCase.Result.ErrorEvidences)
        val retaken = poc.editEvidence(withPerson.activityEvidenceLocalModel.localId, "Anaquel surtido", photo("chelsea.png"))
        assertTrue(retaken is AddSubActivityEvidenceLocalUseCase.Result.Success)
        assertTrue(poc.changeStatusSubActivity(ChangeStatusSubActivity.Progress(12)) is ChangeStatusSubActivityUseCase.Result.Success)
        assertTrue(poc.changeStatusSubActivity(ChangeStatusSubActivity.Decline(12, "Foto borrosa")) is ChangeStatusSubActivityUseCase.Result.Success)
        assertEquals(ActivityStatusCatalog.Declined.id, storedState(1L))
    }

    @Test
    fun kpisScheduleCollaboratorsAndCatalogsAreRead() = runBlocking {
        signIn("100")
        val kpis = (koin<GetGenericKpisBossUseCase>()(Date()) as Result.Success).data
        assertEquals(listOf(2, 4, 3, 1), listOf(kpis.totalCollaborators, kpis.totalTasks, kpis.assignedTasks, kpis.unassignedTasks))
        val perCollaborator = (koin<GetKpiCollaboratorsActivitiesUseCase>()(Date()) as Result.Success).data
        assertEquals(2, perCollaborator.first { it.id360 == 101L }.activityTypes.sumOf { t -> t.activities.sumOf { it.total } })
        val free = (koin<GetActivitiesWithoutAssigningUseCase>()(Date()) as Result.Success).data
        assertEquals(listOf(4L), free.map { it.activityId })

        assertEquals(listOf(101L, 102L), koin<GetCollaboratorsUseCase>().getAll(syncWithServer = true).map { it.id360 }.sorted())
        val observed = withTimeout(30_000) { koin<GetCollaboratorsUseCase>().observer(onWorkingDay = false).first { it.isNotEmpty() } }
        assertEquals(listOf(101L, 102L), observed.map { it.id360 }.sorted())
        val week = withTimeout(30_000) { koin<GetWeekScheduleUseCase>()().first { it.isNotEmpty() } }
        assertEquals(7, week.size)
        assertEquals(1, week.count { it.entryDateTimeMillis == 0L })

        koin<SyncCatalogsPocWithServerUseCase>()()
        assertEquals(7, koin<GetCatalogsPocUseCase>().getActivitiesStatus().size)
        assertEquals(ActivityTypeCatalog.entries.filter { it != ActivityTypeCatalog.UNKNOW }.toSet(), koin<GetCatalogsPocUseCase>().getActivitiesTypes().toSet())
    }

    @Test
    fun aPocSocketEventChangesTheStoredActivity() = runBlocking {
        signIn("101")
        syncMyDay()
        val socket = koin<PocSocketManager>()
        socket.connectSocket(isCollaborator = true)
        withTimeout(30_000) { socket.statusSocket.first { it is WebSocketStatus.Connected } }
        delay(500) // the initialization reply binds the socket to 101

        val action = async { withTimeout(30_000) { socket.actionPocFlow.first() } }
        delay(200)
        // The manager starts the collaborator's activity from another device (its call, as the stand-in takes it).
        val start = backend.server.poc.routes.getValue("company.backend.example/EMPRESAS/API/poc/actividad/iniciar")
        synchronized(backend.server.accounts) { start(JsonParser.parseString("""{"id360":"100","id_actividad":2}""").asJsonObject) }

        val event = action.await() as ActionPoc.ChangeStatusActivity
        assertEquals(2L, event.changeActivityStatusResponse.activityId)
        assertEquals(ActivityStatusCatalog.Started.id, storedState(2L))
        socket.disconnectSocket()
    }
}
