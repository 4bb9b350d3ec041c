package com.global.imac.libdata360.domain.models.meeting.interfaces

import com.global.imac.libdata360.domain.models.meeting.Participant

/**
 * What a meeting reports about its participants.
 */
interface IMeetingListener {
    fun newMessage(message: String)
    fun onCamera(participant: Participant)
    fun offCamera(participant: Participant)
    fun onMicrophone(participant: Participant)
    fun offMicrophone(participant: Participant)
    fun userJoin(participant: Participant)
    fun userOffline(participant: Participant)
}
