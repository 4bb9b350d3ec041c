/*
 * Agora RTC stand-in (stubs/agora), not Agora's SDK. See RtcEngine.kt.
 */
package io.agora.rtc2

/** How an engine joins a channel: its role and profile, and whether it publishes its microphone and camera. */
class ChannelMediaOptions {
    var clientRoleType: Int? = null
    var channelProfile: Int? = null
    var publishMicrophoneTrack: Boolean? = null
    var publishCameraTrack: Boolean? = null
}
