/*
 * Starts a meeting on the bound service from the view state's credential and profile, and hands
 * the resulting manager back to the view model.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import androidx.compose.runtime.State
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallState
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

internal fun startMeetingWithState(
    state: State<MeetingCallState>,
    viewModel: MeetingCallViewModel,
) {
    val credential = state.value.meetingCredential
    
    // Nothing starts when the credential or meetingService is null.
    credential?.let {
        meetingService?.startMeeting(
            credential.appId,
            credential.token,
            credential.roomName,
            state.value.profile360Model?.getFullName() ?: "User",
            state.value.profile360Model?.userId ?: "",
            viewModel.meetingListener
        ) { meetingManager -> viewModel.onMeetingReady(meetingManager) }
    }
}
