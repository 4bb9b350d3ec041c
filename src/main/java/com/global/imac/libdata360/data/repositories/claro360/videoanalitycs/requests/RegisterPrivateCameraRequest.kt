/*
 * Holds the data sent to register a private camera. Gson writes each field under its
 * @SerializedName key, so the JSON keys differ from the Kotlin names.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and latitude and longitude are sent as strings, not numbers.
 */
data class RegisterPrivateCameraRequest(
    @SerializedName("id_camara")
    val cameraId: Long?,
    @SerializedName("nombre")
    val cameraName: String?,
    @SerializedName("id_usuario")
    val userId: Int?,
    @SerializedName("id_usuario360")
    val user360Id: Long?,
    @SerializedName("direccion")
    val address: String?,
    @SerializedName("latitud")
    val latitude: String?,
    @SerializedName("longitud")
    val longitude: String?
)
