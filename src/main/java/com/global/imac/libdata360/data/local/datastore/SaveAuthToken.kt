package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

/**
 * Edits the user store, where dataUser reads the auth token.
 */
internal suspend fun saveAuthToken(
    authToken: String
) = Datastore360.getUserDataStore(Datastore360.context).edit {
    saveAuthTokenEdit(it, authToken)
}
