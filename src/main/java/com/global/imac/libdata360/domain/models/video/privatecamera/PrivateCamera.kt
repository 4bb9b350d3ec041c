package com.global.imac.libdata360.domain.models.video.privatecamera

/**
 * What every form of a private camera tells: its ids, names and where its live stream is.
 */
interface PrivateCamera {
    val cameraId: Long
    val cameraName: String
    val serialNumber: String
    val liveStreamUrl: String
    val baseLiveStreamUrl: String
    val isLinked: Boolean
    val catalogId: Int
    val brand: String
    val model: String
    val imageCameraBase64: String?
}
