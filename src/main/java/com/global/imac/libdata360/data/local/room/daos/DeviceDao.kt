package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity

/**
 * Devices registered for the user (devices_table); an insert or update with the same deviceId replaces the row.
 */
@Dao
interface DeviceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(device: DeviceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(devices: List<DeviceEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDevice(device: DeviceEntity): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(devices: List<DeviceEntity>): Int

    @Query("SELECT * FROM devices_table")
    suspend fun getAllDevices(): List<DeviceEntity>

    @Query("SELECT * FROM devices_table WHERE device_id =:deviceId")
    suspend fun getDeviceByDeviceId(deviceId: String): List<DeviceEntity>

    @Query("SELECT * FROM devices_table WHERE session_active = 1")
    suspend fun getDevicesWithSessionActive(): List<DeviceEntity>

    @Query("SELECT * FROM devices_table WHERE project_id =:projectId")
    suspend fun getDeviceByProjectId(projectId: String): List<DeviceEntity>

    @Query("DELETE FROM devices_table")
    suspend fun truncateTable(): Int
}
