package com.global.imac.libdata360.data.local.datastore.models

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

/**
 * The signed-in user as kept in DataStore, one key a field. socketId and firebaseToken live in the
 * always-available store, the rest in the user store.
 */
data class UserDataStoreModel(
    val id360: String = "",
    val email: String = "",
    val firstName: String = "",
    val maternalName: String = "",
    val lastName: String = "",
    val authToken: String = "",
    val deviceId: String = "",
    val sessionId: String = "",
    val moduleDeviceId: String = "",
    val statusWorkingDay: WorkingDayStatus = WorkingDayStatus.Without,
    val socketId: String = "",
    val firebaseToken: String = "",
    val videoAnalyticsId: String = "",
) {
    object PreferencesKeys {
        val ID_USER = stringPreferencesKey("ID_USER")
        val EMAIL = stringPreferencesKey("EMAIL")
        val FIRST_NAME = stringPreferencesKey("FIRST_NAME")
        val MATERNAL_NAME = stringPreferencesKey("MATERNAL_NAME")
        val LAST_NAME = stringPreferencesKey("LAST_NAME")
        val AUTH_TOKEN = stringPreferencesKey("AUTH_TOKEN")
        val DEVICE_ID = stringPreferencesKey("DEVICE_ID")
        val SESSION_ID = stringPreferencesKey("SESSION_ID")
        val STATUS_WORKING_DAY = intPreferencesKey("STATUS_WORKING_DAY")
        val VIDEO_ANALYTICS_ID = stringPreferencesKey("VIDEO_ANALYTICS_ID")
        val ID_MODULE_DEVICE = stringPreferencesKey("ID_MODULE_DEVICE")
        // The same names as Datastore360's KEY_SOCKET_ID and KEY_FIREBASE_TOKEN.
        val SOCKET_ID = stringPreferencesKey("KEY_SOCKET_ID")
        val FIREBASE_TOKEN = stringPreferencesKey("KEY_FIREBASE_TOKEN")
    }
}

/**
 * Reads every field of the model; an absent key gives "" (and Without for the status).
 */
fun Preferences.toUserDataStoreModel() = UserDataStoreModel(
    id360 = this[UserDataStoreModel.PreferencesKeys.ID_USER].orEmpty(),
    email = this[UserDataStoreModel.PreferencesKeys.EMAIL].orEmpty(),
    firstName = this[UserDataStoreModel.PreferencesKeys.FIRST_NAME].orEmpty(),
    maternalName = this[UserDataStoreModel.PreferencesKeys.MATERNAL_NAME].orEmpty(),
    lastName = this[UserDataStoreModel.PreferencesKeys.LAST_NAME].orEmpty(),
    authToken = this[UserDataStoreModel.PreferencesKeys.AUTH_TOKEN].orEmpty(),
    deviceId = this[UserDataStoreModel.PreferencesKeys.DEVICE_ID].orEmpty(),
    sessionId = this[UserDataStoreModel.PreferencesKeys.SESSION_ID].orEmpty(),
    moduleDeviceId = this[UserDataStoreModel.PreferencesKeys.ID_MODULE_DEVICE].orEmpty(),
    statusWorkingDay = WorkingDayStatus.getById(this[UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY] ?: 0),
    socketId = this[UserDataStoreModel.PreferencesKeys.SOCKET_ID].orEmpty(),
    firebaseToken = this[UserDataStoreModel.PreferencesKeys.FIREBASE_TOKEN].orEmpty(),
    videoAnalyticsId = this[UserDataStoreModel.PreferencesKeys.VIDEO_ANALYTICS_ID].orEmpty(),
)

fun Profile360Model.toUserDataStoreModel(deviceId: String?, videoAnalyticsId: String) = UserDataStoreModel(
    id360 = userId,
    email = email,
    firstName = name,
    maternalName = motherName,
    lastName = lastName,
    deviceId = deviceId.orEmpty(),
    sessionId = sessionId,
    videoAnalyticsId = videoAnalyticsId,
)
