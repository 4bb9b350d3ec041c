package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the monitoring call: the position of the user during the working day.
 */
data class MonitoringRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("latitud")
    val latitude: String,
    @SerializedName("longitud")
    val longitude: String
)
