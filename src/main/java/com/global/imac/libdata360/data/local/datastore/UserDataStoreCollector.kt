/*
 * Turns each DataStore preferences snapshot into a UserDataStoreModel and passes it to the
 * downstream collector. Every field is read from that snapshot except the Firebase token, which is
 * fetched from Datastore360 at emit time.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel.PreferencesKeys
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

import kotlinx.coroutines.flow.FlowCollector

// Maps the stored preferences to a UserDataStoreModel; missing values become empty strings
class UserDataStoreCollector(private val downstream: FlowCollector<UserDataStoreModel>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast also smart-casts value for the key lookups below. Any emission that is null or
        // not Preferences throws here, and nothing is sent downstream.
        value as Preferences
        // Absent string keys fall back to "", and an absent working-day status falls back to id 0
        // before WorkingDayStatus.getById resolves it. The call suspends until the downstream
        // collector has handled the model.
        downstream.emit(UserDataStoreModel(
            id360 = value[PreferencesKeys.ID_USER] ?: "",
            email = value[PreferencesKeys.EMAIL] ?: "",
            firstName = value[PreferencesKeys.FIRST_NAME] ?: "",
            maternalName = value[PreferencesKeys.MATERNAL_NAME] ?: "",
            lastName = value[PreferencesKeys.LAST_NAME] ?: "",
            authToken = value[PreferencesKeys.AUTH_TOKEN] ?: "",
            deviceId = value[PreferencesKeys.DEVICE_ID] ?: "",
            sessionId = value[PreferencesKeys.SESSION_ID] ?: "",
            moduleDeviceId = value[PreferencesKeys.ID_MODULE_DEVICE] ?: "",
            statusWorkingDay = WorkingDayStatus.getById(value[PreferencesKeys.STATUS_WORKING_DAY] ?: 0),
            socketId = value[PreferencesKeys.SOCKET_ID] ?: "",
            firebaseToken = Datastore360.getFirebaseToken(),
            videoAnalyticsId = value[PreferencesKeys.VIDEO_ANALYTICS_ID] ?: "",
        ))
    }
}
