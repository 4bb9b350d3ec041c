package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * The current working day of a user. Dates and times arrive as separate strings; idStatus is the
 * id of a WorkingDayStatus.
 */
data class GetStatusWorkingDayResponse(
    @SerializedName("date_updated")
    val dateUpdated: String? = null,
    @SerializedName("date_created")
    val dateCreated: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("time_updated")
    val timeUpdated: String? = null,
    @SerializedName("id_status")
    val idStatus: Int? = null,
    @SerializedName("date_finished")
    val dateFinished: String? = null,
    @SerializedName("time_finished")
    val timeFinished: String? = null,
    @SerializedName("time_created")
    val timeCreated: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("status")
    val status: String? = null
) : Base360Response()
