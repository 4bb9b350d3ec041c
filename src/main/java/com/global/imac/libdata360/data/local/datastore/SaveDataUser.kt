/*
 * Writes the user fields into the user store in one edit. After that, it saves the Firebase token
 * and socket id through Datastore360, but only when they are non-empty.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

internal suspend fun saveDataUser(
    userDataStore: UserDataStoreModel
) {
    Datastore360.getUserDataStore(Datastore360.context).edit {
        saveDataUserEdit(it, userDataStore)
    }
    if (userDataStore.firebaseToken.isNotEmpty()){
        Datastore360.saveFirebaseToken(userDataStore.firebaseToken)
    }
    if (userDataStore.socketId.isNotEmpty()){
        Datastore360.saveSocketId(userDataStore.socketId)
    }
}
