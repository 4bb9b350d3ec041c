package com.global.imac.libdata360.data.local.room.workingday.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity

/**
 * Working-day status per user (status_working_day_table).
 */
@Dao
interface WorkingDayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(statusWorkingDayEntity: StatusWorkingDayEntity)

    @Update
    suspend fun update(statusWorkingDayEntity: StatusWorkingDayEntity): Int

    @Query("SELECT * FROM status_working_day_table LIMIT 1")
    suspend fun getStatus(): StatusWorkingDayEntity?

    @Query("SELECT * FROM status_working_day_table WHERE id360 =:id360")
    suspend fun getStatus(id360: String): StatusWorkingDayEntity?

    @Query("DELETE FROM status_working_day_table")
    suspend fun truncateTable(): Int
}
