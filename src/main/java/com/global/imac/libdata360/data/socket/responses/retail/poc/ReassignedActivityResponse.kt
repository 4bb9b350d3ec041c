package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Model for a socket response about a reassigned activity
 *
 * @property id activity identification
 * @property oldActivityId previous activity identification
 * @property activityTypeId activity type (id)
 * @property assignedOriginId origin of activity assignment (id)
 * @property dateYearMonthDay date with format year-month-day
 */
data class ReassignedActivityResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("id_actividad_anterior")
    val oldActivityId: Long? = null,
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Int? = null,
    @SerializedName("id_origen_asignacion")
    val assignedOriginId: Int? = null,
    @SerializedName("fecha")
    val dateYearMonthDay: String? = null
)
