package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class EditPrivateCameraRequest(
    @SerializedName("id_camara")
    val cameraId: Long,
    @SerializedName("id_usuario")
    val userId: Long,
    @SerializedName("nombre")
    val cameraName: String
)
