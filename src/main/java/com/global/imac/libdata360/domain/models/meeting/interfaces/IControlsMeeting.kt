package com.global.imac.libdata360.domain.models.meeting.interfaces

/**
 * The own side of a meeting once joined: camera, microphone, audio route, which camera, and hanging up.
 */
interface IControlsMeeting {
    fun myCamera(enable: Boolean)
    /** [mute] true stops sending the microphone. */
    fun myMicrophone(mute: Boolean)
    /** [speaker] true plays the call through the loudspeaker. */
    fun soundFor(speaker: Boolean)
    fun switchCamera()
    fun endCall()
}
