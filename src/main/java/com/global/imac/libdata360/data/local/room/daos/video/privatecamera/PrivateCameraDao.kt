package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import kotlinx.coroutines.flow.Flow

/**
 * Private cameras linked to the user (private_cameras), newest first.
 */
@Dao
interface PrivateCameraDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg privateCameraEntity: PrivateCameraEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOne(privateCameraEntity: PrivateCameraEntity): Long

    @Update
    suspend fun update(privateCameraEntity: PrivateCameraEntity): Int

    @Query("SELECT * FROM private_cameras ORDER BY create_at DESC, last_activity_at DESC")
    fun pagingPrivateCameras(): PagingSource<Int, PrivateCameraEntity>

    @Query("SELECT * FROM private_cameras ORDER BY create_at DESC, last_activity_at DESC")
    suspend fun getAll(): List<PrivateCameraEntity>

    @Query("SELECT * FROM private_cameras WHERE camera_id = :cameraId LIMIT 1")
    suspend fun getByCameraId(cameraId: Long): PrivateCameraEntity?

    @Query("SELECT * FROM private_cameras WHERE camera_id = :cameraId LIMIT 1")
    fun observerByCameraId(cameraId: Long): Flow<PrivateCameraEntity>

    @Query("UPDATE private_cameras SET camera_name = :newCameraName WHERE camera_id = :cameraId")
    suspend fun editCameraNameByIdCamera(cameraId: Long, newCameraName: String): Int

    @Query("DELETE FROM private_cameras WHERE camera_id = :cameraId")
    suspend fun deleteByCameraId(cameraId: Long): Int
}
