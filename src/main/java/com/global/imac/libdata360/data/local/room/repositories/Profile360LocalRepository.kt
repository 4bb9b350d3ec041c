/*
 * Moves every Profile360Dao call onto the IO dispatcher and exposes each one as a suspend
 * function. The methods keep no state of their own and can be called in any order.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Profile360LocalRepository(private val profile360Dao: Profile360Dao) {

    /**
     * A null result from the DAO is passed straight through.
     */
    suspend fun getProfile360(): Profile360Entity? = withContext(Dispatchers.IO) {
        return@withContext profile360Dao.getProfile360()
    }

    suspend fun updateProfile360(profile360Entity: Profile360Entity): Profile360Entity =
        withContext(Dispatchers.IO) {
            profile360Dao.updateProfile360(profile360Entity)
            return@withContext profile360Entity
        }

    /**
     * Gives back the argument itself once the DAO insert returns, so nothing the DAO might produce
     * reaches the caller.
     */
    suspend fun insert(profile360Entity: Profile360Entity): Profile360Entity =
        withContext(Dispatchers.IO) {
            profile360Dao.insert(profile360Entity)
            return@withContext profile360Entity
        }

    /**
     * The Int comes directly from the DAO's truncateTable.
     */
    suspend fun truncateTable(): Int = withContext(Dispatchers.IO) {
        return@withContext profile360Dao.truncateTable()
    }
}
