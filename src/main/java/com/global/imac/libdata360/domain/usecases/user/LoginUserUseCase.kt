/*
 * Signs a user in through the control repository, then copies the server response into local
 * storage: password and token go to encrypted preferences, the profile, devices, roles and one
 * monitoring entry go to Room repositories, and a summary goes to Datastore360. The suspend invoke
 * runs these steps in a fixed order and returns a LoginResult. The callback overload runs that
 * flow on an IO coroutine and hands the result back on the main thread. After the data is saved,
 * directory sync, chat-room sync and the video analytics login run in turn; their outcomes are
 * only logged and never change the returned result.
 */
package com.global.imac.libdata360.domain.usecases.user

import android.app.Application
import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.models.toUserDataStoreModel
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.toMonitoringEntity
import com.global.imac.libdata360.data.local.room.entitites.toProfile360Entity
import com.global.imac.libdata360.data.local.room.entitites.toRolesEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.LoginRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.models.user.DeviceModel
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.models.user.toDeviceModel
import com.global.imac.libdata360.domain.models.user.toMonitoringModel
import com.global.imac.libdata360.domain.models.user.toProfile360Model
import com.global.imac.libdata360.domain.models.user.toRoleModel
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.VideoAnalyticsLoginUseCase
import com.global.imac.libdata360.utils.PhoneUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is internal, so instances are built inside this module with every collaborator
 * passed in.
 */
