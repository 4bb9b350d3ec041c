/*
 * Immutable display settings for the call screen: media toggles, layout flags, call type, status
 * title and animation resource.
 */
package com.global.imac.monitoreo.ui.viewmodel

import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.R

/**
 * By default camera, microphone and speaker start enabled, the call type is VIDEO_CALL, and the
 * title and padlock animation show a credentials request.
 */
data class MeetingCallStateUI(
    val cameraEnable: Boolean = true,
    val microphoneEnable: Boolean = true,
    val speakerEnable: Boolean = true,
    val isSwitchViews: Boolean = false,
    val isHideCardVideo: Boolean = false,
    val typeCall: SosType = SosType.VIDEO_CALL,
    val meetingStateTitle: String = "Solicitando credenciales de la llamada...",
    val animationCurrent: Int = R.raw.padlock_animation
)
