/*
 * Loads the stored evidence records for one sub-activity from the repository and converts each one
 * to a domain model.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.toActivityEvidenceLocalModel

class GetSubActivityEvidencesLocalUseCase(
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository
) {
    suspend fun getBySubActivityId(
        subActivityId: Long,
        statusLocal: Boolean = false
    ): List<ActivityEvidenceLocalModel> {
        // Any exception from the query or the conversion is swallowed and gives an empty list, so
        // callers cannot tell a failure apart from having no evidence.
        return runCatching {
            // statusLocal defaults to false, which runs the query without the local-status filter.
            if (statusLocal) {
                evidencesLocalLocalRepository.getBySubActivityAndStatusLocal(subActivityId).map {
                    it.toActivityEvidenceLocalModel()
                }
            } else {
                evidencesLocalLocalRepository.getBySubActivity(subActivityId).map {
                    it.toActivityEvidenceLocalModel()
                }
            }
        }.getOrElse { arrayListOf() }
    }
}
