package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import kotlinx.coroutines.flow.Flow

/**
 * Evidences of each traceability step (activity_traceability_evidence).
 */
@Dao
interface ActivityTraceabilityEvidenceDao {
    @Delete
    suspend fun delete(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int

    @Update
    suspend fun update(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int

    @Upsert
    suspend fun insertAll(activityTraceabilityEvidenceEntity: Array<ActivityTraceabilityEvidenceEntity>): List<Long>

    @Upsert
    suspend fun upsert(activityTraceabilityEvidenceEntity: Array<ActivityTraceabilityEvidenceEntity>)

    @Query("SELECT * FROM activity_traceability_evidence ORDER BY traceability_id")
    suspend fun getAll(): List<ActivityTraceabilityEvidenceEntity>

    @Query("SELECT * FROM activity_traceability_evidence ORDER BY traceability_id")
    fun observerAll(): Flow<List<ActivityTraceabilityEvidenceEntity>>

    @Query("SELECT * FROM activity_traceability_evidence ORDER BY traceability_id")
    fun pagingAll(): PagingSource<Int, ActivityTraceabilityEvidenceEntity>

    @Query("SELECT * FROM activity_traceability_evidence WHERE traceability_id = :traceabilityId ORDER BY traceability_id")
    fun observerByTraceabilityId(traceabilityId: Long): Flow<List<ActivityTraceabilityEvidenceEntity>>

    @Query("DELETE FROM activity_traceability_evidence")
    suspend fun truncate(): Int
}
