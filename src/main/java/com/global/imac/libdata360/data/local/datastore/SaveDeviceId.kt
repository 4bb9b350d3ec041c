/*
 * Overwrites the device id in the user store within a single DataStore edit.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

internal suspend fun saveDeviceId(
    deviceId: String
) = Datastore360.getUserDataStore(Datastore360.context).edit {
    saveDeviceIdEdit(it, deviceId)
}
