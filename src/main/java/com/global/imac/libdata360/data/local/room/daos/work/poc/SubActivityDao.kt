package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

/**
 * Sub-activities of each activity (sub_activities).
 */
@Dao
interface SubActivityDao {
    @Delete
    suspend fun delete(subActivityEntity: SubActivityEntity): Int

    @Update
    suspend fun update(subActivityEntity: SubActivityEntity): Int

    @Upsert
    suspend fun upsert(vararg subActivityEntity: SubActivityEntity)

    @Query("SELECT * FROM sub_activities WHERE id = :subActivityId LIMIT 1")
    suspend fun getBySubActivityId(subActivityId: Long): SubActivityEntity

    @Query("SELECT activity_id FROM sub_activities WHERE id = :subActivityId LIMIT 1")
    suspend fun getActivityIdBySubActivityId(subActivityId: Long): Long

    @Query("DELETE FROM sub_activities WHERE activity_id = :activityId")
    suspend fun deleteByActivityId(activityId: Long): Int
}
