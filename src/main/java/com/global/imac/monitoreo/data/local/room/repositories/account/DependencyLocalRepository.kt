/*
 * Wraps DependencyDao so that every read, insert and truncate runs on Dispatchers.IO. Callers can
 * therefore invoke these suspend functions from main-thread coroutines.
 */
package com.global.imac.monitoreo.data.local.room.repositories.account

import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao
import com.global.imac.monitoreo.data.local.room.entities.account.DependencyEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DependencyLocalRepository @Inject constructor(
    private val dependencyDao: DependencyDao
) {
    /**
     * Passes on whatever the DAO returns, including null when it returns no row.
     */
    suspend fun get(): DependencyEntity? = withContext(Dispatchers.IO) {
        return@withContext dependencyDao.getDependency()
    }

    suspend fun insert(
        dependencyEntity: DependencyEntity,
        deletedBefore: Boolean = false
    ): DependencyEntity {
        return withContext(Dispatchers.IO) {
            // With deletedBefore=true the table is cleared before inserting, inside the same IO
            // block, so the new row replaces any earlier ones.
            if (deletedBefore) {
                dependencyDao.truncateTable()
            }
            dependencyDao.insert(dependencyEntity)
            // Returns the caller's own object, not a row read back from the table.
            dependencyEntity
        }
    }

    suspend fun truncateTable(): Int = withContext(Dispatchers.IO) {
        return@withContext dependencyDao.truncateTable()
    }

}
