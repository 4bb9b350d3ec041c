/*
 * Holds the call's loading, in-call and error flags together with the profile, credentials,
 * notification and operator data.
 */
package com.global.imac.monitoreo.ui.viewmodel

import com.global.imac.libdata360.domain.models.meeting.MeetingCredentialsModel
import com.global.imac.libdata360.domain.models.user.Profile360Model

/**
 * Every field defaults to false or null, so a bare MeetingCallState() has no data loaded and no
 * error.
 */
data class MeetingCallState(
    val isLoading: Boolean = false,
    val isInCall: Boolean = false,
    val errorMessage: String? = null,
    val profile360Model: Profile360Model? = null,
    val meetingCredential: MeetingCredentialsModel? = null,
    val notificationId: String? = null,
    val uuidOperator: String? = null,
    val isFromCredentials: Boolean = false,
    val canAutomaticEndCall: Boolean = false
)
