package com.global.imac.libdata360.domain.models.meeting

import com.global.imac.libdata360.domain.models.user.Profile360Model

/**
 * A 360 call that was placed: the meeting to join, and the profile of whoever placed it when the server sends it.
 */
data class Call360Model(
    val meetingCredentials: MeetingCredentialsModel,
    val sourceProfile360: Profile360Model?
)
