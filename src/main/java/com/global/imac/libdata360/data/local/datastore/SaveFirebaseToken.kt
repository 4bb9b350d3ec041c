/*
 * Stores a Firebase token under its key, replacing any earlier value.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import kotlinx.coroutines.CoroutineScope

/**
 * Writes go to the store returned by getDataAlwaysAvailable, not the user data store. Edit
 * suspends until the change is written.
 */
suspend fun CoroutineScope.saveFirebaseToken(firebaseToken: String) = Datastore360.getDataAlwaysAvailable(Datastore360.context).edit{ dataUser ->
    dataUser[UserDataStoreModel.PreferencesKeys.FIREBASE_TOKEN] = firebaseToken
}
