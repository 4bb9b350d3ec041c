/*
 * Defines one row of the Room table private_cameras, keyed by camera_id, holding a camera's login,
 * streaming, location and ownership details plus an image stored as a Base64 string. Most columns
 * are nullable with null defaults, so a row can be built from partial data. Two similar URL
 * properties map to different columns: baseLiveStreamUrl is stored in live_stream_url, while
 * liveStreamUrl is stored in url_stream_live.
 */
package com.global.imac.libdata360.data.local.room.entitites.video.privatecamera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index leads with create_at, so SQLite can use it for queries that filter or sort
 * on create_at, alone or followed by last_activity_at, but not for queries on last_activity_at
 * alone.
 */
@Entity(
    tableName = "private_cameras",
    indices = [Index(value = ["create_at", "last_activity_at"])]
)
data class PrivateCameraEntity(
    @PrimaryKey
    @ColumnInfo(name = "camera_id")
    val cameraId: Long,
    @ColumnInfo(name = "serial_number")
    val serialNumber: String?,
    val username: String? = null,
    val password: String? = null,
    val firmware: String? = null,
    @ColumnInfo(name = "is_user_online")
    val isUserOnline: Boolean? = null,
    @ColumnInfo(name = "is_streaming_enabled")
    val isStreamingEnabled: Boolean? = null,
    @ColumnInfo(name = "is_linked")
    val isLinked: Boolean? = null,
    @ColumnInfo(name = "streaming_server_url")
    val streamingServerUrl: String? = null,
    @ColumnInfo(name = "project_name")
    val projectName: String? = null,
    @ColumnInfo(name = "share_streaming")
    val shareStreaming: String? = null,
    @ColumnInfo(name = "live_stream_url")
    val baseLiveStreamUrl: String? = null,
    @ColumnInfo(name = "input_port")
    val inputPort: Int? = null,
    @ColumnInfo(name = "output_port")
    val outputPort: Int? = null,
    @ColumnInfo(name = "camera_name")
    val cameraName: String,
    val description: String? = null,
    @ColumnInfo(name = "user_id")
    val userId: Int? = null,
    @ColumnInfo(name = "provider_id")
    val providerId: Int? = null,
    @ColumnInfo(name = "catalog_id")
    val catalogId: Int? = null,
    val address: String? = null,
    @ColumnInfo(name = "local_ip")
    val localIp: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val viewers: Int? = null,
    @ColumnInfo(name = "socket_server")
    val socketServer: String? = null,
    val geom: String? = null,
    @ColumnInfo(name = "state_code")
    val stateCode: String? = null,
    val brand: String? = null,
    val resolution: String? = null,
    val fps: String? = null,
    val model: String? = null,
    @ColumnInfo(name = "url_stream_live")
    val liveStreamUrl: String?,
    @ColumnInfo(name = "image_camera")
    val imageCameraBase64: String?,
    @ColumnInfo(name = "create_at")
    val createAt: Long,
    @ColumnInfo(name = "last_activity_at")
    val lastActivityAt: Long? = null,
)
