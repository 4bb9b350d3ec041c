/*
 * Gson maps one saved-video record, which ties a saved entry to a camera and a date; unlike the
 * other replies, it has no Base360Response fields.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

data class VideoSavedResponse(
    @SerializedName("id_guardado")
    val savedId: Long? = null,
    @SerializedName("id_camara")
    val cameraId: Long? = null,
    @SerializedName("fecha")
    val dateYearMonthDay: String? = null,
    @SerializedName("json_horas")
    val jsonHours: Map<String, String>? = null
)
