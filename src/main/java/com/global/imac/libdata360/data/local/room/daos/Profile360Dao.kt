package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity

/**
 * The stored profile of the signed-in user (profile360_table).
 */
@Dao
interface Profile360Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile360Entity)

    @Update
    suspend fun updateProfile360(profile360Entity: Profile360Entity): Int

    @Query("SELECT * FROM profile360_table LIMIT 1")
    suspend fun getProfile360(): Profile360Entity?

    @Query("DELETE FROM profile360_table")
    suspend fun truncateTable(): Int
}
