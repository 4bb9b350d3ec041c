package com.global.imac.libdata360.domain.models.video.privatecamera

/**
 * One saved video of a camera: [createAt] is when it was recorded (millis), [videoUrl] where to play it.
 */
data class VideoSavedModel(
    val id: String,
    val savedId: Long,
    val cameraId: Long,
    val createAt: Long,
    val videoUrl: String
)