class LoginUserUseCase internal constructor(
    private val controlRepository: ControlRepository,
    private val profile360LocalRepository: Profile360LocalRepository,
    private val devicesLocalRepository: DevicesLocalRepository,
    private val rolesLocalRepository: RolesLocalRepository,
    private val propRolesLocalRepository: PropRolesLocalRepository,
    private val monitoringLocalRepository: MonitoringLocalRepository,
    private val application: Application,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val synchronizeDirectoryUseCase: SynchronizeDirectoryUseCase,
    private val videoAnalyticsLoginUseCase: VideoAnalyticsLoginUseCase,
){
    /**
     * Callers branch on Success or Error instead of catching exceptions from the login flow.
     */
    sealed class LoginResult{
        data class Success(val profile360Model: Profile360Model) : LoginResult()
        /**
         * type is the ApiException's errorNetworkType, or NO_DATA_SERVER when the response carries
         * no profile.
         */
        data class Error(val message: String, val type: ErrorNetworkType) : LoginResult()
    }

    /**
     * With reload true the request goes to postReloadLogin instead of loginUser; every step after
     * the network call is the same for both paths.
     */
    suspend operator fun invoke(
        emailOrNickname: String,
        password: String,
        reload: Boolean = false
    ): LoginResult {
        // The same input fills the second and third LoginRequest arguments, so one value serves as
        // both email and nickname.
        val loginRequest = LoginRequest(password, emailOrNickname, emailOrNickname)
        // Only ApiException becomes an Error result; any other exception from the repository
        // reaches the caller.
        val response = try {
            if (reload){
                controlRepository.postReloadLogin(loginRequest)
            }else{
                controlRepository.loginUser(loginRequest)
            }
        }catch (apiException: ApiException){
            return LoginResult.Error(
                apiException.message ?: "Ocurrió un error inesperado",
                apiException.errorNetworkType
            )
        }
        // This runs before the profile check below, so the password and token are stored even when
        // the login then returns an Error for missing profile data.
        getEncryptedPreferences(application).updateData {
            EncryptedPreferencesModel(
                password,
                response.claro360Response?.token
            )
        }
        // A null or empty list ends the login here; after this point only the first profile entry
        // is used.
        if(response.profile360.isNullOrEmpty()){
            return LoginResult.Error(
                "Sin datos del usuario",
                ErrorNetworkType.NO_DATA_SERVER
            )
        }
        //insert user
        val profileResponse = response.profile360[0]
        // A missing session id or email is stored as an empty string rather than null.
        val session = response.sessionId ?: ""
        val email = response.claro360Response?.email ?: ""
        val profile360Entity = profileResponse.toProfile360Entity(session, email)
        // The value returned by insert is what becomes the model that later receives the devices,
        // roles and monitoring data.
        val idUser = profile360LocalRepository.insert(profile360Entity)
        val profile360Model = idUser.toProfile360Model()

        //insert devices
        val devicesResponse = response.devices
        // When devices is null, deviceModelList is not assigned here and keeps whatever value the
        // model was built with.
        if(devicesResponse != null){
            val deviceEntities = devicesResponse.map { device360Response ->
                device360Response.toDeviceEntity()
            }
            // The device models come from what insert returns, not from the response objects.
            val deviceModelList = devicesLocalRepository.insert(deviceEntities)
                .map { entity ->
                    entity.toDeviceModel()
                }
            profile360Model.deviceModelList = deviceModelList
        }

        // A null roles list gives an empty mutable list, so roleModelList is never null when it is
        // assigned below.
        val rolesModelList = response.roles?.let { rolesResponse ->
            val rolesEntities= rolesResponse.map {
                it.toRolesEntity()
            }
            rolesLocalRepository.insert(rolesEntities).map { rolesEntity ->
                rolesEntity.toRoleModel()
            }
        } ?: mutableListOf()

        //insert monitoring, preferring the entry that has a code id
        val monitoringList = response.monitoring
        if(!monitoringList.isNullOrEmpty()){
            // For example, entries [A with codeId null, B with codeId "7"] select B. If every
            // codeId is null or empty, the first entry A is used. Only one monitoring entry is
            // ever stored.
            val monitoringResponse = monitoringList.firstOrNull { monitoring ->
                !monitoring.codeId.isNullOrEmpty()
            } ?: monitoringList[0]
            val monitoringEntity = monitoringResponse.toMonitoringEntity()
            val monitoringId = monitoringLocalRepository.insert(monitoringEntity)
            profile360Model.monitoringModel = monitoringId.toMonitoringModel()
        }

        profile360Model.roleModelList = rolesModelList

        // The !! and [0] throw when videoAnalytics is null or empty; runCatching turns that into a
        // failure, and getOrDefault then yields "".
        val videoAnalyticsId = runCatching {
            response.videoAnalytics!![0].videoAnalyticsId
        }
            .onSuccess {
                // The extra role row, with a newly generated id and the ANALYTICS_VIDEO role id,
                // is stored only for a non-empty id. An exception from this insert propagates,
                // because onSuccess runs after runCatching has finished.
                if(!it.isNullOrEmpty()){
                    val roleId = UniqueIdGenerator.buildUniqueId()
                    val videoRole = RolesEntity(
                        roleId,
                        "Video Analiticos",
                        RoleTypeEnum.ANALYTICS_VIDEO.roleId
                    )
                    rolesLocalRepository.insert(videoRole, false)
                }
            }
            .getOrDefault("")

        // deviceModel is null when no device matches, and its id is then passed as null.
        val deviceModel = getCurrentDevice(profile360Model.deviceModelList)
        // videoAnalyticsId can still be null when the first entry holds a null id, which is why it
        // falls back to "".
        val datastore360Model = profile360Model.toUserDataStoreModel(
            deviceModel?.deviceId,
            videoAnalyticsId ?: ""
        )

        // The directory sync, chat sync and video login below start only after this save
        // completes.
        Datastore360.saveDataUser(datastore360Model)
        // Directory sync runs before chat sync; both are awaited, and their failures are only
        // logged.
        synchronizeDirectory()
        synchronizeChats()
        // A video analytics login error is logged under VIDEO_PROFILE and does not turn the login
        // into an Error.
        when(val result = videoAnalyticsLoginUseCase()){
            is Result.Error -> {
                Log.e("VIDEO_PROFILE", result.message)
            }
            is Result.Success -> {
                Log.i("VIDEO_PROFILE", "Success")
            }
        }
        return LoginResult.Success(profile360Model)
    }

    /**
     * This form always calls the suspend invoke with reload false. It returns at once, and the
     * callback runs later on the main thread.
     */
    operator fun invoke(
        emailOrNickname: String,
        password: String,
        callback: (LoginResult) -> Unit
    ) {
        // Each call creates its own scope on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch{
            val result = invoke(emailOrNickname, password)
            withContext(Dispatchers.Main){
                callback(result)
            }
        }
    }

    /**
     * Returns the first device whose id equals PhoneUtils.getAdsIdGoogle(application) and whose
     * active field is the string "1", or null if none matches. That id is fetched again for each
     * device checked.
     */
    private suspend fun getCurrentDevice(devices: List<DeviceModel>): DeviceModel?{
        devices.forEach { device ->
            val deviceId = device.deviceId
            if(deviceId == PhoneUtils.getAdsIdGoogle(application) && device.active == "1"){
                return device
            }
        }
        return null
    }

    /**
     * Turns each SynchronizeUserRoomsUseCase result into a log line under login_user; nothing is
     * returned or thrown.
     */
    private suspend fun synchronizeChats() {
        when(val result = synchronizeUserRoomsUseCase()){
            is SynchronizeUserRoomsUseCase.Result.EmptyRooms -> {
                Log.w("login_user", "There aren't rooms for this user")
            }

            is SynchronizeUserRoomsUseCase.Result.Error -> {
                Log.e("login_user", "Error to sync rooms ${result.message}")
            }

            is SynchronizeUserRoomsUseCase.Result.Success -> {
                Log.i("login_user", "Sync of rooms success")
            }
        }
    }

    /**
     * Uses the same pattern for the directory: EmptyDirectory logs a warning, Error logs its
     * message, and Success logs at info level.
     */
    private suspend fun synchronizeDirectory() {
        when(val result = synchronizeDirectoryUseCase()){
            is SynchronizeDirectoryUseCase.Result.EmptyDirectory -> {
                Log.w("login_user", "There aren't users in the directory")
            }

            is SynchronizeDirectoryUseCase.Result.Error -> {
                Log.e("login_user", "Error to sync directory ${result.message}")
            }

            is SynchronizeDirectoryUseCase.Result.Success -> {
                Log.i("login_user", "Sync of directory success")
            }
        }
    }
}
