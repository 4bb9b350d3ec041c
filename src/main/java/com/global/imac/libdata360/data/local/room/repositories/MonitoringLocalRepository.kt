/*
 * Wraps MonitoringDao so that every read, update, insert and table clear runs on the IO
 * dispatcher, which lets callers use them from any coroutine. Each method is a separate suspend
 * call, and the only state the methods share is the DAO.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonitoringLocalRepository(private val monitoringDao: MonitoringDao) {

    /**
     * Whatever the DAO returns, including null, goes to the caller unchanged.
     */
    suspend fun getMonitoringEntity(): MonitoringEntity? = withContext(Dispatchers.IO) {
        return@withContext monitoringDao.getMonitoringEntity()
    }

    /**
     * Returns the same object it was given after the DAO call completes, not anything read back
     * from the DAO.
     */
    suspend fun updateMonitoringEntity(monitoringEntity: MonitoringEntity): MonitoringEntity =
        withContext(Dispatchers.IO) {
            monitoringDao.updateMonitoringEntity(monitoringEntity)
            return@withContext monitoringEntity
        }

    suspend fun insert(monitoringEntity: MonitoringEntity): MonitoringEntity =
        withContext(Dispatchers.IO) {
            monitoringDao.insert(monitoringEntity)
            return@withContext monitoringEntity
        }

    suspend fun truncateTable(): Int = withContext(Dispatchers.IO) {
        return@withContext monitoringDao.truncateTable()
    }
}
