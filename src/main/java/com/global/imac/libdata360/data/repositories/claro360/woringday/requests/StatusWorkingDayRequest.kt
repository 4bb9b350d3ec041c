package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the start, pause, resume and finish calls of the working day: who changes it and where.
 */
data class StatusWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("latitud")
    val latitude: String,
    @SerializedName("longitud")
    val longitude: String
)
