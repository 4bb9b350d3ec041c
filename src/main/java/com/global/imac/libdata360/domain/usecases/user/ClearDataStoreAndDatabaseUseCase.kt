/*
 * Wipes stored user state on the IO dispatcher by resetting encrypted preferences, clearing all
 * Room tables and then clearing the DataStore.
 */
package com.global.imac.libdata360.domain.usecases.user

import android.content.Context

import androidx.datastore.preferences.core.Preferences

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearDataStoreAndDatabaseUseCase(
    private val context: Context,
    private val dataBase360: Database360
) {
    suspend operator fun invoke(): Preferences =
        withContext(Dispatchers.IO) {
            context.encryptedPreferences.updateData {
                // Replacing the stored value with a newly built model resets its fields to their
                // constructor defaults.
                EncryptedPreferencesModel()
            }
            dataBase360.clearAllTables() // Room Database
            // This call stays last because its result is the Preferences value that invoke
            // returns.
            Datastore360.clearAllData() // DataStore
        }
}
