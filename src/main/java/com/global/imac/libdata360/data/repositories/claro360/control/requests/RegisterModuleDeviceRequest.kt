package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * Registers this device for the user; isNewDevice "1" opens its session, "0" closes it.
 */
data class RegisterModuleDeviceRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("firebase_token")
    val firebaseToken: String,
    @SerializedName("latitud")
    val latitude: String,
    @SerializedName("longitud")
    val longitude: String,
    @SerializedName("id_dispositivo")
    val deviceId: String,
    @SerializedName("sesion_activa")
    val isNewDevice: String = "1",
)
