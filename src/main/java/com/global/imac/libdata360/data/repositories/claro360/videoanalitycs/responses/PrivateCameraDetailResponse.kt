/*
 * Holds the details of one private camera as parsed by Gson from a JSON response. Each
 * `SerializedName` ties a Spanish JSON key to an English-named property, so renaming a property
 * does not change parsing, but editing an annotation does. The class covers streaming settings,
 * ports, owner and catalog ids, location and hardware traits, and holds no logic.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor. Keys that are absent
 * or sent as null stay null, and callers must check each field. Coordinates, fps, dates and times
 * stay as the raw strings received, with no parsing here.
 */
data class PrivateCameraDetailResponse(
    @SerializedName("id")
    val cameraId: Int? = null,
    @SerializedName("nserie")
    val serialNumber: String? = null,
    @SerializedName("usuario")
    val username: String? = null,
    @SerializedName("contrasena")
    val password: String? = null,
    @SerializedName("firmware")
    val firmware: String? = null,
    @SerializedName("online_usuario")
    val isUserOnline: Boolean? = null,
    @SerializedName("transmicion_status")
    val isStreamingEnabled: Boolean? = null,
    @SerializedName("vinculado_status")
    val isLinked: Boolean? = null,
    @SerializedName("servidor_transmicion")
    val streamingServerUrl: String? = null,
    @SerializedName("nombre_proyecto")
    val projectName: String? = null,
    @SerializedName("compartir_transmicion")
    val shareStreaming: String? = null,
    @SerializedName("transmicion_envivo")
    val liveStreamUrl: String? = null,
    @SerializedName("puerto_entrada")
    val inputPort: Int? = null,
    @SerializedName("puerto_salida")
    val outputPort: Int? = null,
    @SerializedName("nombre_camara")
    val cameraName: String? = null,
    @SerializedName("descripcion")
    val description: String? = null,
    @SerializedName("id_usuario")
    val userId: Int? = null,
    @SerializedName("id_proovedor")
    val providerId: Int? = null,
    @SerializedName("id_catalogo")
    val catalogId: Int? = null,
    @SerializedName("fecha_registro")
    val registrationDate: String? = null,
    @SerializedName("hora_registro")
    val registrationTime: String? = null,
    @SerializedName("direccion")
    val address: String? = null,
    @SerializedName("localip")
    val localIp: String? = null,
    @SerializedName("long")
    val longitude: String? = null,
    @SerializedName("lat")
    val latitude: String? = null,
    @SerializedName("viewers")
    val viewers: Int? = null,
    @SerializedName("socketserver")
    val socketServer: String? = null,
    @SerializedName("geom")
    val geom: String? = null,
    @SerializedName("cve_estado")
    val stateCode: String? = null,
    @SerializedName("marca")
    val brand: String? = null,
    @SerializedName("resolucion")
    val resolution: String? = null,
    @SerializedName("fps")
    val fps: String? = null
)
