/*
 * Agora RTC stand-in (stubs/agora), not Agora's SDK. See RtcEngine.kt.
 */
package io.agora.rtc2

/**
 * The events an engine reports, on its own event thread. Stream states: 0 stopped, 2 decoding; reasons of a
 * stop: 5 the remote user muted the stream, 7 the remote user left.
 */
open class IRtcEngineEventHandler {
    /** One user's level in a volume report; uid 0 is the local user, vad 1 means voice was detected. */
    class AudioVolumeInfo(@JvmField var uid: Int = 0, @JvmField var volume: Int = 0, @JvmField var vad: Int = 0)

    open fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    open fun onUserJoined(uid: Int, elapsed: Int) {}
    open fun onUserOffline(uid: Int, reason: Int) {}
    open fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {}
    open fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    open fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
}
