/*
 * Requests meeting credentials as soon as the view model is built and exposes the outcome as state
 * flows: the credentials on success, or an error message on failure. The use case is fetched from
 * LibData360Provider on every call rather than injected. email and password are Compose states for
 * the UI to fill.
 */
package com.global.imac.monitoreo.core.viewmodels.meeting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.meeting.MeetingCredentialsModel
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoCallViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Null until a request succeeds; a later failed retry keeps the last credentials.
     */
    private val _credentialsModel = MutableStateFlow<MeetingCredentialsModel?>(null)
    val credentialsModel: StateFlow<MeetingCredentialsModel?> = _credentialsModel

    // Variables para guardar los datos del usuario
    val email: MutableState<String> = mutableStateOf("")
    val password: MutableState<String> = mutableStateOf("")

    private val _errorMessages = MutableStateFlow<String>("")
    val errorMessages: StateFlow<String> = _errorMessages

    /**
     * An empty string means no error yet; a failure sets it to the use case's message, and a later
     * success does not clear it.
     */
    private val _errorCredentials = MutableStateFlow<String>("")
    val errorCredentials: StateFlow<String> = _errorCredentials

    /**
     * Because the request starts here, collectors first see null credentials and an empty error.
     */
    init {
        getMeetingCredentials()
    }

    /**
     * Public so the UI can retry; each call starts its own coroutine, so overlapping calls write
     * in whatever order they finish.
     */
    fun getMeetingCredentials() {
        viewModelScope.launch {
            val requestMeetingUseCase = LibData360Provider.provideRequestMeetingUseCase()
            val meetingResult : RequestMeetingUseCase.MeetingResult = requestMeetingUseCase.invoke()

            when (meetingResult) {
                is RequestMeetingUseCase.MeetingResult.Error -> {
                    _errorCredentials.value = meetingResult.message
                }

                is RequestMeetingUseCase.MeetingResult.Success -> {
                    _credentialsModel.value = meetingResult.meetingCredentialsModel
                }
            }
        }
    }
}
