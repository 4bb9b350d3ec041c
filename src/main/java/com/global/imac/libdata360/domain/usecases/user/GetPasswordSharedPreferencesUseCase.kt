/*
 * Returns a single snapshot of the encrypted preferences, read through the application context.
 */
package com.global.imac.libdata360.domain.usecases.user

import android.app.Application
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import kotlinx.coroutines.flow.first

class GetPasswordSharedPreferencesUseCase(private val application: Application) {

    suspend operator fun invoke(): EncryptedPreferencesModel {
        val applicationContext = application.applicationContext
        val encryptedDataStore = getEncryptedPreferences(applicationContext)
        // first() takes the store's current value and stops collecting, so later changes are not
        // observed.
        return encryptedDataStore.data.first()
    }
}
