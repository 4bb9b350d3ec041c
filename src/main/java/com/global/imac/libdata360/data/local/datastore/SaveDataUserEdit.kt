/*
 * Copies the fields of a UserDataStoreModel into mutable preferences under matching keys, and is
 * run inside the DataStore edit in saveDataUser.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

internal fun saveDataUserEdit(dataUser: MutablePreferences,
                     userDataStore: UserDataStoreModel
) {
    dataUser.set(UserDataStoreModel.PreferencesKeys.ID_USER, userDataStore.id360)
    dataUser.set(UserDataStoreModel.PreferencesKeys.EMAIL, userDataStore.email)
    dataUser.set(UserDataStoreModel.PreferencesKeys.FIRST_NAME, userDataStore.firstName)
    dataUser.set(UserDataStoreModel.PreferencesKeys.MATERNAL_NAME, userDataStore.maternalName)
    dataUser.set(UserDataStoreModel.PreferencesKeys.LAST_NAME, userDataStore.lastName)
    // An empty authToken is not written, so any token saved earlier, for example by saveAuthToken,
    // stays in place.
    if (userDataStore.authToken.isNotEmpty()) {
        dataUser.set(UserDataStoreModel.PreferencesKeys.AUTH_TOKEN, userDataStore.authToken)
    }
    dataUser.set(UserDataStoreModel.PreferencesKeys.DEVICE_ID, userDataStore.deviceId)
    dataUser.set(UserDataStoreModel.PreferencesKeys.SESSION_ID, userDataStore.sessionId)
    // The working-day status is stored as its id rather than the object, because preferences hold
    // only simple value types.
    dataUser.set(UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY, userDataStore.statusWorkingDay.id)
    dataUser.set(UserDataStoreModel.PreferencesKeys.VIDEO_ANALYTICS_ID, userDataStore.videoAnalyticsId)
}
