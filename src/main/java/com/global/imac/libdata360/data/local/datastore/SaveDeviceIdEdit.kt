/*
 * Sets the device id under DEVICE_ID on mutable preferences; saveDeviceId calls it inside its edit
 * block.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

internal fun saveDeviceIdEdit(dataUser: MutablePreferences,
                     deviceId: String
) {
    dataUser[UserDataStoreModel.PreferencesKeys.DEVICE_ID] = deviceId
}
