package com.global.imac.libdata360.domain.usecases.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesSerializer

/**
 * The password and login token, kept encrypted (EncryptedPreferencesSerializer). DataStore allows
 * one instance per file, so every form below hands out this one.
 */
val Context.encryptedPreferences: DataStore<EncryptedPreferencesModel> by dataStore(
    "encrypted_preferences",
    EncryptedPreferencesSerializer
)

@JvmName("encryptedPreferencesOf")
fun getEncryptedPreferences(context: Context) = context.encryptedPreferences

@JvmName("encryptedPreferencesOfReceiver")
fun Context.getEncryptedPreferences() = encryptedPreferences
