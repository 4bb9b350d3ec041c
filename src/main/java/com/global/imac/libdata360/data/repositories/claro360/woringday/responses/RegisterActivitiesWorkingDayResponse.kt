package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * itsAdded is true when the activities were added to the working day.
 */
data class RegisterActivitiesWorkingDayResponse(
    @SerializedName("agregado")
    val itsAdded: Boolean? = null
) : Base360Response()
