/*
 * Registers a module device remotely and then records it locally. invoke sends the request to the
 * control repository, builds a device entity from the request plus the returned module id, inserts
 * it into the local devices repository, saves the device id and module id to Datastore360, and
 * reports Success; a failed remote call returns Error before anything local is written.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.domain.models.user.DeviceModel
import com.global.imac.libdata360.domain.models.user.toDeviceModel

class RegisterModuleDeviceUseCase (
   private val controlRepository: ControlRepository,
   private val devicesLocalRepository: DevicesLocalRepository,
) {
    suspend operator fun invoke(registerModuleDeviceRequest: RegisterModuleDeviceRequest): Status {
        val response = try {
            controlRepository.registerModuleDevice(registerModuleDeviceRequest)
        }catch (e : Exception){
            // Only the remote call is caught here, so exceptions from the local insert or the
            // datastore saves reach the caller. A null exception message becomes the text "null"
            // through the string template.
            return Status.Error(message = "${e.message}")
        }

        val deviceEntity = registerModuleDeviceRequest.toDeviceModel(response.moduleId).toDeviceEntity()
        devicesLocalRepository.insert(deviceEntity)
        Datastore360.saveDeviceId(deviceEntity.deviceId)
        Datastore360.saveDeviceModuleId(response.moduleId)

        return Status.Success(
            deviceModel = deviceEntity.toDeviceModel()
        )

    }

    /**
     * Sealed, so callers can handle Success and Error exhaustively in a when expression.
     */
    sealed class Status {
        data class Success(
            val deviceModel: DeviceModel
        ) : Status()

        data class Error(
            val message : String
        ) : Status()

    }
}
