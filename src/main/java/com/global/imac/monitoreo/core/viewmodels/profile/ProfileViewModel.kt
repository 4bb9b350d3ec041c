/*
 * Loads the locally stored user profile into one screen state and writes profile edits both to
 * device storage and to a remote service. The view model gets its three use cases from
 * LibData360Provider rather than through its injected constructor. getProfileData runs once at
 * construction and turns the stored profile into a display name, an image URL and three titled
 * sections of rows, all held in one ProfileState flow. editProfile validates its input, stores the
 * merged profile locally, sends one change request to three endpoints in turn, and then reloads
 * the profile. One-off outcomes such as validation errors, update errors and success travel
 * separately from the state, as Event-wrapped ProfileEvent values on a LiveData.
 */
package com.global.imac.monitoreo.core.viewmodels.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Warning
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.ProfileEditRequest
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase.LocalDataUserResult
import com.global.imac.libdata360.domain.usecases.user.UpdateProfileUseCase.UpdateProfileResult
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.bases.Event
import com.global.imac.monitoreo.domain.models.profile.DetailInfoModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor() : ViewModel() {

    /**
     * Reads the profile kept on the device; getProfileData handles its Success result, which
     * carries profile360Model, and its UserNotExist result.
     */
    private val getDataLocalUseCase = LibData360Provider.provideGetDataLocalUserUseCase()
    /**
     * Sends a ProfileEditRequest to the remote service; editProfile calls it three times, once per
     * endpoint, and checks only for its Error result.
     */
    private val updateProfileUseCase = LibData360Provider.provideUpdateProfileUseCase()
    /**
     * Overwrites the stored profile; editProfile calls it before any remote call, so the device
     * copy is already changed if a later remote update fails.
     */
    private val updateLocalProfileUseCase = LibData360Provider.provideUpdateProfile360LocalUseCase()

    /**
     * Single holder of screen state; each write uses copy, so fields not named in an update keep
     * their values.
     */
    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    /**
     * Carries one-off outcomes apart from the state; values are sent with postValue, which hands
     * them to the main thread and may be called from any thread.
     */
    private val _event = MutableLiveData<Event<ProfileEvent>>()
    val event: LiveData<Event<ProfileEvent>> = _event

    init {
        // Loading starts as soon as the view model is created, so observers of state may see
        // isLoading true before any data arrives.
        getProfileData()
    }

    /**
     * Public so callers can refresh; editProfile also calls it after a successful edit. Each call
     * starts a new coroutine and returns at once, without waiting for the read.
     */
    fun getProfileData() {
        viewModelScope.launch {
            // Marks loading before the read; the Success branch clears it in the same update that
            // fills the data, so observers never see loaded data with the flag still set.
            _state.update { it.copy(isLoading = true) }
            // Suspends on the local read inside viewModelScope, so the work is cancelled when the
            // view model is cleared.
            when(val result = getDataLocalUseCase.invoke()) {
                is LocalDataUserResult.Success -> {
                    // Replaces name, image, stored profile and all sections in one update. The
                    // display name joins first and last name with one space: name Ana and lastName
                    // Ruiz give Ana Ruiz. profileData is kept because editProfile merges into it
                    // and compares against it. Sections come in a fixed order: personal, medical,
                    // emergency contact. phoneContact backs both the Phone row and the Contact
                    // Phone row. Email is the only row that uses a drawable resource icon instead
                    // of a vector.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            name = result.profile360Model.name + " " + result.profile360Model.lastName,
                            imageUrl = result.profile360Model.urlImage,
                            profileData = result.profile360Model,
                            sections = listOf(
                                DetailInfoModel.DetailInfoWithSubItems(
                                    header = "Personal Information",
                                    subItems = listOf(
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Phone",
                                            description = result.profile360Model.phoneContact,
                                            iconVector = Icons.Default.Phone
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Name",
                                            description = result.profile360Model.name,
                                            iconVector = Icons.Default.Person
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Last Name",
                                            description = result.profile360Model.lastName,
                                            iconVector = Icons.Default.Person
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Mother's Maiden Name",
                                            description = result.profile360Model.motherName,
                                            iconVector = Icons.Default.Person
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Date of Birth",
                                            description = result.profile360Model.dateOfBirth,
                                            iconVector = Icons.Default.DateRange
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Gender",
                                            description = result.profile360Model.gender,
                                            iconVector = Icons.Default.Face
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Email",
                                            description = result.profile360Model.email,
                                            icon = R.drawable.ic_email
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Address",
                                            description = result.profile360Model.address,
                                            iconVector = Icons.Default.LocationOn
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Postal Code",
                                            description = result.profile360Model.postalCode,
                                            iconVector = Icons.Default.Place
                                        )
                                    )
                                ),
                                DetailInfoModel.DetailInfoWithSubItems(
                                    header = "Medical Information",
                                    subItems = listOf(
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Blood Type",
                                            description = result.profile360Model.bloodType,
                                            iconVector = Icons.Default.Face
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Medical Condition",
                                            description = result.profile360Model.medicalCondition,
                                            iconVector = Icons.Default.Warning
                                        )
                                    )
                                ),
                                DetailInfoModel.DetailInfoWithSubItems(
                                    header = "Emergency Contact",
                                    subItems = listOf(
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Contact Name",
                                            description = result.profile360Model.contactName,
                                            iconVector = Icons.Default.Person
                                        ),
                                        DetailInfoModel.DetailInfoSubModel(
                                            title = "Contact Phone",
                                            description = result.profile360Model.phoneContact,
                                            iconVector = Icons.Default.Phone
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
                is LocalDataUserResult.UserNotExist -> {
                    // no local user: nothing to show
                }
            }
        }
    }

    /**
     * Every parameter defaults to empty; the first six are required, and for the last three an
     * empty value means leave the stored value as it is. The call returns at once and reports its
     * outcome only through state and events.
     */
    fun editProfile(
        birthDate: String = "",
        gender: String = "",
        address: String = "",
        postalCode: String = "",
        emergencyContactName: String = "",
        emergencyContactPhone: String = "",
        allergies: String = "",
        medicalConditions: String = "",
        urlImage: String = ""
    ) {
        // Validation, the local write and the remote calls all run in this one coroutine, so the
        // three remote calls happen strictly one after another.
        viewModelScope.launch {

            // Rejects the call when any of birth date, gender, address, postal code, contact name
            // or contact phone is empty. Allergies, medical conditions and image URL may be empty.
            // A value made only of spaces passes, since isEmpty checks only the length.
            if (listOf(
                    birthDate, gender, address,
                    postalCode, emergencyContactName, emergencyContactPhone
                ).any { it.isEmpty() }
            ) {
                _event.postValue(Event(ProfileEvent.ErrorFieldsEmpty))
                // Returns before loading is set, so a validation failure leaves the state
                // untouched.
                return@launch
            }

            // Loading stays on until one of the exits after the remote calls clears it.
            _state.value = _state.value.copy(isLoading = true)

            // Everything below runs only when a profile has been loaded; with none, no local or
            // remote write happens.
            _state.value.profileData?.let { profile ->

                // a field keeps its stored value unless a non-empty, different one was given
                updateLocalProfileUseCase.invoke(
                    profile.copy(
                        gender = if (gender.isNotEmpty()
                            && gender != _state.value.profileData?.gender
                        ) gender else profile.gender,
                        medicalCondition = if (medicalConditions.isNotEmpty()
                            && medicalConditions != _state.value.profileData?.medicalCondition
                        ) medicalConditions else profile.medicalCondition,
                        address = if (address.isNotEmpty()
                            && address != _state.value.profileData?.address
                        ) address else profile.address,
                        phoneContact = if (emergencyContactPhone.isNotEmpty()
                            && emergencyContactPhone != _state.value.profileData?.phoneContact
                        ) emergencyContactPhone else profile.phoneContact,
                        urlImage = if (urlImage.isNotEmpty()
                            && urlImage != _state.value.profileData?.urlImage
                        ) urlImage else profile.urlImage,
                        dateOfBirth = if (birthDate.isNotEmpty()
                            && birthDate != _state.value.profileData?.dateOfBirth
                        ) birthDate else profile.dateOfBirth,
                        contactName = if (emergencyContactName.isNotEmpty()
                            && emergencyContactName != _state.value.profileData?.contactName
                        ) emergencyContactName else profile.contactName,
                        postalCode = if (postalCode.isNotEmpty()
                            && postalCode != _state.value.profileData?.postalCode
                        ) postalCode else profile.postalCode,
                        allergies = if (allergies.isNotEmpty()
                            && allergies != _state.value.profileData?.allergies
                        ) allergies else profile.allergies
                    )
                )

                // Each value below is the change to send remotely: the new text when it is
                // non-empty and differs from the loaded profile, otherwise null. For example,
                // stored allergies None with argument None or an empty string gives null, while
                // Pollen gives Pollen. The test is the same one used in the local merge above, and
                // the local write does not touch _state, so both compare against the same loaded
                // profile.
                val dateOfBirth = if (birthDate.isNotEmpty()
                    && birthDate != _state.value.profileData?.dateOfBirth
                ) {
                    birthDate
                } else null

                val contactName = if (emergencyContactName.isNotEmpty()
                    && emergencyContactName != _state.value.profileData?.contactName
                ) {
                    emergencyContactName
                } else null

                // The emergency contact phone is compared with and written to phoneContact, the
                // same profile field shown in the personal Phone row.
                val contactPhone = if (emergencyContactPhone.isNotEmpty()
                    && emergencyContactPhone != _state.value.profileData?.phoneContact
                ) {
                    emergencyContactPhone
                } else null

                // From here on, address, postalCode, medicalConditions, allergies, gender and
                // urlImage are local vals that shadow the parameters. Each right-hand side still
                // reads the parameter, because the new name is not in scope until its own
                // declaration ends.
                val address = if (address.isNotEmpty()
                    && address != _state.value.profileData?.address
                ) {
                    address
                } else null

                val postalCode = if (postalCode.isNotEmpty()
                    && postalCode != _state.value.profileData?.postalCode
                ) {
                    postalCode
                } else null

                // medicalConditions maps to the profile's medicalCondition field.
                val medicalConditions = if (medicalConditions.isNotEmpty()
                    && medicalConditions != _state.value.profileData?.medicalCondition
                ) {
                    medicalConditions
                } else null

                // Allergies have no row in the sections built by getProfileData, yet they are
                // stored locally and sent here.
                val allergies = if (allergies.isNotEmpty()
                    && allergies != _state.value.profileData?.allergies
                ) {
                    allergies
                } else null

                val gender = if (gender.isNotEmpty()
                    && gender != _state.value.profileData?.gender
                ) {
                    gender
                } else null

                // An unchanged or empty image URL is sent as null, like every other field here.
                val urlImage = if (urlImage.isNotEmpty()
                    && urlImage != _state.value.profileData?.urlImage
                ) {
                    urlImage
                } else null

                // The arguments after endpoint are positional, so they must stay in the
                // constructor's parameter order. Because several of them share the nullable String
                // type, swapping two of them would still compile and would send values under the
                // wrong field. endpoint starts empty and is set for each call by copy.
                val profileEditRequest = ProfileEditRequest(
                    idUser = profile.userId,
                    endpoint = "",
                    dateOfBirth,
                    gender,
                    address,
                    postalCode,
                    contactName,
                    contactPhone,
                    allergies,
                    medicalConditions,
                    urlImage
                )

                // The same payload goes to three endpoints in order, and each copy differs only in
                // endpoint. Any result other than Error counts as success and moves on to the next
                // call.
                when (val result = updateProfileUseCase.invoke(profileEditRequest.copy(endpoint = "usuarios"))) {
                    is UpdateProfileResult.Error -> {
                        // Reports the service message and ends the edit. Calls already made and
                        // the local write are not undone, and later endpoints are not tried.
                        _event.postValue(Event(ProfileEvent.ErrorOnUpdateProfile(result.message)))
                        _state.update { it.copy(isLoading = false) }
                        return@launch
                    }
                    else -> {}
                }

                // Reached only when the first endpoint did not return Error.
                when (val result = updateProfileUseCase.invoke(profileEditRequest.copy(endpoint = "perfil"))) {
                    is UpdateProfileResult.Error -> {
                        _event.postValue(Event(ProfileEvent.ErrorOnUpdateProfile(result.message)))
                        _state.update { it.copy(isLoading = false) }
                        return@launch
                    }
                    else -> {}
                }

                // Last of the three calls; reached only when neither earlier call returned Error.
                when (val result = updateProfileUseCase.invoke(profileEditRequest.copy(endpoint = "condicion_medica"))) {
                    is UpdateProfileResult.Error -> {
                        _event.postValue(Event(ProfileEvent.ErrorOnUpdateProfile(result.message)))
                        _state.update { it.copy(isLoading = false) }
                        return@launch
                    }
                    else -> {}
                }
                // Re-reads the local profile, which now holds the merged values, so the state and
                // sections show the edit. It launches its own coroutine, and this coroutine does
                // not wait for it.
                getProfileData() // update data
                // Clears loading here; the reload started above sets and clears loading on its own
                // schedule.
                _state.update { it.copy(isLoading = false) }
                // Success is posted only after all three endpoints have passed.
                _event.postValue(Event(ProfileEvent.SuccessEdit))
            }
        }
    }

}
