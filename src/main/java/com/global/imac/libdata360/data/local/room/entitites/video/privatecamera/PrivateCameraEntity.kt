package com.global.imac.libdata360.data.local.room.entitites.video.privatecamera

/**
 * Callers must pass cameraId, cameraName and createAt, and must also pass serialNumber,
 * liveStreamUrl and imageCameraBase64 explicitly, even as null, since they have no default.
 * Equality and hashCode compare every field, including the image string.
 */
data class PrivateCameraEntity(
    val cameraId: Long,
    val serialNumber: String?,
    val username: String? = null,
    val password: String? = null,
    val firmware: String? = null,
    val isUserOnline: Boolean? = null,
    val isStreamingEnabled: Boolean? = null,
    val isLinked: Boolean? = null,
    val streamingServerUrl: String? = null,
    val projectName: String? = null,
    val shareStreaming: String? = null,
    val baseLiveStreamUrl: String? = null,
    val inputPort: Int? = null,
    val outputPort: Int? = null,
    val cameraName: String,
    val description: String? = null,
    val userId: Int? = null,
    val providerId: Int? = null,
    val catalogId: Int? = null,
    val address: String? = null,
    val localIp: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val viewers: Int? = null,
    val socketServer: String? = null,
    val geom: String? = null,
    val stateCode: String? = null,
    val brand: String? = null,
    val resolution: String? = null,
    val fps: String? = null,
    val model: String? = null,
    val liveStreamUrl: String?,
    val imageCameraBase64: String?,
    val createAt: Long,
    val lastActivityAt: Long? = null,
)
