package com.global.imac.libdata360.data.local.room.repositories.video.privatecamera

import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity

import kotlinx.coroutines.flow.Flow

/**
 * Saved videos of the private cameras. Date ranges take startDate inclusive and endDate exclusive,
 * both in epoch millis.
 */
class VideoSavedLocalRepository(private val videoSavedDao: VideoSavedDao) {

    /**
     * The whole array goes in one transaction: a localId already stored fails it and nothing is
     * kept.
     */
    suspend fun insert(vararg videoSavedEntity: VideoSavedEntity): List<Long> =
        videoSavedDao.insert(arrayOf(*videoSavedEntity))

    fun observerByCameraId(cameraId: Long): Flow<List<VideoSavedEntity>> =
        videoSavedDao.observerByCameraId(cameraId)

    fun observerByCameraIdAndBetweenDate(cameraId: Long, startDate: Long, endDate: Long): Flow<List<VideoSavedEntity>> =
        videoSavedDao.observerByCameraIdAndBetweenDate(cameraId, startDate, endDate)

    suspend fun getByCameraIdAndBetweenDate(cameraId: Long, startDate: Long, endDate: Long): List<VideoSavedEntity> =
        videoSavedDao.getByCameraIdAndBetweenDate(cameraId, startDate, endDate)

    suspend fun deletedByCameraId(cameraId: Long): Int = videoSavedDao.deletedByCameraId(cameraId)
}
