package com.global.imac.monitoreo.core.extensions

import com.global.imac.libdata360.domain.models.meeting.MeetingCredentialsModel
import com.global.imac.monitoreo.core.navigation.VideoCallRoute

/**
 * The credentials an incident's call route carries (accepted from its notification), ready to
 * join the operator's room.
 */
fun VideoCallRoute.WithCredentials.toMeetingCredentials() = MeetingCredentialsModel(
    appId = appId,
    roomName = roomName,
    token = token,
    callId = callId,
    accountId = accountId,
    id360 = id360,
    userId = userId
)

/**
 * The credentials of a directory call: the caller's room (its channel) and token.
 */
fun VideoCallRoute.Directory.toMeetingCredentials() = MeetingCredentialsModel(
    appId = appId,
    roomName = channelName,
    token = token,
    callId = callId
)
