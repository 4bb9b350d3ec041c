/*
 * Runs one call session for a screen: it loads the local profile and meeting credentials, joins
 * through an AgoraMeetingManager that the screen hands over, and then sends either an SOS request
 * or an incident acceptance. Data lives in three holders: _state (profile, credentials, operator
 * and notification ids, call flags), _stateUI (title, animation, call type, device toggles), and
 * the participant flows fed by meetingListener. joinMeeting does nothing until onMeetingReady has
 * stored a manager. The call-type, operator, notification and isFromCredentials setters must run
 * before joining to affect it. endCall clears the manager, controls, participant flows and both
 * state holders, then emits OnEndCall.
 */
package com.global.imac.monitoreo.ui.viewmodel

import android.content.Context
import android.location.Location
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.meeting.agora.AgoraMeetingManager
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.extensions.convertToDateYYYYMMDD
import com.global.imac.monitoreo.core.extensions.convertToTimeString
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModelStateEvent
import com.global.imac.monitoreo.core.viewmodels.bases.Event
import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase
import com.global.imac.monitoreo.domain.usecases.meeting.RequestSosUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by injection; the base class receives the application context plus the state and event
 * holders overridden near the end of the class.
 */
class MeetingCallViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val requestSosUseCase: RequestSosUseCase,
    private val respondNotificationIncidentUseCase: RespondNotificationIncidentUseCase
) : BaseViewModelStateEvent<MeetingCallState, Event<MeetingCallEvent>>(context) {
    // The local user's own participant, taken from the manager after joining; the listener
    // compares incoming userIds with it to skip the local user's events.
    private val _myOwnModel = MutableStateFlow<Participant?>(null)
    val myOwnModel: StateFlow<Participant?> = _myOwnModel.asStateFlow()

    // The single remote participant shown on screen, picked by the listener from the operator uuid
    // or from microphone events; null until one is picked.
    private val _participant = MutableStateFlow<Participant?>(null)
    val participant: StateFlow<Participant?> = _participant.asStateFlow()

    // Whether the remote side's video is on; it is exposed with its mutable type, so callers can
    // also write it.
    private val _guestParticipantEnableVideo = MutableStateFlow(true)
    val guestParticipantEnableVideo: MutableStateFlow<Boolean> = _guestParticipantEnableVideo

    private val _stateUI = MutableStateFlow(MeetingCallStateUI())
    val stateUI: StateFlow<MeetingCallStateUI> = _stateUI.asStateFlow()

    // Set by onMeetingReady and cleared by endCall; while it is null, joinMeeting's initialize
    // step does nothing.
    var meetingManager: AgoraMeetingManager? = null
    // Taken from the provider rather than injected; joinMeeting uses it for a single location fix.
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()
    // Last fix from joinMeeting, null if the lookup threw or did not return Success; the SOS
    // request stores its coordinates as strings, which become "null" when absent.
    var location: Location? = null

    // Set from initialize's callback, so non-null means joined; joinMeeting uses it to avoid a
    // second join, and the toggles only reach the call while it is set.
    var controlsMeeting: IControlsMeeting? = null

    // Loads the profile into state (a missing user leaves it null and the request continues),
    // shows the credentials title, then requests a meeting.
    fun makeCall() {
        viewModelScope.launch {
            val getDataLocalUserUseCase = LibData360Provider.provideGetDataLocalUserUseCase()
            val resultUserLocal = getDataLocalUserUseCase()
            when (resultUserLocal) {
                is GetDataLocalUserUseCase.LocalDataUserResult.Success -> {
                    _state.update {
                        it.copy(
                            profile360Model = resultUserLocal.profile360Model
                        )
                    }
                }

                is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist -> {

                }
            }
            _stateUI.update {
                it.copy(
                    meetingStateTitle = context.getString(R.string.title_meeting_get_credentials)
                )
            }
            val requestMeetingUseCase = LibData360Provider.provideRequestMeetingUseCase()
            // Credentials stored on success are what joinMeeting later reads to build the
            // SosRequest; without them no SOS is sent.
            requestMeetingUseCase { result ->
                when (result) {
                    is RequestMeetingUseCase.MeetingResult.Error -> {
                        postEvent(Event(MeetingCallEvent.ShowError(result.message)))
                    }

                    is RequestMeetingUseCase.MeetingResult.Success -> {
                        _stateUI.update {
                            it.copy(
                                meetingStateTitle = context.getString(R.string.title_meeting_request_call)
                            )
                        }
                        _state.update { it ->
                            it.copy(
                                meetingCredential = result.meetingCredentialsModel
                            )
                        }
                    }
                }
            }
        }
    }

    // Read by joinMeeting both to decide whether the camera starts and as the request's
    // emergencyRequest id, so set it before joining.
    fun setTypeCall(typeCall: SosType) {
        _stateUI.update {
            it.copy(
                typeCall = typeCall
            )
        }
    }

    // The listener uses this id to pick the remote participant; null turns that filter off, so any
    // non-own microphone event is accepted.
    fun setUuidOperator(uuidOperator: String?) {
        _state.update {
            it.copy(
                uuidOperator = uuidOperator
            )
        }
    }

    // Same profile load as makeCall but without credentials; EstablishConnection is posted whether
    // or not a local user exists.
    fun onReadyService() {
        viewModelScope.launch {
            val getDataLocalUserUseCase = LibData360Provider.provideGetDataLocalUserUseCase()
            val resultUserLocal = getDataLocalUserUseCase()
            when (resultUserLocal) {
                is GetDataLocalUserUseCase.LocalDataUserResult.Success -> {
                    _state.update {
                        it.copy(
                            profile360Model = resultUserLocal.profile360Model
                        )
                    }
                    postEvent(Event(MeetingCallEvent.EstablishConnection))
                }

                is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist -> {
                    postEvent(Event(MeetingCallEvent.EstablishConnection))
                }
            }
        }
    }

    // The manager is stored before the event is posted, so a join started in response to
    // CanJoinMeeting finds it.
    fun onMeetingReady(meetingManager: AgoraMeetingManager) {
        this.meetingManager = meetingManager
        postEvent(event = Event(MeetingCallEvent.CanJoinMeeting))
    }

    fun joinMeeting(
        frame: ViewGroup
    ) {
        viewModelScope.launch {
            // runCatching turns an exception from the location lookup into null, so joining
            // continues without coordinates.
            val locationStatus = runCatching {
                locationManager.getLocationOnce()
            }.getOrNull()
            location = (locationStatus as? StatusLocation.Success)?.location
            // After a one-second pause, the guard below returns if an earlier join already
            // produced controls, so repeated calls don't initialize again.
            delay(1000)
            if (controlsMeeting != null) return@launch
            meetingManager?.let {
                // The camera starts on only when the call type is a video call and the camera
                // toggle is on; for example, a non-video type with cameraEnable true starts with
                // the camera off.
                it.initialize(
                    cameraOn = _stateUI.value.typeCall.isVideoCall() && _stateUI.value.cameraEnable,
                    microphoneOn = stateUI.value.microphoneEnable,
                    initForSpeaker = stateUI.value.speakerEnable,
                    myViewContainer = frame
                ) {
                    // The callback launches in viewModelScope so the suspend use cases and the
                    // delay below can run.
                    viewModelScope.launch {
                        controlsMeeting = it
                        _myOwnModel.value = meetingManager?.ownParticipantModel
                        _state.update { it ->
                            it.copy(
                                isInCall = true
                            )
                        }
                        Timber.d("Meeting joined successfully")
                        // A user-started call sends an SOS request, which needs both the profile
                        // and the credentials (if either is null, nothing is sent). A call from
                        // credentials accepts the incident with the stored notificationId and the
                        // own userId, both asserted non-null.
                        if (!_state.value.isFromCredentials) {
                            _state.value.profile360Model?.let { profile360Model ->
                                _state.value.meetingCredential?.let { meetingCredential ->
                                    viewModelScope.launch {
                                        // uuid is the own participant id from the manager; date,
                                        // time and time zone are taken when the request is built.
                                        requestSosUseCase.invoke(
                                            SosRequest(
                                                senderUserId = profile360Model.userId,
                                                appId = meetingCredential.appId,
                                                roomName = meetingCredential.roomName,
                                                uuid = this@MeetingCallViewModel.meetingManager!!.ownParticipantModel.userId,
                                                tagId = meetingCredential.callId,
                                                token = meetingCredential.token,
                                                emergencyRequest = _stateUI.value.typeCall.id,
                                                sendDate = System.currentTimeMillis().convertToDateYYYYMMDD(),
                                                sendTime = System.currentTimeMillis().convertToTimeString(),
                                                sendLong = location?.longitude.toString(),
                                                sendLat = location?.latitude.toString(),
                                                sendTimeZone = TimeZone.getDefault().id
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            val notificationId = _state.value.notificationId!!
                            val operatorId = _myOwnModel.value!!.userId
                            respondNotificationIncidentUseCase.acceptIncident(
                                notificationId = notificationId,
                                uid = operatorId
                            )
                        }
                        // After two seconds the title and animation switch to
                        // waiting-for-operator, whichever branch ran and whether or not it sent
                        // anything.
                        delay(2000)
                        _stateUI.update {
                            it.copy(
                                meetingStateTitle = context.getString(R.string.title_meeting_waiting_for_operator),
                                animationCurrent = R.raw.user_person_animation
                            )
                        }
                    }
                }
            }
        }
    }

    // The flag is flipped first and the new value goes to the controls; before joining only the
    // flag changes, and initialize reads it.
    fun toggleCamera() {
        _stateUI.value = _stateUI.value.copy(
            cameraEnable = !_stateUI.value.cameraEnable
        )
        controlsMeeting?.myCamera(_stateUI.value.cameraEnable)
    }

    fun toggleMicrophone() {
        _stateUI.value = _stateUI.value.copy(
            microphoneEnable = !_stateUI.value.microphoneEnable
        )
        controlsMeeting?.myMicrophone(!_stateUI.value.microphoneEnable)
    }

    // Same pattern as toggleCamera: the flipped flag is passed to soundFor, and before joining it
    // feeds initForSpeaker.
    fun toggleSpeaker() {
        _stateUI.value = _stateUI.value.copy(
            speakerEnable = !_stateUI.value.speakerEnable
        )
        controlsMeeting?.soundFor(_stateUI.value.speakerEnable)
    }

    fun toggleFrontCamera() {
        controlsMeeting?.switchCamera()
    }

    // Pure UI flags; flipping them does not touch the meeting controls.
    fun onSwitchViews() {
        _stateUI.update {
            it.copy(
                isSwitchViews = !stateUI.value.isSwitchViews
            )
        }
    }

    fun onHideCardVideo() {
        _stateUI.update {
            it.copy(
                isHideCardVideo = !stateUI.value.isHideCardVideo
            )
        }
    }

    // Drops the manager and controls references and resets both holders to defaults, so the next
    // makeCall starts fresh; location and the guest-video flag keep their values.
    fun endCall() {
        meetingManager = null
        controlsMeeting = null
        _myOwnModel.value = null
        _participant.value = null
        _state.value = MeetingCallState()
        _stateUI.value = MeetingCallStateUI()
        postEvent(event = Event(MeetingCallEvent.OnEndCall))
    }

    // Keeps the participant flows in sync with the meeting. Skipping the local user relies on
    // myOwnModel, which is only set after joining, so earlier own events are not filtered.
    var meetingListener: IMeetingListener = object : IMeetingListener {
        override fun newMessage(message: String) {
        }

        override fun onCamera(participant: Participant) {
            // Evitamos reaccionar a eventos de nuestra propia cámara
            if (participant.userId == myOwnModel.value?.userId) return

            // copy on a null participant stays null, so the participant's hasVideo only changes
            // once one is picked; the separate guest flag always updates.
            _participant.value = _participant.value?.copy(
                hasVideo = true
            )
            _guestParticipantEnableVideo.value = true
            Timber.d("Camera on for: ${participant.userId}")
        }

        override fun offCamera(participant: Participant) {
            // Evitamos reaccionar a eventos de nuestra propia cámara
            if (participant.userId == myOwnModel.value?.userId) return

            _participant.value = _participant.value?.copy(
                hasVideo = false
            )
            _guestParticipantEnableVideo.value = false
            Timber.d("Camera off for: ${participant.userId}")
        }

        override fun onMicrophone(participant: Participant) {
            Timber.d("Microphone on for: ${participant.userId}")
            // Evitamos reaccionar a eventos de nuestro propio micrófono
            if (participant.userId == myOwnModel.value?.userId) return

            // Ignoramos el evento si aún no hay participante y quien habla no es el operador esperado
            if (_participant.value == null && participant.hasAudio && _state.value.uuidOperator != null && participant.userId != _state.value.uuidOperator) {
                return
            }

            // Reached when a participant is already picked, the speaker is the operator, no
            // operator uuid is set, or the event has no audio. For example, with uuidOperator "A"
            // and no one picked, an event with audio from "B" is dropped, while one from "A" is
            // stored.
            _participant.value = participant
        }

        override fun offMicrophone(participant: Participant) {
            Timber.d("Microphone off for: ${participant.userId}")
        }

        // Only the expected operator is stored on join, but any join, including others, turns on
        // automatic ending.
        override fun userJoin(participant: Participant) {
            Timber.d("User joined: ${participant}")
            if (_state.value.uuidOperator != null && participant.userId == _state.value.uuidOperator) {
                _participant.value = participant
            }
            _state.update { it.copy(canAutomaticEndCall = true) }
        }

        // The local user going offline ends the call at once.
        override fun userOffline(participant: Participant) {
            if (participant.userId == myOwnModel.value?.userId) {
                endCall()
                return
            }
            if (_participant.value?.userId == participant.userId) {
                // Solo limpiamos si el usuario offline es el mismo participante
                _participant.value = null
            }
            // An empty participant list ends the call only after someone has joined; a null
            // manager makes this check false.
            val noParticipantsLeft = meetingManager?.allParticipants?.isEmpty() == true
            if (noParticipantsLeft && _state.value.canAutomaticEndCall) {
                endCall()
            }
        }
    }

    // Overrides of the base holders: state is exposed read-only, and events go out through
    // LiveData wrapped in Event.
    override val _state: MutableStateFlow<MeetingCallState> = MutableStateFlow(MeetingCallState())
    override val state: StateFlow<MeetingCallState> get() = _state.asStateFlow()
    override val _event: MutableLiveData<Event<MeetingCallEvent>> = MutableLiveData()
    override val event: LiveData<Event<MeetingCallEvent>> get() = _event


    // Required when isFromCredentials is true: joinMeeting asserts it is non-null once the join
    // succeeds.
    fun setNotificationId(notificationId: String?) {
        _state.update { it ->
            it.copy(
                notificationId = notificationId
            )
        }
    }

    // Chooses the branch joinMeeting's callback takes: true accepts the incident, false sends the
    // SOS request.
    fun isFromCredentials(isFromCredentials: Boolean) {
        _state.update { it ->
            it.copy(
                isFromCredentials = isFromCredentials
            )
        }
    }
}
