package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the activities of the working day.
 */
data class GetActivitiesWorkingDayRequest(
    @SerializedName("id360")
    val id360: String
)
