/*
 * Loads the locally stored user profile and turns it into a Profile360Model with its devices,
 * roles and monitoring data. The suspend invoke reads the profile first. Only when a profile
 * exists does it read the devices, the roles and the monitoring entity and attach them to the
 * mapped model; otherwise it returns UserNotExist. The callback overload runs the same suspend
 * path off the main thread and hands the result back on the main dispatcher.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.toDeviceModel
import com.global.imac.libdata360.domain.models.user.toMonitoringModel
import com.global.imac.libdata360.domain.models.user.toProfile360Model
import com.global.imac.libdata360.domain.models.user.toRoleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetDataLocalUserUseCase internal constructor(
    private val profile360LocalRepository: Profile360LocalRepository,
    private val devicesLocalRepository: DevicesLocalRepository,
    private val rolesLocalRepository: RolesLocalRepository,
    private val propRolesLocalRepository: PropRolesLocalRepository,
    private val monitoringLocalRepository: MonitoringLocalRepository
) {
    /**
     * The result is either a fully assembled profile or a marker that no profile is stored, so
     * callers branch on the subclass.
     */
    sealed class LocalDataUserResult {
        data class Success(val profile360Model: Profile360Model) : LocalDataUserResult()
        class UserNotExist : LocalDataUserResult()
    }

    suspend operator fun invoke(): LocalDataUserResult {
        val profile360 = profile360LocalRepository.getProfile360()
        return if (profile360 != null) {
            val devices = devicesLocalRepository.getAllDevices().map { it.toDeviceModel()  }
            val roles = rolesLocalRepository.getAllRoles().map { it.toRoleModel() }

            val profile360Model = profile360.toProfile360Model()
            // Roles and devices are attached after the profile is mapped, each one mapped from its
            // own entity.
            profile360Model.roleModelList = roles
            profile360Model.deviceModelList = devices

            val entity = monitoringLocalRepository.getMonitoringEntity()
            // A missing monitoring entity leaves monitoringModel null and still yields Success.
            profile360Model.monitoringModel = entity?.toMonitoringModel()

            LocalDataUserResult.Success(profile360Model)
        }
       else LocalDataUserResult.UserNotExist()
    }

    operator fun invoke(callback: (LocalDataUserResult) -> Unit) {
        // Runs the suspend overload on the IO dispatcher, then switches to Main so the callback
        // can update the UI directly.
        CoroutineScope(Dispatchers.IO).launch {
            val result = invoke()
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }
}
