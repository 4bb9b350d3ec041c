/*
 * Singleton that gives BaseEncryptedSharedPreferences an all-null model factory as default plus
 * the generated EncryptedPreferencesModel serializer.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.domain.sharedPreferences.BaseEncryptedSharedPreferences

object EncryptedPreferencesSerializer : BaseEncryptedSharedPreferences<EncryptedPreferencesModel>(
    { EncryptedPreferencesModel() },
    EncryptedPreferencesModel.serializer()
)
