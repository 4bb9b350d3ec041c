/*
 * Models a login reply parsed by Gson: profile, role, device, monitoring and video-analytics
 * lists, a session id and a nested Claro360Response, plus what Base360Response adds.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * The first four lists have no default, so Kotlin callers must pass them, yet they stay nullable
 * for absent JSON keys.
 */
data class LoginResponse(
    @SerializedName("perfil")
    val profile360: List<Profile360Response>?,
    @SerializedName("roles")
    val roles: List<RoleResponse>?,
    @SerializedName("dispositivos")
    val devices: List<DevicesResponse>?,
    @SerializedName("monitoreo")
    val monitoring: List<MonitoringResponse>?,
    @SerializedName("id_sesion")
    val sessionId: String? = null,
    @SerializedName("claro360")
    val claro360Response: Claro360Response? = null,
    @SerializedName("videoanalitico")
    val videoAnalytics: List<VideoAnalytics>? = null,
) : Base360Response()
