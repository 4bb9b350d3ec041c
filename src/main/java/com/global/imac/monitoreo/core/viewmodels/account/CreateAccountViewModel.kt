/*
 * Backs the account creation and login screens by holding their form fields as Compose state and
 * reporting results through StateFlows. veryDataUser validates the registration fields and checks
 * the email remotely, then hands control back through its callback; registerAccount then sends the
 * stored fields. login clears local storage, authenticates and records in the config DataStore
 * whether the profile has a monitoring dependency. registerModuleDevice reads one location fix and
 * registers the device with values taken from Datastore360. Every failure ends up in
 * errorMessages, which the UI shows as a dialog until clearErrorMessageDialog resets it.
 */
package com.global.imac.monitoreo.core.viewmodels.account

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.domain.models.account.toColorScheme
import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase
import com.global.imac.monitoreo.domain.usecases.account.LoginMonitoringUseCase
import com.global.imac.monitoreo.domain.usecases.account.RegisterAccountUseCase
import com.global.imac.monitoreo.ui.screens.account.FieldRegister

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class CreateAccountViewModel @Inject constructor(
    private val registerAccountUseCase: RegisterAccountUseCase,
    private val loginMonitoringUseCase: LoginMonitoringUseCase,
    private val getDependencyLocalUseCase: GetDependencyLocalUseCase
) : ViewModel() {
    var attemptsRequestPermission = 0
    var permissionBackgroundLocationGranted: Boolean = false
    var permissionLocationGranted: Boolean = false
    /**
     * Login form input, read only by login.
     */
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    /**
     * registerModuleDevice sets this back to false once it gets past the stored module id check.
     */
    val showProgressDialog = MutableStateFlow(false)
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()
    /**
     * Holds either a string resource id (Int) or a message from a use case or sendError, so the
     * observer must handle both types; null means there is nothing to show.
     */
    private val _errorMessages = MutableStateFlow<Any?>(null)
    val errorMessages: StateFlow<Any?> = _errorMessages
    /**
     * Resource id marking the password field as invalid; cleared by clearErrorFields.
     */
    private val _errorPassword = MutableStateFlow<Int?>(null)
    val errorPassword: StateFlow<Int?> = _errorPassword
    private val _errorEmail = MutableStateFlow<Int?>(null)
    val errorEmail: StateFlow<Int?> = _errorEmail
    /**
     * Resource id of the success dialog text, set only after a successful registerAccount; null
     * hides the dialog.
     */
    private val _showDialogRegisterSuccess = MutableStateFlow<Int?>(null)
    val showDialogRegisterSuccess: StateFlow<Int?> = _showDialogRegisterSuccess
    val codeDependency = mutableStateOf("")
    val name = mutableStateOf("")
    val lastName = mutableStateOf("")
    val maternalName = mutableStateOf("")
    val phoneNumber = mutableStateOf("")
    /**
     * Registration form input, checked by veryDataUser and sent by registerAccount.
     */
    val newEmail = mutableStateOf("")
    val newPassword = mutableStateOf("")
    val confirmPassword = mutableStateOf("")

    fun sendError(error: Any) {
        _errorMessages.value = error
    }

    fun clearErrorMessageDialog() {
        _errorMessages.value = null
    }

    /**
     * Resets only the per-field markers, and errorMessages keeps its value.
     */
    fun clearErrorFields() {
        _errorEmail.value = null
        _errorPassword.value = null
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. For example, a
     * seven-character password gets passwords_weak even if the confirmation differs, while
     * "abcd1234" with a differing confirmation gets passwords_no_match.
     */
    fun veryDataUser(
        fields: List<FieldRegister>,
        success: () -> Unit
    ) {
        // An empty fields list finds no empty field, so validation goes on to the password checks.
        val hasFieldEmpty = fields.any { it.mutableToSave.value.isEmpty() }
        if (hasFieldEmpty) {
            _errorMessages.value = R.string.error_fields_empty
            _errorEmail.value = R.string.error_fields_empty
        } else if (newPassword.value.length < 8) {
            _errorPassword.value = R.string.passwords_weak
            _errorMessages.value = R.string.passwords_weak
        } else if (newPassword.value != confirmPassword.value) {
            _errorPassword.value = R.string.passwords_no_match
            _errorMessages.value = R.string.passwords_no_match
        } else {
            // The email check is asynchronous, so success runs later from this coroutine and only
            // when the account does not exist yet.
            viewModelScope.launch {
                when (val result = LibData360Provider.provideVerifyExistEmailUseCase().invoke(
                    newEmail.value
                )) {
                    is VerifyExistEmailUseCase.VerifyExistResult.Success -> {
                        if (result.accountExist) {
                            _errorMessages.value = R.string.email_account_exist
                            // An existing email marks the email field with the same resource used
                            // for empty fields.
                            _errorEmail.value = R.string.error_fields_empty
                        } else success()
                    }

                    is VerifyExistEmailUseCase.VerifyExistResult.Error -> {
                        // A failed lookup sets only the dialog message and marks no field.
                        _errorMessages.value = result.message
                    }
                }
            }
        }
    }

    /**
     * Calls noModuleMonitoring when the profile has no monitoring code id and success otherwise,
     * and calls neither on error.
     */
    fun login(
        noModuleMonitoring: (email: String, fullName: String) -> Unit,
        success: (ColorScheme) -> Unit
    ) {
        if (email.value.isEmpty() || password.value.isEmpty()) {
            _errorMessages.value = R.string.error_fields_empty
        } else {
            viewModelScope.launch {
                // Clearing happens before the login call, so local data is gone even when the
                // login then fails.
                LibData360Provider.provideClearDataStoreAndDatabaseUseCase().invoke()
                when (val result = loginMonitoringUseCase.invoke(
                    email.value,
                    password.value,
                )) {
                    is LoginUserUseCase.LoginResult.Error -> {
                        _errorMessages.value = result.message
                        // Returning here skips the success callback below.
                        return@launch
                    }

                    is LoginUserUseCase.LoginResult.Success -> {
                        // Stores whether the logged user has a monitoring dependency
                        if (result.profile360Model.monitoringModel?.codeId == null) {
                            // A missing monitoringModel and a null codeId both count as no
                            // dependency.
                            Datastore360.getConfigDataStore(Datastore360.context).edit { preferences ->
                                preferences[booleanPreferencesKey("user_with_dependency")] = false
                            }
                            noModuleMonitoring(email.value, result.profile360Model.name)
                            return@launch
                        }
                        Datastore360.getConfigDataStore(Datastore360.context).edit { preferences ->
                            preferences[booleanPreferencesKey("user_with_dependency")] = true
                        }
                    }
                }

                // Reached only for a Success whose profile has a monitoring code id; the locally
                // stored dependency supplies the colour scheme.
                success(
                    getDependencyLocalUseCase.invoke().toColorScheme()
                )
            }
        }
    }


    fun clearShowDialogRegisterSuccess() {
        _showDialogRegisterSuccess.value = null
    }

    /**
     * Performs no validation of its own, and phoneNumber and codeDependency are not part of the
     * request.
     */
    fun registerAccount() {
        viewModelScope.launch {
            val response = registerAccountUseCase.invoke(
                RegisterAccountRequest(
                    name = name.value,
                    lastName = lastName.value,
                    maternalName = maternalName.value,
                    email = newEmail.value,
                    password = newPassword.value
                )
            )
            when (response) {
                is RegisterAccountUseCase.RegisterAccountResult.Success -> _showDialogRegisterSuccess.value =
                    R.string.account_register_success

                is RegisterAccountUseCase.RegisterAccountResult.Error -> _errorMessages.value =
                    response.message
            }
        }
    }

    /**
     * Does nothing if a module id is already stored; that early return leaves showProgressDialog
     * unchanged.
     */
    fun registerModuleDevice(deviceId: String, finish: () -> Unit = {}) {
        viewModelScope.launch {
            val storedModuleId = Datastore360.getDeviceModuleId()
            if (storedModuleId.isNotEmpty()) {
                Timber.i("This Device ID ($deviceId) already been registered")
                return@launch
            }
            // get location
            val locationState = runCatching { locationManager.getLocationOnce()  }.getOrNull()
            // Each failure branch reports a message and hides the progress dialog before
            // returning, so finish is not called.
            if( locationState is StatusLocation.NoPermission ){
                sendError("No se han otorgado los permisos necesarios para obtener las coordenadas")
                showProgressDialog.value = false
                return@launch
            }
            if( locationState is StatusLocation.NoSignal ){
                sendError("No fue posible obtener las coordenadas, verifique GPS")
                showProgressDialog.value = false
                return@launch
            }
            // Any status other than Success, including null, gets the same GPS message as
            // NoSignal.
            val successLocation: StatusLocation.Success = (locationState as? StatusLocation.Success)?: run {
                sendError("No fue posible obtener las coordenadas, verifique GPS")
                showProgressDialog.value = false
                return@launch
            }

            // If location is null, the safe call yields null and toString gives the text "null"
            // for latitude and longitude.
            val result = LibData360Provider.provideRegisterModuleDeviceUseCase().invoke(
                RegisterModuleDeviceRequest(
                    id360 = Datastore360.getId360(),
                    firebaseToken = Datastore360.getFirebaseToken(),
                    latitude = successLocation.location?.latitude.toString(),
                    longitude = successLocation.location?.longitude.toString(),
                    deviceId = deviceId,
                    isNewDevice = "1"
                )
            )
            when (result) {
                is RegisterModuleDeviceUseCase.Status.Success -> {
                    // finish runs only after a successful registration.
                    finish()
                    Timber.d("Device registered successfully")
                }

                is RegisterModuleDeviceUseCase.Status.Error -> {
                    // On error the message goes to the dialog, and finish is not called.
                    sendError(result.message)
                }
            }
            // Runs after either outcome of the registration call.
            showProgressDialog.value = false
        }
    }
}
