package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that adds activities (their names) to the working day.
 */
data class RegisterActivitiesWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("actividades")
    val activities: List<String>
)
