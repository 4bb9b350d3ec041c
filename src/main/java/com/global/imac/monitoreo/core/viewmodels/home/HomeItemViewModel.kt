/*
 * Backs a home item screen: it exposes the stored dependency data and the local user's roles as
 * state flows, closes this device's sessions in other modules, and logs the user out. Each public
 * method starts its own coroutine in viewModelScope, so there is no required call order. Results
 * go to the flows, to Timber logs, or to the logout callback. Both getRoles and
 * closedSessionOfMyDeviceId read the local user and return without changes when none exists.
 */
package com.global.imac.monitoreo.core.viewmodels.home

import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.user.RoleModel
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateModuleDeviceUseCase
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import com.global.imac.monitoreo.domain.models.account.DependencyDataModel
import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeItemViewModel @Inject constructor(
    private val getDependencyLocalUseCase: GetDependencyLocalUseCase
) : BaseViewModel() {

    /**
     * Stays null until getCustomApp has finished, so observers must handle null.
     */
    private val _dependencyDataModel: MutableStateFlow<DependencyDataModel?> = MutableStateFlow(null)
    val dependencyDataModel: StateFlow<DependencyDataModel?> get() = _dependencyDataModel

    /**
     * Starts empty and is replaced as a whole by getRoles.
     */
    private val _roles: MutableStateFlow<List<RoleModel>> = MutableStateFlow(mutableListOf())
    val roles = _roles.asStateFlow()

    fun getCustomApp() {
        viewModelScope.launch {
            _dependencyDataModel.value = getDependencyLocalUseCase.invoke()
        }
    }

    fun closedSessionOfMyDeviceId() {
        viewModelScope.launch {
            val deviceId = Datastore360.getDeviceIdCurrent()
            val moduleId = Datastore360.getDeviceModuleId()

            val result = LibData360Provider.provideGetDataLocalUserUseCase().invoke()

            // With no stored user there are no sessions to inspect; any other result is treated as
            // Success by the cast below.
            if (result is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist) {
                return@launch
            }

            val profile360Model = (result as GetDataLocalUserUseCase.LocalDataUserResult.Success).profile360Model

            // Picks entries that are on this device, still active, and in another module. For
            // example, if module A is current and both A and B are active here, only B is
            // selected.
            val otherModuleSessionsOnThisDevice = profile360Model.deviceModelList.filter {
                it.deviceId == deviceId
                        && it.sessionActive
                        && it.moduleId != moduleId
            }

            if (otherModuleSessionsOnThisDevice.isEmpty()) {
                Timber.i("closedSessionOfMyDeviceId> No hay sesiones por cerrar")
            } else {
                Timber.w("closedSessionOfMyDeviceId> Se cerraran ${otherModuleSessionsOnThisDevice.size} sessions")
            }

            for (deviceModel in otherModuleSessionsOnThisDevice) {
                val sessionIdCloud = deviceModel.id360

                // Uses the session's own cloud id and device id with the same fixed "0" value that
                // logout sends.
                val deactivateDevice = UpdateModuleDeviceRequest(sessionIdCloud, deviceModel.deviceId, "0")
                val updateModuleDeviceUseCase = LibData360Provider.provideUpdateModuleDeviceUseCase()
                // Sessions are updated one at a time; an error is only logged, and the loop goes
                // on to the next one.
                val statusOnlyUpdate = updateModuleDeviceUseCase.onlyUpdate(deactivateDevice)

                when (statusOnlyUpdate) {
                    is UpdateModuleDeviceUseCase.OtherStatus.Error -> Timber.e("DeactivateDeviceId : error ${statusOnlyUpdate.error}")
                    is UpdateModuleDeviceUseCase.OtherStatus.Success -> Timber.i("DeactivateDeviceId : success")
                }
            }
        }
    }

    fun logout(success: () -> Unit) {
        // Runs on IO for the remote update and the storage clearing; the callback is switched to
        // Main at the end.
        viewModelScope.launch(Dispatchers.IO) {
            val sId360: String = Datastore360.getId360()
            val deviceIdCurrent: String = Datastore360.getDeviceIdCurrent()

            val requestDevice: UpdateModuleDeviceRequest =
                UpdateModuleDeviceRequest(sId360, deviceIdCurrent, "0", null, null, null)

            // If no current device id is stored, the remote update is skipped and logout goes
            // straight to clearing local data.
            if (deviceIdCurrent.isNotEmpty()) {
                val updateModuleDeviceUseCase = LibData360Provider.provideUpdateModuleDeviceUseCase()
                val resultDevice: UpdateModuleDeviceUseCase.Status = updateModuleDeviceUseCase.invoke(requestDevice)
                // On failure the dialog is shown and local data is kept, so success is never
                // called.
                if (resultDevice is UpdateModuleDeviceUseCase.Status.Error) {
                    showMessageDialog(resultDevice.message)
                    return@launch
                }
            }

            // Runs only after the ids above have been read, since clearing the datastore would
            // remove them.
            LibData360Provider.provideClearDataStoreAndDatabaseUseCase().invoke()

            launch(Dispatchers.Main) {
                success.invoke()
            }
        }
    }

    fun getRoles() {
        viewModelScope.launch {
            val result = LibData360Provider.provideGetDataLocalUserUseCase().invoke()

            if (result is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist) {
                return@launch
            }

            val profile360 = (result as GetDataLocalUserUseCase.LocalDataUserResult.Success).profile360Model
            // If no user exists, the flow keeps its previous list.
            _roles.value = profile360.roleModelList

        }
    }

}
