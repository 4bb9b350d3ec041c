/*
 * Decides whether a stored session exists, needing both a local profile and a non-empty id360;
 * otherwise it clears the datastore and database and answers false.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository

class UserHaveActiveSessionUseCase(
    private val profile360LocalRepository: Profile360LocalRepository,
    private val clearDataStoreAndDatabaseUseCase: ClearDataStoreAndDatabaseUseCase,
) {
    suspend operator fun invoke(): Boolean {
        return try {
            // A failed profile read becomes null, so it leads to clearing rather than to the
            // catch.
            val profile360 = kotlin.runCatching { profile360LocalRepository.getProfile360() }.getOrNull()

            if (profile360 != null && Datastore360.getDataUser().id360.isNotEmpty()) {
                true
            } else {
                clearDataStoreAndDatabaseUseCase()
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }
}
