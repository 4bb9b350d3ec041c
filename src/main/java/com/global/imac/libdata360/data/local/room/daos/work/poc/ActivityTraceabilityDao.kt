package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import kotlinx.coroutines.flow.Flow

/**
 * Traceability steps of each activity (activity_traceability), newest first.
 */
@Dao
interface ActivityTraceabilityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(activityTraceabilityEntity: Array<ActivityTraceabilityEntity>): List<Long>

    @Delete
    suspend fun delete(activityTraceabilityEntity: ActivityTraceabilityEntity): Int

    @Update
    suspend fun update(activityTraceabilityEntity: ActivityTraceabilityEntity): Int

    @Upsert
    suspend fun upsert(activityTraceabilityEntity: Array<ActivityTraceabilityEntity>)

    @Query("SELECT * FROM activity_traceability WHERE id = :id")
    suspend fun getById(id: Long): ActivityTraceabilityEntity?

    @Query("SELECT * FROM activity_traceability ORDER BY traceability_date_time_millis DESC")
    fun observerAll(): Flow<List<ActivityTraceabilityEntity>>

    @Query("SELECT * FROM activity_traceability ORDER BY traceability_date_time_millis DESC")
    fun pagingAll(): PagingSource<Int, ActivityTraceabilityEntity>

    @Query("SELECT * FROM activity_traceability WHERE activity_id = :activityId ORDER BY traceability_date_time_millis DESC")
    fun observerByActivityId(activityId: Long): Flow<List<ActivityTraceabilityEntity>>

    @Query("SELECT * FROM activity_traceability WHERE activity_id = :activityId ORDER BY traceability_date_time_millis DESC")
    fun pagingByActivityId(activityId: Long): PagingSource<Int, ActivityTraceabilityEntity>
}
