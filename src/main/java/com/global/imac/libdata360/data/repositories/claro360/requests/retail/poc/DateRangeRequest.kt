package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Filtro por rango de fechas aplicable en el servicio de descarga de las actividades
 *
 * @property startYearMonthDay fecha de inicio para descargar las actividades
 * @property endYearMonthDay fecha fin para descargar las actividades
 */

data class DateRangeRequest(
    @SerializedName("start")
    val startYearMonthDay: String? = null,
    @SerializedName("end")
    val endYearMonthDay: String? = null
)
