package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the answer to a delayed-access request: accepted is "1" to approve and "0" to decline.
 */
data class RequestDelayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_incidencia")
    val incidentId: String,
    @SerializedName("aceptado")
    val accepted: String
)
