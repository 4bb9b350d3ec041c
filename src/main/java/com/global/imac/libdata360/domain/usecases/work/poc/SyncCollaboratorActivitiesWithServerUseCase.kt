/*
 * Pulls a collaborator's activities from the server through PocRepository and mirrors them into
 * the local Room repositories. Both invoke overloads lead into syncWithServer. The by-date path
 * first stores the response groups, then reconciles that day's local rows against the server ids;
 * the by-id path fetches directly. Every activity is then split into five lists (activities,
 * sub-activities, their evidences, traceability entries and traceability evidences), which are
 * written in that order. Any exception becomes Result.Error, and on success the value is the
 * number of activities received.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toDayRangeMillis
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorActivityGroupEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toSubActivityEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityEvidenceLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityGroupLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.utils.DateUtils

/**
 * Keeps no state beyond the injected repositories, so each call works only from the request, the
 * server response and Datastore360.
 */
class SyncCollaboratorActivitiesWithServerUseCase(
    private val pocRepository: PocRepository,
    private val collaboratorActivityGroupLocalRepository: CollaboratorActivityGroupLocalRepository,
    private val collaboratorActivityLocalRepository: CollaboratorActivityLocalRepository,
    private val subActivityLocalRepository: SubActivityLocalRepository,
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val traceabilityLocalRepository: ActivityTraceabilityLocalRepository,
    private val traceabilityEvidenceLocalRepository: ActivityTraceabilityEvidenceLocalRepository,
) {
    /**
     * Date-based sync: fetches the grouped activities for request.date and reconciles that day's
     * local rows before saving.
     */
    suspend operator fun invoke(request: GetActivitiesFromCollaboratorByDateRequest): Result<Int> {
        return syncWithServer(request)
    }

    /**
     * Single-activity sync: skips the group save and the per-day reconciliation, so local rows for
     * other activities are left untouched.
     */
    suspend operator fun invoke(request: GetActivityFromCollaboratorRequest): Result<Int> {
        return syncWithServer(getByIdRequest = request)
    }

    /**
     * Only one of the two requests is used, and the date request wins if both are given. If both
     * are null, the by-id branch throws, and that exception is returned as Result.Error.
     */
    private suspend fun syncWithServer(
        getByDateRequest: GetActivitiesFromCollaboratorByDateRequest? = null,
        getByIdRequest: GetActivityFromCollaboratorRequest? = null,
    ): Result<Int> {
        return try {
            val activitiesServer = if (getByDateRequest != null) {
                val response =
                    pocRepository.getActivitiesFromCollaboratorByDate(getByDateRequest)
//                Guardar el nombre de la categoria
                saveActivityGroup(response)

                // Groups with a null activities list add nothing, so a response made only of such
                // groups reaches the delete branch below. The selected date is parsed with !!, so
                // a null parse result throws and ends in Result.Error.
                val activities =
                    response
                        .flatMap { it.activities ?: listOf() }

                /*
                * Obtengo la fecha seleccionada
                * */
                val selectedDate = DateUtils.dateStringYearMonthDayToDate(
                    getByDateRequest.date
                )!!

                /*
                * Obtengo el rango de la fecha
                * */
                val (startDate, endDate) = selectedDate.toDayRangeMillis()

                /*
                * Obtengo el ID del colaborador
                * */
                val id360 = getByDateRequest.id360.toLongOrZero()

                // With no server activities, all rows for this id360 between the startDate and
                // endDate from toDayRangeMillis are removed.
                if (activities.isEmpty()) {
                    /*
                    * Vamos a borrar los registros que existen para la fecha seleccionada.
                    * */
                    collaboratorActivityLocalRepository.deleteByRangeDateAndId360(
                        id360 = id360,
                        startMillis = startDate, endMillis = endDate
                    )
                } else {
                    /*
                    * Comparo los datos que tengo en mi base de datos con los que el
                    * servicios me devuelve.
                    * */
                    val localActivities =
                        collaboratorActivityLocalRepository.getByIdAndRangeDate(
                            id360 = id360,
                            startMillis = startDate, endMillis = endDate
                        )

                    val serverActivities =
                        activities.map {
                            it.toCollaboratorActivityEntity()
                        }


                    /*
                    * Obtengo los IDs de cada lista de actividades
                    * */
                    val idsA = localActivities.map { it.id }.toSet()
                    val idsB = serverActivities.map { it.id }.toSet()

                    // Example: local ids {1,2,3} and server ids {2,3,4} give onlyInA = {1} and
                    // onlyInB = {4}. Ids 2 and 3, present on both sides, are not deleted here and
                    // reach insertAll below with the server data.
                    val onlyInA = idsA - idsB
                    val onlyInB = idsB - idsA

                    /*
                    * Borra todos los registros que no coinciden.
                    * */
                    (localActivities.filter { it.id in onlyInA } + serverActivities.filter { it.id in onlyInB })
                        .forEach {
                            // One delete call per id, matching on id alone, so the date range and
                            // id360 do not limit it.
                            collaboratorActivityLocalRepository.deleteById(it.id)
                        }
                }

                // The flattened list, not the groups, becomes activitiesServer for the shared
                // persistence steps.
                activities
            } else {
                // The by-id response is used as it is, with no group save and no local comparison.
                pocRepository.getActivityFromCollaborator(
                    getByIdRequest ?: throw Exception("You need give me one request for sync")
                )
            }

            // An empty list ends the sync here with Success(0). On the by-date path, the day's
            // deletions above have already run.
            if (activitiesServer.isEmpty()) {
                return Result.Success(0)
            }

            /*
            * Obtengo el ID del colaborador
            * */
            var id360 = Datastore360.getId360()

            /*
            * Colecciones
            * */
            val activities = mutableListOf<CollaboratorActivityEntity>()
            val subActivities = mutableListOf<SubActivityEntity>()
            // Sub-activity evidences are tagged with idPerson from Datastore360.getId360(), not
            // with the id360 in the request.
            val evidencesSubActivity = mutableListOf<ActivityEvidenceLocalEntity>()
            val traceability = mutableListOf<ActivityTraceabilityEntity>()
            val evidences = mutableListOf<ActivityTraceabilityEvidenceEntity>()

            /*
            * Recorrer las actividades y guardarlas
            * */
            activitiesServer.forEach { activityResponse ->
                activities.add(activityResponse.toCollaboratorActivityEntity())

                /*
                * Recorrer las subactividades
                * */
                activityResponse.subActivities?.forEach { subActivityResponse ->
                    if (subActivityResponse.id != null && subActivityResponse.id > 0) {
                        // Sub-activities with a null id, or an id of zero or below, are dropped
                        // together with all their evidences; for example, ids [5, 0, null] keep
                        // only 5.
                        subActivities.add(subActivityResponse.toSubActivityEntity())

//                        GUARDAMOS LA EVIDENCIA DE LA ACTIVIDAD SI LA TENEMOS
                        subActivityResponse.evidences?.forEach { evidence ->
                            evidencesSubActivity.add(
                                evidence.toActivityEvidenceLocalEntity(
                                    subActivityId = subActivityResponse.id,
                                    idPerson = id360
                                )
                            )
                        }
                    }
                }

                /*
                * Recorrer las trazabilidades
                * */
                activityResponse.traceability?.forEach { traceabilityResponse ->
                    traceability.add(traceabilityResponse.toActivityTraceabilityEntity())

                    //    GUARDAMOS LA EVIDENCIA DE LA ACTIVIDAD - TRAZABILIDAD SI LA TENEMOS
                    traceabilityResponse.evidences?.forEach { evidence ->
                        if (traceabilityResponse.id != null) {
                            // Evidence is kept only when its traceability entry has a non-null id,
                            // because that id becomes traceabilityId. The traceability entry
                            // itself is stored either way.
                            evidences.add(
                                evidence.toActivityTraceabilityEvidenceEntity(
                                    traceabilityId = traceabilityResponse.id
                                )
                            )
                        }
                    }
                }
            }


            /*
            * Persistencia de actividades
            * */
            if (activities.isNotEmpty()) {
                // Activities are written before their children, and each write step is skipped
                // when its list is empty.
                collaboratorActivityLocalRepository.insertAll(activities)
            }

            /*
            * Persistencia de subactividades
            * */
            if (subActivities.isNotEmpty()) {
                subActivityLocalRepository.upsertAll(subActivities)
            }

            /*
            * Persistencia de evidencias de las subactividades
            * */
            if (evidencesSubActivity.isNotEmpty()) {
//                Borrar todas las evidencias del servidor y conservar solo las evidencias de origen local.
                val subActivitiesIds = evidencesSubActivity.map { it.subActivityId }.distinct()
                // Only sub-activities that received at least one evidence in this response are
                // cleared. A sub-activity whose server evidence list is null or empty keeps its
                // stored evidences.
                evidencesLocalLocalRepository.deleteAllWithoutStatusLocalBySubActivityList(
                    subActivityIds = subActivitiesIds
                )
                // The insert runs after the delete so that the new server evidences are not
                // removed by it.
                evidencesLocalLocalRepository.insertAll(evidencesSubActivity)
            }

            /*
            * Persistencia de trazabilidad
            * */
            if (traceability.isNotEmpty()) {
                traceabilityLocalRepository.insert(traceability)
            }

            /*
            * Persistencia de evidencia de trazabilidad
            * */
            if (evidences.isNotEmpty()) {
                // Traceability evidences go through truncateInsert, unlike the per-sub-activity
                // delete used for sub-activity evidences.
                traceabilityEvidenceLocalRepository.truncateInsert(evidences)
            }

            // Counts the activities received from the server, whichever request was used, not the
            // rows changed.
            Result.Success(activities.size)
        } catch (e: Exception) {
            // A null exception message becomes the text "null" through Kotlin's toString on a
            // nullable value.
            Result.Error(e.message.toString())
        }
    }

    /**
     * Maps each response group to a group entity and inserts them all in one call; an empty
     * response writes nothing. Called only on the by-date path, before the activities are
     * flattened.
     */
    private suspend fun saveActivityGroup(groups: List<ActivitiesFromCollaboratorResponse>) {
        val activitiesGroup = groups.map {
            it.toCollaboratorActivityGroupEntity()
        }

        if (activitiesGroup.isNotEmpty()) {
            collaboratorActivityGroupLocalRepository.insert(activitiesGroup)
        }
    }
}
