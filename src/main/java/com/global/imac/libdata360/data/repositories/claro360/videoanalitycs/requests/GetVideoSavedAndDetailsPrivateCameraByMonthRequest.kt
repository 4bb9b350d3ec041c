package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

/**
 * As GetVideoSavedAndDetailsPrivateCameraRequest, for the videos of one month: [year] "yyyy", [month] "MM".
 */
data class GetVideoSavedAndDetailsPrivateCameraByMonthRequest(
    @SerializedName("id_usuario")
    val registryCompanyID: Long,
    @SerializedName("id_camara")
    val cameraId: Long,
    @SerializedName("anio")
    val year: String,
    @SerializedName("mes")
    val month: String
)
