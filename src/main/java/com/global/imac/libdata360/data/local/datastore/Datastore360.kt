/*
 * Keeps the app's local key-value data in three Preferences DataStore files reached through the
 * Koin-injected Context: user data, data kept across clears, and a generic config file. The typed
 * savers for the user and always-available files each run one edit on the IO dispatcher, and
 * readers take the first snapshot of dataUser, which merges those two files into a
 * UserDataStoreModel. Where a key exists in both files, the always-available value wins, because
 * it is added after the user entries. The generic save, get and getInFlow build a typed key from
 * the Kotlin type of the value and use only the config file.
 */
package com.global.imac.libdata360.data.local.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.data.local.datastore.models.toUserDataStoreModel
import com.global.imac.libdata360.data.socket.chat.requests.room.SocketCommon
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import com.global.imac.libdata360.domain.models.chat.enums.TypeRequestSocketChat
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.utils.DateUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object Datastore360 : KoinComponent {

    /**
     * Resolved from Koin on first use. dataUser reads it while the object initializes, so a
     * Context must be registered before any member of the object is first touched.
     */
    val context: Context by inject()
    /**
     * preferencesDataStore keeps one DataStore instance per file name, and the name strings must
     * stay the same for saved data to be found again.
     */
    private val Context.userDataStore by preferencesDataStore("data_user")
    private val Context.dataAlwaysAvailable by preferencesDataStore("data_always_available")
    val Context.configDataStore by preferencesDataStore("info_data")

    /**
     * The getter builds a new key on each access. DataStore matches keys by name, so every
     * instance reaches the same entry.
     */
    private val KEY_FIREBASE_TOKEN get() = stringPreferencesKey("KEY_FIREBASE_TOKEN")
    private val KEY_SOCKET_ID get() = stringPreferencesKey("KEY_SOCKET_ID")
    private val authToken_key = UserDataStoreModel.PreferencesKeys.AUTH_TOKEN
    private val deviceId_key = UserDataStoreModel.PreferencesKeys.DEVICE_ID
    private val statusWorkingDay_key = UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY
    private val moduleDeviceId_key = UserDataStoreModel.PreferencesKeys.ID_MODULE_DEVICE

    /**
     * JvmName gives these functions a different JVM name, because the extension property getters
     * compile to the same signature, getX(Context), on this object.
     */
    @JvmName("userDataStoreOf")
    fun getUserDataStore(context: Context) = context.userDataStore
    @JvmName("dataAlwaysAvailableOf")
    fun getDataAlwaysAvailable(context: Context) = context.dataAlwaysAvailable
    @JvmName("configDataStoreOf")
    fun getConfigDataStore(context: Context) = context.configDataStore

    // The socket id and the Firebase token are kept in the always-available file; both files are
    // read together here.
    val dataUser: Flow<UserDataStoreModel> = context.userDataStore.data.combine(context.dataAlwaysAvailable.data) { user, always -> user.toMutablePreferences().apply { plusAssign(always) } }.map { it.toUserDataStoreModel() }

    /**
     * All fields are written inside one edit transaction, so readers see them change together,
     * never half-applied.
     */
    suspend fun saveDataUser(userDataStore: UserDataStoreModel) {
        withContext(Dispatchers.IO) {
            context.userDataStore.edit {
                // Each field is stored under its own key, where dataUser reads it.
                saveDataUserEdit(it, userDataStore)
            }
        }
    }

    /**
     * Returns the Preferences snapshot produced by edit, as the other single-key savers do.
     */
    suspend fun saveAuthToken(authToken: String) = withContext(Dispatchers.IO) {
        context.userDataStore.edit {
            it[authToken_key] = authToken
        }
    }

    suspend fun saveDeviceId(deviceId: String) = withContext(Dispatchers.IO) {
        context.userDataStore.edit {
            it[deviceId_key] = deviceId
        }
    }

    suspend fun saveStatusWorkingDay(workingDayStatus: WorkingDayStatus) = withContext(Dispatchers.IO) {
        context.userDataStore.edit {
            // The enum is stored by its id.
            it[statusWorkingDay_key] = workingDayStatus.id
        }
    }

    suspend fun saveDeviceModuleId(deviceModuleId: String) = withContext(Dispatchers.IO) {
        context.userDataStore.edit {
            it[moduleDeviceId_key] = deviceModuleId
        }
    }

    /**
     * Goes to the always-available file, so clearAllData leaves it in place and dataUser still
     * exposes it through the merge.
     */
    suspend fun saveFirebaseToken(firebaseToken: String) = withContext(Dispatchers.IO) {
        context.dataAlwaysAvailable.edit {
            it[KEY_FIREBASE_TOKEN] = firebaseToken
        }
    }

    suspend fun saveSocketId(socketId: String) = withContext(Dispatchers.IO) {
        context.dataAlwaysAvailable.edit {
            it[KEY_SOCKET_ID] = socketId
        }
    }

    /**
     * Each getter suspends until the merged snapshot is available, takes that one value and stops
     * collecting. Nothing is cached here, so every call collects dataUser anew.
     */
    suspend fun getId360() = dataUser.first().id360

    /**
     * Joins the fields with single spaces in first, maternal, last order. Each field comes from
     * its own collection of dataUser.
     */
    suspend fun getNameComplete() =
        "${dataUser.first().firstName} ${dataUser.first().maternalName} ${dataUser.first().lastName}"

    suspend fun getAuthToken() = dataUser.first().authToken

    suspend fun getDataUser() = dataUser.first()

    suspend fun getDeviceIdCurrent() = dataUser.first().deviceId

    suspend fun getStatusWorkingDay() = dataUser.first().statusWorkingDay

    suspend fun getDeviceModuleId() = dataUser.first().moduleDeviceId

    suspend fun getSocketId() = dataUser.first().socketId

    suspend fun getVideoAnalyticsId() = dataUser.first().videoAnalyticsId

    /**
     * Reads only the always-available file and turns a missing token into an empty string instead
     * of null.
     */
    suspend fun getFirebaseToken() =
        context.dataAlwaysAvailable.data.map { it[KEY_FIREBASE_TOKEN].orEmpty() }.first()

    /**
     * Stamps the request with the date and time at call time and takes id360, sessionId and
     * socketId from one user snapshot. The request type is used both as the event name and,
     * through its id, as the version. statusRequest defaults to PENDING.
     */
    suspend fun getSocketCommon(
        roomId: String,
        typeRequestSocketChat: TypeRequestSocketChat,
        statusRequest:StatusRequestChatSocketEnum = StatusRequestChatSocketEnum.PENDING
    ) = dataUser.first().run {
        SocketCommon(
            id360 = id360,
            sessionId = sessionId,
            date = DateUtils.getDateCurrentYearMonthDay(),
            time = DateUtils.getTimeCurrentHoursMinutesSeconds(),
            socketId = socketId,
            roomId = roomId,
            version = typeRequestSocketChat.id,
            nameSocketEvent = typeRequestSocketChat,
            statusRequest = statusRequest
        )
    }

    // Picks the DataStore key builder matching the reified value type.
    inline fun <reified T> preferencesKeyOf(name: String): Preferences.Key<T> {
        // The match is on the exact Kotlin class of T, so a wider type such as Any or Number
        // reaches the else branch and throws. The unchecked cast holds because each branch builds
        // the key type that matches T.
        return when (T::class) {
            String::class -> stringPreferencesKey(name)
            Int::class -> intPreferencesKey(name)
            Boolean::class -> booleanPreferencesKey(name)
            Long::class -> longPreferencesKey(name)
            Float::class -> floatPreferencesKey(name)
            Double::class -> doublePreferencesKey(name)
            else -> throw IllegalArgumentException("Tipo no soportado para DataStore: ${T::class}")
        } as Preferences.Key<T>
    }

    /**
     * The key type follows the static type of value at the call site: save("n", 1) stores an Int
     * key, while save("n", 1L) stores a Long key.
     */
    suspend inline fun <reified T> save(key: String, value: T) {
        val dataKey = preferencesKeyOf<T>(key)
        context.configDataStore.edit { preferences ->
            preferences[dataKey] = value
        }
    }

    /**
     * Emits again each time the config file changes and gives defaultValue while the key is
     * absent. flowOn moves the upstream reading onto IO.
     */
    inline fun <reified T> getInFlow(key: String, defaultValue: T): Flow<T> {
        val dataKey = preferencesKeyOf<T>(key)
        return context.configDataStore.data
            .map { prefs -> prefs[dataKey] ?: defaultValue }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Reads a single snapshot. For example, get("n", 0) returns 0 until save("n", 5) has run, and
     * 5 after that.
     */
    suspend inline fun <reified T> get(key: String, defaultValue: T): T = withContext(Dispatchers.IO) {
        context.configDataStore.data
            .first()[preferencesKeyOf<T>(key)] ?: defaultValue
    }

    /**
     * The two clears run in sequence, so if the first edit throws, the config file is left
     * untouched.
     */
    suspend fun clearAllData() = withContext(Dispatchers.IO) {
        // The user and config files are wiped. The always-available file is kept.
        context.userDataStore.edit { it.clear() }
        context.configDataStore.edit { it.clear() }
    }

}
