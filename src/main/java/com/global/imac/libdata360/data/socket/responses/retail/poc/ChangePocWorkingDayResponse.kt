package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Model for a socket response about a working day change
 *
 * @property id360 id360 of the user linked to the working day change
 * @property fullName full name of that user
 */
data class ChangePocWorkingDayResponse(
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("nombre_completo")
    val fullName: String? = null
)
