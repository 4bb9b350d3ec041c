package com.global.imac.libdata360.data.local.room.entitites.video

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved video of a private camera: savedId is the server's recording, createAt the moment the
 * video starts and videoUrl where it is played from. localId is built on this device.
 */
@Entity(tableName = "videos_saved")
data class VideoSavedEntity(
    @PrimaryKey
    @ColumnInfo(name = "local_id")
    val localId: String,
    @ColumnInfo(name = "saved_id")
    val savedId: Long,
    @ColumnInfo(name = "camera_id")
    val cameraId: Long,
    @ColumnInfo(name = "create_at")
    val createAt: Long,
    @ColumnInfo(name = "video_url")
    val videoUrl: String,
)
