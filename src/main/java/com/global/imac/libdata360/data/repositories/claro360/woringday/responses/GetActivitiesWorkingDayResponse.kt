package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * The activities registered in the current working day; null when the key is missing.
 */
data class GetActivitiesWorkingDayResponse(
    @SerializedName("actividades")
    val activities: List<ActivityWorkingDayResponse>? = null
) : Base360Response()

/**
 * One registered activity: its id (used to remove it) and its name.
 */
data class ActivityWorkingDayResponse(
    @SerializedName("id_actividad")
    val id: Int? = null,
    @SerializedName("actividad")
    val activity: String? = null
)
