package com.global.imac.libdata360.data.socket.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Model sent to start the socket initialization for retail (poc)
 */
data class PocInitializationRequest(
    @SerializedName("idUsuario")
    val userId: String,
    @SerializedName("chedraui___ga_colaborador")
    val isCollaborator: Boolean? = null,
    @SerializedName("chedraui___ga_evaluador")
    val isBoss: Boolean? = null,
    @SerializedName("plataforma")
    val platform: String = "App",
    @SerializedName("sistema_operativo")
    val operativeSystem: String = "Android",
    @SerializedName("version")
    val version: String = "1",
)
