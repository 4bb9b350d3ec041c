package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the current working day of a user.
 */
data class GetStatusWorkingDayRequest(
    @SerializedName("id360")
    val id360User: String
)
