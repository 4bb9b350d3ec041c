/*
 * Stores an IA status and percentage on a sub-activity's latest evidence whose status is not
 * Local, returning a Result instead of throwing.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

class UpdateStatusEvidenceIAUseCase(
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository
) {
    suspend operator fun invoke(subActivityId: Long, evidenceStatusId: Long, percentageIA: Double): Result<Unit> {

        return try {

            // Takes the last match in repository order; if none exists, an Error is returned.
            val lastEvidence = evidencesLocalLocalRepository.getBySubActivity(subActivityId).lastOrNull { it.statusId != EvidenceStatus.Local.id.toLong() }
                ?: return Result.Error("This Sub Activity doesn't have evidences")

            evidencesLocalLocalRepository.updateStatusIA(lastEvidence.localId!!, evidenceStatusId, percentageIA)
            Result.Success(Unit)

        } catch (e: Exception) {
            // Any exception, including a null localId, becomes an Error; a missing message yields
            // the text "null".
            Result.Error(e.message.toString())
        }

    }
}
