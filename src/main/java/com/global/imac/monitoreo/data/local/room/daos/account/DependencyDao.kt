/*
 * Declares three suspend operations on dependency_table: an insert that replaces any row with the
 * same id, a read of at most one row, and a delete of all rows that returns how many were removed.
 */
package com.global.imac.monitoreo.data.local.room.daos.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity

@Dao
interface DependencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dependencyEntity: DependencyEntity)

    /**
     * There is no ORDER BY, so when several rows exist, which one is returned is not defined.
     */
    @Query("SELECT * FROM dependency_table LIMIT 1")
    suspend fun getDependency(): DependencyEntity?

    @Query("DELETE FROM dependency_table")
    suspend fun truncateTable(): Int
}
