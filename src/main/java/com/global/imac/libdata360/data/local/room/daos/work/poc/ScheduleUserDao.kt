package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import kotlinx.coroutines.flow.Flow

/**
 * The week schedule of the user (schedule_user).
 */
@Dao
interface ScheduleUserDao {
    @Delete
    suspend fun delete(scheduleUserEntity: ScheduleUserEntity): Int

    @Update
    suspend fun update(scheduleUserEntity: ScheduleUserEntity): Int

    @Upsert
    suspend fun upsert(scheduleUserEntity: Array<ScheduleUserEntity>)

    @Query("SELECT * FROM schedule_user ORDER BY id")
    suspend fun getAllSchedule(): List<ScheduleUserEntity>

    @Query("SELECT * FROM schedule_user ORDER BY id")
    fun observerSchedule(): Flow<List<ScheduleUserEntity>>
}
