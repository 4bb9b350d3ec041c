/*
 * Supplies flows of collaborator activities from local storage. getMyActivities watches stored
 * activities with evidences, either all of them or those within one day's range for the current
 * id360, and maps each emission to models. byFilter runs three coroutines at once: a server sync
 * of activities, a server sync of collaborators, and an observer of local collaborator-activity
 * relations that filters them and groups them into status buckets. syncCollaboratorsWithServer
 * inserts into the same local repository the observer reads, so fetched collaborators reach
 * callers only through that observation.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toDayRangeMillis
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date

class GetCollaboratorActivitiesUseCase(
    private val pocRepository: PocRepository,
    private val collaboratorActivityLocalRepository: CollaboratorActivityLocalRepository,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val collaboratorLocalRepository: CollaboratorLocalRepository,
) {

    fun getMyActivities(filterDate: Date?): Flow<List<CollaboratorActivityModel>> = flow {
        // The id is read once per collection, and the flow then stays open for as long as the
        // local source keeps emitting.
        val id360 = Datastore360.getId360()

        val source = if (filterDate != null) {
            // The date becomes a start and end in milliseconds, and that pair bounds the local
            // query.
            val ( startAt, endAt ) = filterDate.toDayRangeMillis()

            collaboratorActivityLocalRepository
                .observerActivitiesWithEvidencesLocalByRangeDate(
                    id360 = id360.toLong(),
                    startMillis = startAt,
                    endMillis = endAt
                )
        } else {
            // With no date, the call takes no id360, so it covers every stored activity with
            // evidences.
            collaboratorActivityLocalRepository.observerActivitiesWithEvidencesLocal()
        }

        emitAll(
            source.map { models -> models.map { it.toCollaboratorActivityModel() } }
        )
    }

    fun byFilter(activityFilter: ActivityFilter): Flow<List<ActivitiesStatus>> {
        return channelFlow {
            // --- Job 1: sincroniza desde servidor ---
            launch {
                val request = activityFilter.buildRequest()
                // This runs in its own child coroutine, so the observer starts without waiting for
                // it; if it throws, the failure cancels the whole channelFlow.
                syncCollaboratorActivitiesWithServerUseCase.invoke(request)
            }

            // --- Job 2: sincronizar COLABORADORES desde backend (para tenerlos en cache) ---
            launch {
                // Its own try/catch keeps a failed backend call from cancelling the other jobs.
                syncCollaboratorsWithServer()
            }

            // --- Job 3: observa cambios locales (colaboradores + actividades) ---
            val observeByFilter = launch {
                collaboratorLocalRepository.observerByActivities()
                    .collect { rel ->
                        rel
                            .map {
                                // Collaborators are converted with the filter applied, and those
                                // left with no activities are dropped before grouping.
                                it.toCollaboratorModel(activityFilter)
                            }
                            .filter { it.activities.isNotEmpty() }
                            .run {
                                // A freshly grouped list is sent on every local emission.
                                send( toActivitiesStatusList() )
                            }
                    }
            }

            awaitClose {
                // Only the observer is cancelled here; the sync jobs are children of the same
                // scope and end with it.
                observeByFilter.cancel()
            }
        }
    }

    fun List<CollaboratorModel>.toActivitiesStatusList(): List<ActivitiesStatus> {
        fun filterCollaboratorsByStatuses(
            vararg statuses: ActivityStatusCatalog
        ): List<CollaboratorModel> {
            // Each collaborator is copied keeping only matching activities, so one can appear in
            // several buckets. For example, a collaborator with one Started and one Approved
            // activity shows up in Progress holding only the Started one, and in Approved holding
            // only the Approved one.
            return map { collaborator ->
                collaborator.copy(
                    activities = collaborator.activities.filter { activity ->
                        activity.activityStatus in statuses
                    }
                )
            }
                .filter { it.activities.isNotEmpty() }
        }

        // Started, Paused and Resumed share one bucket.
        val progress = filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Started,
            ActivityStatusCatalog.Paused,
            ActivityStatusCatalog.Resumed,
        )
        val approved = filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Approved
        )
        val completed = filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Completed,
        )

        val pending = filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Pending,
        )

        val declined = filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Declined,
        )

        // Empty buckets are left out, and the rest keep this fixed order. Activities with any
        // status not named above fall into no bucket.
        return buildList {

            if (progress.isNotEmpty())
                add( ActivitiesStatus.Progress(progress) )

            if (approved.isNotEmpty())
                add( ActivitiesStatus.Approved(approved) )

            if (completed.isNotEmpty())
                add( ActivitiesStatus.Completed(completed) )

            if (pending.isNotEmpty())
                add( ActivitiesStatus.Pending(pending) )

            if (declined.isNotEmpty())
                add( ActivitiesStatus.Declined(declined) )
        }

    }

    suspend fun syncCollaboratorsWithServer() {
        try {
            val id360 = Datastore360.getId360()
            val response = pocRepository.getAllCollaborators(id360)

            val entities = response.map { it.toCollaboratorEntity() }
            collaboratorLocalRepository.insert(entities)
        } catch (ex: Exception) {
            // Errors are only printed, so the caller gets no signal and local data stays as it
            // was.
            ex.printStackTrace()
        }
    }

}
