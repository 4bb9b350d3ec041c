package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Filtros aplicables en el servicio de descarga de información de las actividades
 *
 * @property activityIds Ids de las actividades que se desean descargar
 * @property id360s IDs de los usuarios de las actividades que se desean descargar
 * @property states Status de las actividades que se desean descargar
 * @property activityTypes Tipo de las actividades que se desean descargar
 * @property priorities Prioridades de las actividades que se desean descargar
 * @property datesYearMonthDay Fechas de las actividades que se desean descargar
 * @property assignmentOrigins Origenes de asignación de las actividades que se desean descargar
 * @property range Rango de fecha de las actividades que se desean descargar
 */

data class ActivityFiltersRequest(
    @SerializedName("ids")
    val activityIds: List<Long>? = null,
    @SerializedName("id360s")
    val id360s: List<String>? = null,
    @SerializedName("estados")
    val states: List<Long>? = null,
    @SerializedName("tipos_actividades")
    val activityTypes: List<Int>? = null,
    @SerializedName("prioridades")
    val priorities: List<Int>? = null,
    @SerializedName("fechas")
    val datesYearMonthDay: List<String>? = null,
    @SerializedName("origenes_asignacion")
    val assignmentOrigins: List<Int>? = null,
    @SerializedName("rango")
    val range: DateRangeRequest? = null

)
