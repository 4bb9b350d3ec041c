package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

/**
 * [registryCompanyID] is the video user that registered the camera.
 */
data class GetVideoSavedAndDetailsPrivateCameraRequest(
    @SerializedName("id_usuario")
    val registryCompanyID: Long,
    @SerializedName("id_camara")
    val cameraId: Long
)
