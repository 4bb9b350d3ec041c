package com.global.imac.libdata360.domain.managers.meeting.agora

import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting

import io.agora.rtc2.RtcEngine

/**
 * The controls of a joined Agora meeting: they act on the engine and keep the own participant's flags in step.
 */
class AgoraControlsMeetingManager(
  private val rtcEngine: RtcEngine,
  private val participants: MutableList<Participant>,
  private val owner: Participant
) : IControlsMeeting {

  override fun myCamera(enable: Boolean) {
    rtcEngine.muteLocalVideoStream(!enable)
    owner.hasVideo = enable
  }

  override fun myMicrophone(mute: Boolean) {
    rtcEngine.muteLocalAudioStream(mute)
    owner.hasAudio = !mute
  }

  override fun soundFor(speaker: Boolean) {
    rtcEngine.setEnableSpeakerphone(speaker)
  }

  override fun switchCamera() {
    rtcEngine.switchCamera()
  }

  override fun endCall() {
    rtcEngine.stopPreview()
    rtcEngine.leaveChannel()
    RtcEngine.destroy()
    participants.clear()
  }
}
