/*
 * Maps one user record from JSON into a flat Kotlin object through Gson. Spanish keys such as
 * nombre, correo and instancia become English property names. The object holds identity, contact,
 * camera count, token and instance fields together.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor. Gson can build
 * the object through it, and any key missing from the JSON leaves its property null. Callers must
 * null-check each field before using it.
 */
data class UserVideoResponse(
    @SerializedName("id") val userId: Int? = null,
    @SerializedName("nombre") val firstName: String? = null,
    @SerializedName("apellido_p") val lastNamePaternal: String? = null,
    @SerializedName("apellido_m") val lastNameMaternal: String? = null,
    @SerializedName("tipo_usuario") val userType: Int? = null,
    @SerializedName("correo") val email: String? = null,
    @SerializedName("token_correo") val emailToken: String? = null,
    @SerializedName("token_contrasena") val passwordToken: String? = null,
    @SerializedName("empresa") val company: String? = null,
    @SerializedName("status_ingreso") val incomeStatus: Boolean? = null,
    @SerializedName("ncamaras_actual") val currentCamerasCount: Int? = null,
    @SerializedName("ncamaras_nuevo") val newCamerasCount: Int? = null,
    @SerializedName("virtual") val virtual: String? = null,
    @SerializedName("correoalmacenamiento") val storageEmail: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("instancia") val instanceUrl: String? = null,
    @SerializedName("api_token") val apiToken: String? = null,
    @SerializedName("cv_estado") val stateCv: String? = null,
    @SerializedName("cuenta") val account: String? = null,
    @SerializedName("codigo") val code: String? = null,
)
