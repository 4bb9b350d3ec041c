package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the schedule of the week of a user, with the zone the times are meant in.
 */
data class GetWeekScheduleRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("zona_horaria")
    val zoneId: String
)
