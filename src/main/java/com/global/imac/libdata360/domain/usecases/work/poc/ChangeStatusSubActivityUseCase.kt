/*
 * Changes a sub-activity's status on the server and then refreshes its parent activity from the
 * server. It can report progress with evidences, approve, or decline. Each public method builds a
 * request carrying the id360 read from Datastore360, calls PocRepository, and then runs
 * syncWithServer. Any exception along the way becomes Result.Error with its message, while a sync
 * that only returns an error result is logged. progress first re-evaluates stored evidences that
 * carry an error, and it deletes local evidences only after both the send and the sync succeed.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.app.Application
import android.net.Uri
import android.util.Log
import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ActivityFiltersRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DeclineSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ProgressSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.toActivityEvidenceRequest
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.toActivityEvidenceLocalModel

class ChangeStatusSubActivityUseCase(
    private val context: Application,
    private val pocRepository: PocRepository,
    private val subActivityLocalRepository: SubActivityLocalRepository,
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val saveAndEvaluateEvidenceLocalUseCase: SaveAndEvaluateEvidenceLocalUseCase
) {

    /**
     * Success carries no data. Error carries a message. ErrorEvidences carries the evidences that
     * still fail after re-evaluation, plus a message taken from a string resource.
     */
    sealed class Result {
        class Success : Result()
        data class Error(val message: String) : Result()
        data class ErrorEvidences(
            val evidencesWithError: List<ActivityEvidenceLocalModel>,
            val errorMessage: String
        ) : Result()
    }


    //Set progress to sub activity
    suspend fun progress(subActivityId: Long): Result {
        try {
            // region Volver a evaluar las evidencias locales que tienen error
            val evidencesWithError = arrayListOf<ActivityEvidenceLocalModel>()
            // Each evidence returned here is both checked for errors and mapped into the request
            // body, so this list decides what gets sent.
            val evidences =
                evidencesLocalLocalRepository.getBySubActivityAndStatusLocal(subActivityId)
            val localEvidences = evidences.map { evidenceLocal ->
                var evidenceLocalModel = evidenceLocal
                // Only evidences with a non-blank error are evaluated again. A null fileUri makes
                // the !! throw, and the catch below turns that into Result.Error.
                if (!evidenceLocal.error.isNullOrBlank()) {
                    evidenceLocalModel = saveAndEvaluateEvidenceLocalUseCase(
                        evidenceLocalModel,
                        Uri.parse(evidenceLocal.fileUri!!),
                        evidenceLocal.url,
                        true
                    )
                }
                // This checks the model after re-evaluation, so an evidence whose error cleared is
                // not reported. Every evidence, failing or not, is still mapped into the request
                // list.
                if (!evidenceLocalModel.error.isNullOrBlank()) evidencesWithError.add(
                    evidenceLocalModel.toActivityEvidenceLocalModel()
                )
                evidenceLocalModel.toActivityEvidenceRequest()
            }
            // This check runs before the empty check, so no request is sent when any evidence
            // fails. For example, with three evidences where one still has an error, the result is
            // ErrorEvidences holding that one.
            if (evidencesWithError.isNotEmpty()) return Result.ErrorEvidences(
                evidencesWithError,
                context.getString(R.string.poc_error_evidences)
            )
            // endregion

            //Se necesita agregar al menos 1 evidencia
            if (localEvidences.isEmpty()) return Result.Error("Se necesita agregar al menos 1 evidencia")

            val body = ProgressSubActivityRequest(
                id360 = Datastore360.getId360(),
                subActivityId = subActivityId,
                evidences = localEvidences
            )
            //Enviar evidencias
            pocRepository.progressSubActivity(body)
            // The sync runs before the deletion. If the send or the sync throws, the local
            // evidences are kept.
            syncWithServer(subActivityId)
            //Eliminar evidencias locales
            evidencesLocalLocalRepository.deleteOnlyStatusLocalBySubActivityId(subActivityId)
            return Result.Success()
        } catch (e: Exception) {
            // When the exception has no message, toString() yields the text "null".
            return Result.Error(e.message.toString())
        }
    }

    //Set completed to sub activity
    suspend fun approved(subActivityId: Long): Result {
        try {
            // The sub-activity id is passed in the field named subActivityLocalId.
            val body = ChangeStatusSubActivityRequest(
                id360 = Datastore360.getId360(),
                subActivityLocalId = subActivityId
            )
            //Api call
            pocRepository.approveSubActivity(body)
            syncWithServer(subActivityId)
            return Result.Success()
        } catch (e: Exception) {
            return Result.Error(e.message.toString())
        }
    }

    //Set declined to sub activity
    suspend fun decline(subActivityId: Long, reason: String): Result {
        try {
            val body = DeclineSubActivityRequest(
                id360 = Datastore360.getId360(),
                subActivityId = subActivityId,
                reason = reason
            )
            //Api call
            pocRepository.declineSubActivity(body)
            syncWithServer(subActivityId)
            return Result.Success()
        } catch (e: Exception) {
            return Result.Error(e.message.toString())
        }
    }

    /**
     * A null activity id leaves activityIds empty. An Error result from the sync is only logged
     * and does not change the caller's Success. Exceptions thrown here go to the caller's catch.
     */
    @Throws(Exception::class)
    private suspend fun syncWithServer(subActivityId: Long){
        val activityId = subActivityLocalRepository.getActivityIdBySubActivityId(subActivityId)
        val request = GetActivityFromCollaboratorRequest(
            filters = ActivityFiltersRequest(
                activityIds = listOfNotNull(activityId)
            )
        )
        when (val result = syncCollaboratorActivitiesWithServerUseCase(request)) {
            is com.global.imac.libdata360.domain.models.common.Result.Error -> Log.e(
                "StatusSubActivity", "Error sync server ${result.message}")
            is com.global.imac.libdata360.domain.models.common.Result.Success -> Unit
        }
    }
}
