/*
 * Pushes a module-device update to the remote control repository and then mirrors it into the
 * local device store. invoke calls the remote first, and only after that succeeds does it look up
 * the local device by deviceId. If a stored device is found, invoke merges the request into it and
 * updates it; otherwise it builds a new record and inserts it. It then saves the device id to
 * Datastore360. onlyUpdate makes the same remote call with no local side effects. buildDeviceModel
 * and copyDeviceModel share one request mapping that derives isNewDevice from sessionActive.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.domain.models.user.DeviceModel
import com.global.imac.libdata360.domain.models.user.toDeviceModel

class UpdateModuleDeviceUseCase(
    private val controlRepository: ControlRepository,
    private val devicesLocalRepository: DevicesLocalRepository
) {
    /**
     * Result of invoke; Success carries the model read back from the entity that was written.
     */
    sealed class Status {
        data class Success(val deviceModel: DeviceModel) : Status()
        data class Error(val message: String) : Status()
    }

    suspend operator fun invoke(updateModuleDeviceRequest: UpdateModuleDeviceRequest): Status {
        // Only failures of the remote update are reported as Status.Error
        try {
            controlRepository.updateModuleDevice(updateModuleDeviceRequest)
        } catch (ex: Exception) {
            // A null exception message becomes the text "null" through toString().
            return Status.Error(ex.message.toString())
        }
        // The repository result is filtered again by exact deviceId, so if several rows match, the
        // first one returned wins.
        val deviceModelLocal: DeviceModel? = devicesLocalRepository
            .getDeviceByDeviceId(updateModuleDeviceRequest.deviceId)
            .firstOrNull { it.deviceId == updateModuleDeviceRequest.deviceId }
            ?.toDeviceModel()

        // Errors from the local repository or Datastore360 below are not caught and propagate to
        // the caller instead of becoming Status.Error.
        val deviceModelCurrent: DeviceModel = if (deviceModelLocal != null) {
            val deviceEntity = copyDeviceModel(updateModuleDeviceRequest, deviceModelLocal)
                .toDeviceEntity()
                .also { devicesLocalRepository.updateDevice(it) }
            // Converting the model to an entity and back makes the returned model match what was
            // stored.
            deviceEntity.toDeviceModel()
        } else {
            val deviceEntity = buildDeviceModel(updateModuleDeviceRequest)
                .toDeviceEntity()
                .also { devicesLocalRepository.insert(it) }

            deviceEntity.toDeviceModel()
        }
        // This runs only after the local update or insert has finished.
        Datastore360.saveDeviceId(deviceModelCurrent.deviceId)
        return Status.Success(deviceModelCurrent)
    }

    /**
     * Success is a plain class, so each call creates a new instance and two successes are not
     * equal.
     */
    sealed class OtherStatus {
        class Success : OtherStatus()
        data class Error(val error: String) : OtherStatus()
    }

    /**
     * This makes the same remote call as invoke but does no local lookup or write and does not
     * save the device id.
     */
    suspend fun onlyUpdate(updateModuleDeviceRequest: UpdateModuleDeviceRequest): OtherStatus {
        return try {
            controlRepository.updateModuleDevice(updateModuleDeviceRequest)
            OtherStatus.Success()
        } catch (ex: Exception) {
            OtherStatus.Error(ex.message.toString())
        }
    }

    private fun buildDeviceModel(updateModuleDeviceRequest: UpdateModuleDeviceRequest): DeviceModel {
        // Only the exact string "0" counts as deactivated: "0" gives isNewDevice "0", while null,
        // "1" or any other value gives "1".
        val sessionDeactivated = updateModuleDeviceRequest.sessionActive == "0"

        // A null token, latitude or longitude becomes an empty string.
        val deviceRequest = RegisterModuleDeviceRequest(
            id360 = updateModuleDeviceRequest.id360,
            firebaseToken = updateModuleDeviceRequest.firebaseToken ?: "",
            latitude = updateModuleDeviceRequest.latitude ?: "",
            longitude = updateModuleDeviceRequest.longitude ?: "",
            deviceId = updateModuleDeviceRequest.deviceId,
            isNewDevice = if (sessionDeactivated) "0" else "1"
        )
        return deviceRequest.toDeviceModel()
    }

    private fun copyDeviceModel(
        updateModuleDeviceRequest: UpdateModuleDeviceRequest,
        deviceModel: DeviceModel,
    ): DeviceModel {
        val sessionDeactivated = updateModuleDeviceRequest.sessionActive == "0"

        // This builds the same mapping as buildDeviceModel, but only three fields of the result
        // are kept below.
        val deviceRequest = RegisterModuleDeviceRequest(
            id360 = updateModuleDeviceRequest.id360,
            firebaseToken = updateModuleDeviceRequest.firebaseToken ?: "",
            latitude = updateModuleDeviceRequest.latitude ?: "",
            longitude = updateModuleDeviceRequest.longitude ?: "",
            deviceId = updateModuleDeviceRequest.deviceId,
            isNewDevice = if (sessionDeactivated) "0" else "1"
        )
        // The stored module ids and device details stay; the request gives the token, owner and session.
        return deviceRequest.toDeviceModel().let {
            deviceModel.copy(firebaseToken = it.firebaseToken, id360 = it.id360, sessionActive = it.sessionActive)
        }
    }
}
