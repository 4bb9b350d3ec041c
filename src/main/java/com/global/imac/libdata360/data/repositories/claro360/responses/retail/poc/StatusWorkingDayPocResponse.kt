/*
 * Carries one working-day status record that Gson deserializes, with each @SerializedName key
 * mapping a JSON field onto a nullable Kotlin property.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Dates and times arrive as separate unparsed strings beside a timezone string, and nothing here
 * combines or converts them.
 */
data class StatusWorkingDayPocResponse(
    @SerializedName("id_jornada")
    val id: Long?,
    @SerializedName("id_estado")
    val idStatus: Int?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("date_created")
    val dateCreated: String?,
    @SerializedName("time_created")
    val timeCreated: String?,

    @SerializedName("fecha_fin")
    val dateFinished: String?,
    @SerializedName("hora_fin")
    val timeFinished: String?,

    @SerializedName("fecha_inicio")
    val dateStarted: String?,
    @SerializedName("hora_inicio")
    val timeStarted: String?,
    @SerializedName("estado")
    val status: String?
)
