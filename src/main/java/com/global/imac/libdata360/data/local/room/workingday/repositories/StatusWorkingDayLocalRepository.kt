package com.global.imac.libdata360.data.local.room.workingday.repositories

import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity

/**
 * The stored working-day status; one row per user, replaced by each new status.
 */
class StatusWorkingDayLocalRepository(private val workingDayDao: WorkingDayDao) {

    suspend fun insert(statusWorkingDayEntity: StatusWorkingDayEntity) = workingDayDao.insert(statusWorkingDayEntity)

    suspend fun getStatus(): StatusWorkingDayEntity? = workingDayDao.getStatus()
}
