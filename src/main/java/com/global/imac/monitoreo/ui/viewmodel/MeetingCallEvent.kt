/*
 * A closed set of one-off meeting call events, where only ShowError carries data: its message
 * text.
 */
package com.global.imac.monitoreo.ui.viewmodel

sealed class MeetingCallEvent {
    data object CanJoinMeeting : MeetingCallEvent()
    data object OnEndCall : MeetingCallEvent()
    data object EstablishConnection :MeetingCallEvent()
    data class ShowError(val message: String) : MeetingCallEvent()
}
