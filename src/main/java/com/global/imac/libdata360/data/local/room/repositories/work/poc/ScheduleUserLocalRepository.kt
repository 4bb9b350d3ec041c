/*
 * Thin suspend wrapper over ScheduleUserDao in which each method forwards to one DAO call. Both
 * insert overloads pack their input into an array for the DAO's upsert, and observerSchedule hands
 * back the DAO's Flow unchanged.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import kotlinx.coroutines.flow.Flow

class ScheduleUserLocalRepository(private val scheduleUserDao: ScheduleUserDao) {

    suspend fun  insert(scheduleUserEntity: ScheduleUserEntity) {
        scheduleUserDao.upsert(arrayOf(scheduleUserEntity))
    }

    /**
     * The list is copied into an array and passed as a single array argument, not spread as
     * separate elements.
     */
    suspend fun  insert(scheduleUserEntityList: List<ScheduleUserEntity>) {
        scheduleUserDao.upsert(scheduleUserEntityList.toTypedArray())
    }

    suspend fun  update(scheduleUserEntity: ScheduleUserEntity) = scheduleUserDao.update(scheduleUserEntity)

    suspend fun  delete(scheduleUserEntity: ScheduleUserEntity) = scheduleUserDao.delete(scheduleUserEntity)

    suspend fun getAllSchedule(): List<ScheduleUserEntity> = scheduleUserDao.getAllSchedule()

    /**
     * This is not suspend, so it can be called outside a coroutine, and the Flow must be collected
     * to receive lists.
     */
    fun  observerSchedule(): Flow<List<ScheduleUserEntity>> = scheduleUserDao.observerSchedule()
}
