/*
 * Creates and edits locally stored evidences for sub activities. `newEvidence` checks that the sub
 * activity exists, builds a Local-status entity, runs it through
 * `SaveAndEvaluateEvidenceLocalUseCase` and inserts the result. `editEvidence` loads an existing
 * evidence, refuses it unless its status is Local, re-evaluates it with the new file and updates
 * it. Both map the saved entity to a model and wrap it in `Result`. Only the repository write and
 * the model mapping sit inside try, so an exception from the evaluation step reaches the caller.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.app.Application
import android.net.Uri

import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus
import com.global.imac.libdata360.domain.models.work.poc.toActivityEvidenceLocalModel

class AddSubActivityEvidenceLocalUseCase(
    private val context: Application,
    private val subActivityLocalRepository: SubActivityLocalRepository,
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val saveAndEvaluateEvidenceLocalUseCase: SaveAndEvaluateEvidenceLocalUseCase
) {
    /**
     * `Error` covers a missing row, a non-Local status on edit, or an exception during the write.
     * `PersonDetect` is chosen over `Success` whenever the evaluated model has `existPerson` set.
     */
    sealed class Result{
        data class Error(val message: String): com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result()
        class Success(val activityEvidenceLocalModel: com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel): com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result()
        data class PersonDetect(val activityEvidenceLocalModel: com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel, val message: String): com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result()
    }

    suspend fun newEvidence(subActivityId: Long, comment: String, uriLocalFile: Uri): com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result {
        // A failed lookup is treated the same as a missing sub activity
        val subActivity = runCatching { subActivityLocalRepository.getBySubActivityId(subActivityId) }.getOrNull()
            ?: return com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Error("Not exist the sub activity")
        // Only new evidences read `id360` from `Datastore360`. `editEvidence` does not set it
        // itself.
        val id360 = Datastore360.getId360()

        // New evidences start as Local, with no URL yet, no person found and a 0.0 IA percentage.
        val newEntity = ActivityEvidenceLocalEntity(
            localId = null,
            subActivityId = subActivityId,
            id360 = id360,
            url = null,
            fileUri = uriLocalFile.toString(),
            comment = comment,
            statusId = EvidenceStatus.Local.id,
            percentageIA = 0.0,
            error = null,
            existPerson = false,
            createAt = System.currentTimeMillis(),
            updateAt = null
        )
        // The evaluated copy, not `newEntity`, is what gets inserted, so fields such as
        // `existPerson` and `error` come from this step rather than from the defaults above.
        val newEntityEvaluate = saveAndEvaluateEvidenceLocalUseCase(newEntity, uriLocalFile, null,false)
        return try {
            // The model is built from what `insert` returns, not from the value passed in.
            val insertedEntity = evidencesLocalLocalRepository.insert(newEntityEvaluate)

            val entityModel =  insertedEntity.toActivityEvidenceLocalModel()
            // For example, if evaluation sets `existPerson` to true and `error` to null, the
            // message falls back to the `poc_detect_person` string resource. A non-null `error` is
            // used as the message as is.
            if (entityModel.existPerson){
                com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.PersonDetect(entityModel, entityModel.error ?: context.getString(R.string.poc_detect_person))
            }else{
                com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Success(entityModel)
            }
        } catch (e: Exception) {
            // When the exception has no message, `toString()` on the null value yields the text
            // "null".
            com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Error(e.message.toString())
        }
    }

    suspend fun editEvidence(localId: Long, comment: String, uriLocalFile: Uri): com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result {
        // A failed lookup is treated the same as a missing evidence
        val actualEntity = runCatching { evidencesLocalLocalRepository.getByLocalId(localId) }.getOrNull()
            ?: return com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Error("Not exist the evidence")
        // Evidences in any other status stay untouched: no evaluation and no write happen, and
        // `Error` is returned.
        if (actualEntity.statusId != EvidenceStatus.Local.id){
            return com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Error("The evidences doesn't have the status Local")
        }

        val newEntityEvaluate = saveAndEvaluateEvidenceLocalUseCase(actualEntity, uriLocalFile, null, false)
        // `copy` overrides only `comment` and `updateAt`, so every other field, including
        // `fileUri`, is whatever the evaluation returned for the existing entity.
        val newEntity = newEntityEvaluate.copy(
            comment = comment,
            updateAt = System.currentTimeMillis()
        )
        return try {
            evidencesLocalLocalRepository.update(newEntity)

            // `update` gives back nothing that is used here, so the model reflects the in-memory
            // entity that was written.
            val entityModel =  newEntity.toActivityEvidenceLocalModel()
            if (entityModel.existPerson){
                com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.PersonDetect(entityModel, entityModel.error ?: context.getString(
                                        R.string.poc_detect_person))
            }else{
                com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Success(entityModel)
            }
        } catch (e: Exception) {
            com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase.Result.Error(e.message.toString())
        }
    }
}
