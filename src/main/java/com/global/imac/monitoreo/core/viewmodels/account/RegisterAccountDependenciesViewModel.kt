/*
 * Registers the signed-in user's dependency and then their device, using a work station and
 * employment number the user enters. getDataInit loads the stored dependency and profile into
 * state flows and shows a progress dialog. registerModuleDependency reads the dependency and
 * profile values loaded by getDataInit, sends them with the entered fields, and saves a flag on
 * success. It then runs registerModuleDevice, which takes one location fix and sends it with the
 * stored id and token. The progress dialog is dismissed at the end of getDataInit and on every
 * path of registerModuleDevice.
 */
package com.global.imac.monitoreo.core.viewmodels.account

import androidx.lifecycle.viewModelScope

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import com.global.imac.monitoreo.domain.models.account.DependencyDataModel
import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase
import com.global.imac.monitoreo.domain.usecases.account.RegisterModuleDependencyUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

@HiltViewModel
class RegisterAccountDependenciesViewModel @Inject constructor(
    private val registerModuleDependencyUseCase: RegisterModuleDependencyUseCase,
    private val getDependencyLocalUseCase: GetDependencyLocalUseCase
) : BaseViewModel() {
    /**
     * Taken from the library provider at construction, not injected through the constructor like
     * the use cases.
     */
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()
    private val _profile360 = MutableStateFlow<Profile360Model?>(null)
    val profile360: StateFlow<Profile360Model?> = _profile360

    private val _dependencyModel = MutableStateFlow<DependencyDataModel?>(null)
    val dependencyModel: StateFlow<DependencyDataModel?> = _dependencyModel

    /**
     * Both values must be non-empty before a dependency registration is sent.
     */
    val workStation = MutableStateFlow("")
    val employmentNumber = MutableStateFlow("")
    /**
     * Sent unchanged in the device request, so it stays an empty string unless a caller sets it
     * first.
     */
    var deviceId = ""


    fun getDataInit() {
        showProgressDialog()
        viewModelScope.launch {
            val dependency = getDependencyLocalUseCase()
            _dependencyModel.value = dependency
            // If the result is not Success, _profile360 keeps its previous value, so a failed load
            // leaves the user id sent later as null.
            val profile360 = LibData360Provider.provideGetDataLocalUserUseCase().invoke()
            if (profile360 is GetDataLocalUserUseCase.LocalDataUserResult.Success)
                _profile360.value = profile360.profile360Model
            // Dismissed only after both loads finish.
            dismissProgressDialog()
        }
    }

    fun registerModuleDependency(success: () -> Unit) {
        viewModelScope.launch {
            val dependencyAlreadyRegistered =
                withContext(Dispatchers.IO) {
                    // Read on the IO dispatcher, and false when the key was never saved.
                    Datastore360.get<Boolean>(
                        "user_with_dependency", false
                    )
                }

            // The dependency was already registered; only the device remains
            if (dependencyAlreadyRegistered == true) {
                // Field validation is skipped on this path, so the device step can be retried
                // without filling the fields again.
                registerModuleDevice(success)
                return@launch
            }

            // This check runs only while the dependency is not yet registered.
            if (workStation.value.isEmpty() || employmentNumber.value.isEmpty()) {
                showMessageDialog(R.string.error_fields_empty)
                return@launch
            }

            when (val result =
                registerModuleDependencyUseCase(
                    RegisterModuleMonitoringRequest(
                        profile360.value?.userId,
                        dependencyModel.value?.dependencyId.toString(),
                        workStation.value,
                        employmentNumber.value
                    )
                )) {
                is RegisterModuleDependencyUseCase.RegisterModuleDependencyResult.Error -> {
                    // Returns before the flag is saved, so the next attempt registers the
                    // dependency again.
                    showMessageDialog(result.message)
                    return@launch
                }

                is RegisterModuleDependencyUseCase.RegisterModuleDependencyResult.Success -> Unit
            }
            // Saved before the device step starts, so a later failure there does not repeat the
            // dependency request.
            Datastore360.save(
                "user_with_dependency", true
            )
            // The caller's success runs only if the device registration succeeds, because
            // registerModuleDevice invokes finish only on Success.
            registerModuleDevice() { success() }
        }

    }

    /**
     * finish defaults to a no-op for callers that only need the registration.
     */
    fun registerModuleDevice(finish: () -> Unit = {}) {
        viewModelScope.launch {
            // Any exception becomes null here and reaches the generic
            // location message below.
            val result = runCatching {
                locationManager.getLocationOnce()
            }.getOrNull()

            // The specific location statuses are checked first so that each gets its own message.
            if (result is StatusLocation.NoPermission) {
                showMessageDialog("No se tienen permisos para acceder a la ubicación")
                dismissProgressDialog()
                return@launch
            }
            if (result is StatusLocation.NoSignal) {
                showMessageDialog("No se pudo obtener la ubicación, intente nuevamente")
                dismissProgressDialog()
                return@launch
            }
            // Catches the null from a thrown exception and any other status, and smart-casts
            // result to Success for the request below.
            if (result !is StatusLocation.Success) {
                showMessageDialog("No se pudo obtener la ubicación, intente nuevamente")
                dismissProgressDialog()
                return@launch
            }
            val id360 = Datastore360.getId360()
            val firebaseToken = Datastore360.getFirebaseToken()


            val model = RegisterModuleDeviceRequest(
                id360 = id360,
                firebaseToken = firebaseToken,
                longitude = result.location?.longitude.toString(),
                latitude = result.location?.latitude.toString(),
                deviceId = deviceId,
                isNewDevice = "1"
            )

            when (val status =
                LibData360Provider.provideRegisterModuleDeviceUseCase().invoke(model)) {
                is RegisterModuleDeviceUseCase.Status.Error -> showMessageDialog(status.message)
                is RegisterModuleDeviceUseCase.Status.Success -> {
                    finish()
                    Timber.d("Device registered successfully")
                }
            }
            // Runs after both the error and success branches, so the dialog is closed either way.
            dismissProgressDialog()
        }
    }
}
