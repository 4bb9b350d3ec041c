/*
 * Describes one private camera as read from JSON. Gson maps each Spanish key to an English
 * property, and every property is nullable, so an absent key leaves it null.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * The two stream address fields come from separate keys, transmicion_envivo and url, and nothing
 * here links or merges them.
 */
data class PrivateCameraResponse(
    @SerializedName("id") val cameraId: Long?,
    @SerializedName("nombre_camara") val cameraName: String?,
    @SerializedName("nserie") val serialNumber: String?,
    @SerializedName("transmicion_envivo") val baseLiveStreamUrl: String?,
    @SerializedName("vinculado_status") val isLinked: Boolean?,
    @SerializedName("id_catalogo") val catalogId: Int?,
    @SerializedName("marca") val brand: String?,
    @SerializedName("modelo") val model: String?,
    @SerializedName("url") val liveStreamUrl: String?,
    @SerializedName("imagen") val imageCameraBase64: String?
)
