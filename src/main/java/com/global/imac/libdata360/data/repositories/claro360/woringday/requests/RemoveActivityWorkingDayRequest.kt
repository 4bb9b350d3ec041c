package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that removes one activity from the working day.
 */
data class RemoveActivityWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_actividad")
    val activityId: Int
)
