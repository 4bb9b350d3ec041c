/*
 * Wraps a DeviceDao so that each device query and write runs on the IO dispatcher, which lets
 * callers suspend from any coroutine context. The write methods return the same entities they were
 * given, not rows read back from storage.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DevicesLocalRepository(private val deviceDao: DeviceDao) {

    suspend fun getAllDevices(): List<DeviceEntity> =
        withContext(Dispatchers.IO) { deviceDao.getAllDevices() }

    /**
     * Returns a list rather than a single entity, so callers must handle zero or several matches
     * for one device id.
     */
    suspend fun getDeviceByDeviceId(deviceId: String): List<DeviceEntity> =
        withContext(Dispatchers.IO) { deviceDao.getDeviceByDeviceId(deviceId) }

    suspend fun getDevicesWithSessionActive(): List<DeviceEntity> =
        withContext(Dispatchers.IO) { deviceDao.getDevicesWithSessionActive() }

    suspend fun getDeviceByProjectId(projectId: String): List<DeviceEntity> =
        withContext(Dispatchers.IO) { deviceDao.getDeviceByProjectId(projectId) }

    suspend fun updateDevice(device: DeviceEntity): DeviceEntity =
        withContext(Dispatchers.IO) {
            deviceDao.updateDevice(device)
            device
        }

    suspend fun updateAll(devices: List<DeviceEntity>): List<DeviceEntity> =
        withContext(Dispatchers.IO) {
            deviceDao.updateAll(devices)
            devices
        }

    suspend fun insert(device: DeviceEntity): DeviceEntity =
        withContext(Dispatchers.IO) {
            deviceDao.insert(device)
            device
        }

    /**
     * This list overload of insert delegates to insertAll in a single DAO call.
     */
    suspend fun insert(devices: List<DeviceEntity>): List<DeviceEntity> =
        withContext(Dispatchers.IO) {
            deviceDao.insertAll(devices)
            devices
        }

    /**
     * Passes through the Int from the DAO's truncateTable unchanged.
     */
    suspend fun truncateTable(): Int = withContext(Dispatchers.IO) { deviceDao.truncateTable() }

}
