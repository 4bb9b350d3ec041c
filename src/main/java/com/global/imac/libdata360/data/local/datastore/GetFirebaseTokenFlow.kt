package com.global.imac.libdata360.data.local.datastore

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Flow of the stored Firebase token, or an empty string when none is stored.
 */
fun Datastore360.getFirebaseToken(): Flow<String> =
    Datastore360.getDataAlwaysAvailable(Datastore360.context).data.map {
        // Re-emits on every change to the always-available store, not only when this token changes.
        it[UserDataStoreModel.PreferencesKeys.FIREBASE_TOKEN].orEmpty()
    }
