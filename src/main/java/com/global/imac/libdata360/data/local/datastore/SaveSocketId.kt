/*
 * Stores a socket id under its key, replacing any earlier value.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import kotlinx.coroutines.CoroutineScope

/**
 * Like the Firebase token, this goes into the getDataAlwaysAvailable store. The call suspends
 * until DataStore has written the change.
 */
suspend fun CoroutineScope.saveSocketId(socketId: String) = Datastore360.getDataAlwaysAvailable(Datastore360.context).edit{ dataUser ->
    dataUser[UserDataStoreModel.PreferencesKeys.SOCKET_ID] = socketId
}
