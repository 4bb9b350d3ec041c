package com.global.imac.libdata360.domain.models.video.privatecamera

import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraResponse

fun PrivateCameraResponse.toPrivateCameraModel() = PrivateCameraModel(
    cameraId = cameraId ?: 0L,
    cameraName = cameraName.orEmpty(),
    serialNumber = serialNumber.orEmpty(),
    baseLiveStreamUrl = baseLiveStreamUrl.orEmpty(),
    liveStreamUrl = liveStreamUrl.orEmpty(),
    isLinked = isLinked ?: false,
    catalogId = catalogId ?: 0,
    brand = brand.orEmpty(),
    model = model.orEmpty(),
    imageCameraBase64 = imageCameraBase64
)

/** A stored camera with the saved videos given (none by default). */
fun PrivateCameraEntity.toPrivateCameraDetailModel(videoSavedEntities: List<VideoSavedModel> = emptyList()) =
    PrivateCameraDetailModel(
        cameraId = cameraId,
        cameraName = cameraName,
        serialNumber = serialNumber.orEmpty(),
        liveStreamUrl = liveStreamUrl.orEmpty(),
        baseLiveStreamUrl = baseLiveStreamUrl.orEmpty(),
        isLinked = isLinked ?: false,
        catalogId = catalogId ?: 0,
        brand = brand.orEmpty(),
        model = model.orEmpty(),
        imageCameraBase64 = imageCameraBase64,
        username = username.orEmpty(),
        password = password.orEmpty(),
        firmware = firmware.orEmpty(),
        isUserOnline = isUserOnline ?: false,
        isStreamingEnabled = isStreamingEnabled ?: false,
        streamingServerUrl = streamingServerUrl.orEmpty(),
        projectName = projectName.orEmpty(),
        shareStreaming = shareStreaming.orEmpty(),
        inputPort = inputPort ?: 0,
        outputPort = outputPort ?: 0,
        description = description.orEmpty(),
        userId = userId ?: 0,
        providerId = providerId ?: 0,
        createAt = createAt,
        address = address.orEmpty(),
        localIp = localIp.orEmpty(),
        longitude = longitude.orEmpty(),
        latitude = latitude.orEmpty(),
        viewers = viewers ?: 0,
        socketServer = socketServer.orEmpty(),
        geom = geom.orEmpty(),
        stateCode = stateCode.orEmpty(),
        resolution = resolution.orEmpty(),
        fps = fps.orEmpty(),
        videoSavedList = videoSavedEntities.toMutableList()
    )

fun VideoSavedEntity.toVideoSavedModel() = VideoSavedModel(
    id = localId,
    savedId = savedId,
    cameraId = cameraId,
    createAt = createAt,
    videoUrl = videoUrl
)
