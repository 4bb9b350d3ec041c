/*
 * Keeps activity evidence rows in local storage through the evidence DAO, which every method
 * calls. Most methods hand their arguments straight to the DAO and return its result. Only insert
 * does more: it checks for a stored row first, then either updates it or inserts a new one, and
 * returns the entity with the local id it is stored under. Reads and deletes are keyed by local id
 * or by sub-activity id.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

class ActivityEvidencesLocalLocalRepository(private val activityEvidencesLocalDao: ActivityEvidencesLocalDao) {

    // Updates the entity when one with the same local id is already stored, otherwise inserts it
    suspend fun insert(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): ActivityEvidenceLocalEntity {
        // The !! throws when localId is null, and runCatching turns that, and any DAO failure,
        // into null. So an entity without a local id always takes the insert path below.
        val entitySaved = runCatching { activityEvidencesLocalDao.getByLocalId(activityEvidenceLocalEntity.localId!!) }.getOrNull()
        if (entitySaved != null) {
            // The row count from update is dropped, and the caller gets back the same instance it
            // passed in.
            activityEvidencesLocalDao.update(activityEvidenceLocalEntity)
            return activityEvidenceLocalEntity
        }
        // The DAO's Long result is used as the row's new local id.
        val id = activityEvidencesLocalDao.insert(activityEvidenceLocalEntity)
        // copy builds a new instance, so the caller's object keeps its old localId. Example: an
        // entity with localId null stored as row 42 comes back with localId 42.
        return activityEvidenceLocalEntity.copy(localId = id)
    }

    suspend fun insertAll(subActivityEvidences: List<ActivityEvidenceLocalEntity>) {
        // The DAO takes an array, so the list is converted here. An empty list is passed on as an
        // empty array.
        activityEvidencesLocalDao.insertAll(subActivityEvidences.toTypedArray())
    }

    suspend fun update(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int {
        return activityEvidencesLocalDao.update(activityEvidenceLocalEntity)
    }

    suspend fun delete(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int {
        return activityEvidencesLocalDao.delete(activityEvidenceLocalEntity)
    }

    suspend fun deleteAllWithoutStatusLocalBySubActivityList(subActivityIds: List<Long>): Int {
        return activityEvidencesLocalDao.deleteAllWithoutStatusLocalBySubActivity(subActivityIds)
    }

    suspend fun deleteOnlyStatusLocalBySubActivityId(subActivityId: Long): Int {
        return activityEvidencesLocalDao.deleteOnlyStatusLocalBySubActivityId(subActivityId)
    }

    suspend fun getByLocalId(localId: Long): ActivityEvidenceLocalEntity? {
        return activityEvidencesLocalDao.getByLocalId(localId)
    }

    suspend fun getBySubActivityAndStatusLocal(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
        return activityEvidencesLocalDao.getBySubActivityAndStatusLocal(subActivityId)
    }

    suspend fun getBySubActivity(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
        return activityEvidencesLocalDao.getBySubActivity(subActivityId)
    }

    /**
     * Only the status id and percentage of the row with this localId are passed to the DAO, and
     * its Int result is returned as is.
     */
    suspend fun updateStatusIA(localId: Long, evidenceStatusId: Long, percentageIA: Double): Int {
        return activityEvidencesLocalDao.updateStatusIA(localId, evidenceStatusId, percentageIA)
    }
}
