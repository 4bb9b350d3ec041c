@file:JvmName("VideoUserProfileEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.user

import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.UserVideoResponse

/**
 * Missing ids and camera counts become 0; the other fields keep the server's null.
 */
fun UserVideoResponse.toVideoUserProfileEntity() = VideoUserProfileEntity(
    userId = userId?.toLong() ?: 0L,
    userType = userType ?: 0,
    emailToken = emailToken,
    passwordToken = passwordToken,
    company = company,
    incomeStatus = incomeStatus,
    currentCamerasCount = currentCamerasCount ?: 0,
    newCamerasCount = newCamerasCount ?: 0,
    status = status,
    urlBaseInstance = instanceUrl,
)
