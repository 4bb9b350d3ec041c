@file:JvmName("PrivateCameraEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.video.privatecamera

import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraDetailResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraResponse
import com.global.imac.libdata360.utils.DateUtils

/**
 * A camera of the linked list: only the fields the list carries are set, so storing it over a
 * known camera keeps the stored details. createAt is the time it is mapped.
 */
fun PrivateCameraResponse.toPrivateCameraEntity() = PrivateCameraEntity(
    cameraId = cameraId ?: 0L,
    serialNumber = serialNumber,
    isLinked = isLinked,
    baseLiveStreamUrl = baseLiveStreamUrl,
    cameraName = cameraName.orEmpty(),
    catalogId = catalogId,
    brand = brand,
    model = model,
    liveStreamUrl = liveStreamUrl,
    imageCameraBase64 = imageCameraBase64,
    createAt = System.currentTimeMillis(),
)

/**
 * The camera's detail. Its live transmission ("transmicion_envivo") is the base stream URL, as in
 * the linked list; it brings no stream URL or image, which stay as stored. createAt is the
 * registration date and time, or now when they are missing.
 */
fun PrivateCameraDetailResponse.toPrivateCameraEntity() = PrivateCameraEntity(
    cameraId = cameraId?.toLong() ?: 0L,
    serialNumber = serialNumber,
    username = username,
    password = password,
    firmware = firmware,
    isUserOnline = isUserOnline,
    isStreamingEnabled = isStreamingEnabled,
    isLinked = isLinked,
    streamingServerUrl = streamingServerUrl,
    projectName = projectName,
    shareStreaming = shareStreaming,
    baseLiveStreamUrl = liveStreamUrl,
    inputPort = inputPort,
    outputPort = outputPort,
    cameraName = cameraName.orEmpty(),
    description = description,
    userId = userId,
    providerId = providerId,
    catalogId = catalogId,
    address = address,
    localIp = localIp,
    longitude = longitude,
    latitude = latitude,
    viewers = viewers,
    socketServer = socketServer,
    geom = geom,
    stateCode = stateCode,
    brand = brand,
    resolution = resolution,
    fps = fps,
    liveStreamUrl = null,
    imageCameraBase64 = null,
    createAt = DateUtils.parseServerDateToMillis(registrationDate, registrationTime) ?: System.currentTimeMillis(),
)
