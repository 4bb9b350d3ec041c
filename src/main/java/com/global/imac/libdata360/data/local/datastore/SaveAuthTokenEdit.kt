package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

// The auth token is stored under the AUTH_TOKEN key.
internal fun saveAuthTokenEdit(data: MutablePreferences,
                       authToken: String
) {
    // An empty authToken is still written, replacing any earlier stored token.
    data[UserDataStoreModel.PreferencesKeys.AUTH_TOKEN] = authToken
}
