package com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.global.imac.libdata360.data.repositories.claro360.control.responses.Profile360Response
import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse
import com.google.gson.annotations.SerializedName

/**
 * The meeting that a 360 call opened, and the profile of the user who placed it when the server sends it.
 */
data class Call360Response(
    @SerializedName("credenciales")
    val meetingCredentials: MeetingResponse,
    @SerializedName("perfil_emisor")
    val profile360Transmitter: Profile360Response? = null
) : Base360Response()
