/*
 * Gson model wrapping a working-day status object.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Inherits Base360Response's fields, while "estatus" maps to a nullable nested object.
 */
data class GetStatusWorkingDayPocResponse(
    @SerializedName("estatus")
    val statusWorkingDayPocResponse: StatusWorkingDayPocResponse? = null
) : Base360Response()
