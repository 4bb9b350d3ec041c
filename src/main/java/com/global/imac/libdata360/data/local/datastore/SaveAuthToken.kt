package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

/**
 * Edits getDataAlwaysAvailable's store, not the user store that saveDataUser edits.
 */
internal suspend fun saveAuthToken(
    authToken: String
) = Datastore360.getDataAlwaysAvailable(Datastore360.context).edit {
    saveAuthTokenEdit(it, authToken)
}
