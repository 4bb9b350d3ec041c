package com.global.imac.libdata360.data.local.room.repositories.video.privatecamera

import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity

/**
 * The user's profile in the video service; a new login replaces the stored one.
 */
class VideoUserProfileLocalRepository(private val videoUserProfileDao: VideoUserProfileDao) {

    suspend fun insert(videoUserProfileEntity: VideoUserProfileEntity): Long =
        videoUserProfileDao.insert(videoUserProfileEntity)

    suspend fun getVideoProfile(): VideoUserProfileEntity? = videoUserProfileDao.getVideoProfile()
}
