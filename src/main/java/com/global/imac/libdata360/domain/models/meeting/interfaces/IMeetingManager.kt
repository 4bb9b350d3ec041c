/*
 * Declares the meeting lifecycle: initialize with camera, microphone and speaker flags plus a
 * container for the own view, then join, track participants through join and offline events, look
 * them up, and finish.
 */
package com.global.imac.libdata360.domain.models.meeting.interfaces

import android.view.ViewGroup

import com.global.imac.libdata360.domain.models.meeting.Participant

interface IMeetingManager {
    fun initialize(
        cameraOn: Boolean = true,
        microphoneOn: Boolean = true,
        initForSpeaker: Boolean = true,
        myViewContainer: ViewGroup,
        meetingReady: (IControlsMeeting) -> Unit,
    )
    val controlsMeeting: IControlsMeeting?
    val iMeetingListener: IMeetingListener?
    fun joinRoom()
    fun finishMeeting()
    fun onUserJoined(participant: Participant)
    fun userOffline(participant: Participant)
    /**
     * The default finished callback is an empty lambda, so callers may omit it.
     */
    fun searchInfoParticipant(id360:String, participant: Participant, finished:(participant: Participant) -> Unit = { })
    val allParticipants: List<Participant>
    val ownParticipantModel: Participant?
    fun findParticipant(userId:String): Participant?
}
