/*
 * Stores a device module id in the user data store, replacing any earlier value under the same
 * preference key.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import kotlinx.coroutines.CoroutineScope

/**
 * DataStore's edit applies the block atomically and suspends until the change is written, then
 * returns the updated Preferences.
 */
suspend fun CoroutineScope.saveDeviceModuleId(deviceModuleId: String) = Datastore360.getUserDataStore(Datastore360.context).edit{ dataUser ->
    dataUser[UserDataStoreModel.PreferencesKeys.ID_MODULE_DEVICE] = deviceModuleId
}
