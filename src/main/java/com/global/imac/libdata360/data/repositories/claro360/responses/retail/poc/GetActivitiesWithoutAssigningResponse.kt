/*
 * Gson maps each SerializedName JSON key onto a property of one activity record.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so a missing key stays null.
 */
data class GetActivitiesWithoutAssigningResponse(
    @SerializedName("id")
    val activityId : Long? = null,
    @SerializedName("id_tipo_actividad")
    val activityTypeId : Int? = null,
    @SerializedName("fecha")
    val dateYearMonthDay : String? = null,
    @SerializedName("minutos")
    val minutes: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
)
