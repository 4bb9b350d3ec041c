package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

/**
 * Evidences of sub-activities kept on this device (sub_activity_evidence_local); status_id -1 marks
 * an evidence that is only local.
 */
@Dao
interface ActivityEvidencesLocalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(activityEvidenceLocalEntity: Array<ActivityEvidenceLocalEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Long

    @Delete
    suspend fun delete(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int

    @Update
    suspend fun update(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int

    @Query("SELECT * FROM sub_activity_evidence_local WHERE local_id = :localId LIMIT 1")
    suspend fun getByLocalId(localId: Long): ActivityEvidenceLocalEntity?

    @Query("SELECT * FROM sub_activity_evidence_local WHERE sub_activity_id = :subActivityId AND status_id = -1")
    suspend fun getBySubActivityAndStatusLocal(subActivityId: Long): List<ActivityEvidenceLocalEntity>

    @Query("SELECT * FROM sub_activity_evidence_local WHERE sub_activity_id = :subActivityId")
    suspend fun getBySubActivity(subActivityId: Long): List<ActivityEvidenceLocalEntity>

    @Query("DELETE FROM sub_activity_evidence_local WHERE status_id != -1 AND sub_activity_id IN (:subActivityId)")
    suspend fun deleteAllWithoutStatusLocalBySubActivity(subActivityId: List<Long>): Int

    @Query("DELETE FROM sub_activity_evidence_local WHERE sub_activity_id = :subActivityId AND status_id = -1")
    suspend fun deleteOnlyStatusLocalBySubActivityId(subActivityId: Long): Int

    @Query("UPDATE sub_activity_evidence_local SET status_id = :evidenceStatusId, percentage_ia = :percentageIA WHERE local_id = :localId")
    suspend fun updateStatusIA(localId: Long, evidenceStatusId: Long, percentageIA: Double): Int
}
