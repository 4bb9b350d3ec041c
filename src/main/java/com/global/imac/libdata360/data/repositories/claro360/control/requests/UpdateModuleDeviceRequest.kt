package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * sessionActive "0" closes the session of the device.
 */
data class UpdateModuleDeviceRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_dispositivo")
    val deviceId: String,
    @SerializedName("sesion_activa")
    val sessionActive: String,
    @SerializedName("firebase_token")
    val firebaseToken: String? = null,
    @SerializedName("latitud")
    val latitude: String? = null,
    @SerializedName("longitud")
    val longitude: String? = null,
)
