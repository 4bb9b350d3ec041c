package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import kotlinx.coroutines.flow.Flow

/**
 * Saved videos of each private camera (videos_saved).
 */
@Dao
interface VideoSavedDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(videoSavedEntity: Array<VideoSavedEntity>): List<Long>

    @Update
    suspend fun update(videoSavedEntity: VideoSavedEntity): Int

    @Query("SELECT * FROM videos_saved WHERE camera_id = :cameraId LIMIT 1")
    suspend fun getByIdCamera(cameraId: Long): VideoSavedEntity?

    @Query("SELECT * FROM videos_saved WHERE camera_id = :cameraId")
    fun observerByCameraId(cameraId: Long): Flow<List<VideoSavedEntity>>

    @Query("SELECT * FROM videos_saved WHERE camera_id = :cameraId AND create_at >= :startMillis AND create_at < :endMillis ORDER BY create_at ASC")
    fun observerByCameraIdAndBetweenDate(cameraId: Long, startMillis: Long, endMillis: Long): Flow<List<VideoSavedEntity>>

    @Query("SELECT * FROM videos_saved WHERE camera_id = :cameraId AND create_at >= :startMillis AND create_at < :endMillis ORDER BY create_at ASC")
    suspend fun getByCameraIdAndBetweenDate(cameraId: Long, startMillis: Long, endMillis: Long): List<VideoSavedEntity>

    @Query("DELETE FROM videos_saved WHERE camera_id = :cameraId")
    suspend fun deletedByCameraId(cameraId: Long): Int

    @Query("DELETE FROM videos_saved")
    suspend fun truncateTable(): Int
}
