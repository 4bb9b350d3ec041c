package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity

/**
 * The monitoring record of the user (monitoring_table); a second insert with the same id fails.
 */
@Dao
interface MonitoringDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(monitoringEntity: MonitoringEntity)

    @Update
    suspend fun updateMonitoringEntity(monitoringEntity: MonitoringEntity): Int

    @Query("SELECT * FROM monitoring_table LIMIT 1")
    suspend fun getMonitoringEntity(): MonitoringEntity?

    @Query("DELETE FROM monitoring_table")
    suspend fun truncateTable(): Int
}
