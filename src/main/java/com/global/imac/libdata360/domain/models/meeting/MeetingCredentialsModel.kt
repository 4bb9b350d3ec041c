package com.global.imac.libdata360.domain.models.meeting

import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse

/**
 * What joining a meeting needs: the app id, the room (channel) and its token, and the call's ids.
 * [validParticipant] is the user a call was placed for, when known.
 */
data class MeetingCredentialsModel(
    val appId: String,
    val roomName: String,
    val token: String,
    val callId: String = "",
    val accountId: String = "",
    val id360: String = "",
    val userId: String = "",
    val appCert: String = "",
    val validParticipant: String? = null
)

fun MeetingResponse.toMeetingCredentialsModel() = MeetingCredentialsModel(
    appId = appId.orEmpty(),
    roomName = channelName.orEmpty(),
    token = token.orEmpty(),
    callId = callId.orEmpty(),
    accountId = idAccount?.toString().orEmpty(),
    id360 = id360.orEmpty(),
    userId = userId.orEmpty(),
    appCert = appCert.orEmpty()
)
