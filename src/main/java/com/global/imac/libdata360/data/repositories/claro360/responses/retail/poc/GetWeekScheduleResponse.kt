/*
 * Gson model for one schedule entry that keeps server values unconverted.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Date-times and break flags stay raw strings and are never parsed here, so callers must parse
 * them. All fields default to null when absent.
 */
data class GetWeekScheduleResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("fecha_hora_entrada")
    val entryDateTime: String? = null,
    @SerializedName("fecha_hora_salida")
    val exitDateTime: String? = null,
    @SerializedName("fecha_hora_comida")
    val mealDateTime: String? = null,
    @SerializedName("descanso")
    val breakStatus: String? = null,
    @SerializedName("tiempo_comida")
    val mealTimeMinutes: Int? = null,
    @SerializedName("descanso_laborado")
    val workedBreakStatus: String? = null,
    @SerializedName("horas_extras")
    val overtimeHours: Int? = null
)
