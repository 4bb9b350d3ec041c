/*
 * Writes the current state of a PrivateCameraEntity back over the existing `private_cameras` row
 * that has the same `camera_id`. Room takes the UPDATE text from createQuery and fills its 36
 * placeholders through bind: the first 35 follow the column order of the SET list, and the last
 * feeds the WHERE clause. Null properties overwrite their columns with NULL, so every column is
 * replaced, not only the ones that changed. Booleans are stored as 0 or 1, and Int properties are
 * widened to Long.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity

class PrivateCameraUpdateAdapter : EntityDeleteOrUpdateAdapter<PrivateCameraEntity>() {
  /**
   * OR ABORT means a constraint failure stops this statement with an error and rolls back its own
   * change. An entity whose cameraId matches no row updates nothing and is not inserted.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `private_cameras` SET `camera_id` = ?,`serial_number` = ?,`username` = ?,`password` = ?,`firmware` = ?,`is_user_online` = ?,`is_streaming_enabled` = ?,`is_linked` = ?,`streaming_server_url` = ?,`project_name` = ?,`share_streaming` = ?,`live_stream_url` = ?,`input_port` = ?,`output_port` = ?,`camera_name` = ?,`description` = ?,`user_id` = ?,`provider_id` = ?,`catalog_id` = ?,`address` = ?,`local_ip` = ?,`longitude` = ?,`latitude` = ?,`viewers` = ?,`socket_server` = ?,`geom` = ?,`state_code` = ?,`brand` = ?,`resolution` = ?,`fps` = ?,`model` = ?,`url_stream_live` = ?,`image_camera` = ?,`create_at` = ?,`last_activity_at` = ? WHERE `camera_id` = ?"

  /**
   * Indices 1 to 35 follow the SET list and index 36 belongs to the WHERE clause. A new column
   * must be added both to the SQL and to this method, with the WHERE index moved up by one.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PrivateCameraEntity) {
    // `camera_id` is also rewritten in SET, but with the same cameraId used for the WHERE match,
    // so the row keeps its key.
    statement.bindLong(1, entity.cameraId.toLong())
    val _tmpSerialNumber: String? = entity.serialNumber
    if (_tmpSerialNumber == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSerialNumber)
    }
    val _tmpUsername: String? = entity.username
    if (_tmpUsername == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUsername)
    }
    val _tmpPassword: String? = entity.password
    if (_tmpPassword == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPassword)
    }
    val _tmpFirmware: String? = entity.firmware
    if (_tmpFirmware == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpFirmware)
    }
    // isUserOnline, isStreamingEnabled and isLinked map true to 1, false to 0 and null to NULL, so
    // an entity with isStreamingEnabled = true stores 1 in `is_streaming_enabled`.
    val _tmp: Int? = entity.isUserOnline?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp.toLong())
    }
    val _tmp_1: Int? = entity.isStreamingEnabled?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_1.toLong())
    }
    val _tmp_2: Int? = entity.isLinked?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp_2.toLong())
    }
    val _tmpStreamingServerUrl: String? = entity.streamingServerUrl
    if (_tmpStreamingServerUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpStreamingServerUrl)
    }
    val _tmpProjectName: String? = entity.projectName
    if (_tmpProjectName == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpProjectName)
    }
    val _tmpShareStreaming: String? = entity.shareStreaming
    if (_tmpShareStreaming == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpShareStreaming)
    }
    // As in the insert, baseLiveStreamUrl fills `live_stream_url` and liveStreamUrl fills
    // `url_stream_live`.
    val _tmpBaseLiveStreamUrl: String? = entity.baseLiveStreamUrl
    if (_tmpBaseLiveStreamUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpBaseLiveStreamUrl)
    }
    val _tmpInputPort: Int? = entity.inputPort
    if (_tmpInputPort == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpInputPort.toLong())
    }
    val _tmpOutputPort: Int? = entity.outputPort
    if (_tmpOutputPort == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpOutputPort.toLong())
    }
    // cameraName is non-null and bound without a check, so the `camera_name` column is always
    // given text.
    statement.bindText(15, entity.cameraName)
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpDescription)
    }
    val _tmpUserId: Int? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpUserId.toLong())
    }
    val _tmpProviderId: Int? = entity.providerId
    if (_tmpProviderId == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpProviderId.toLong())
    }
    val _tmpCatalogId: Int? = entity.catalogId
    if (_tmpCatalogId == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpCatalogId.toLong())
    }
    val _tmpAddress: String? = entity.address
    if (_tmpAddress == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpAddress)
    }
    val _tmpLocalIp: String? = entity.localIp
    if (_tmpLocalIp == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpLocalIp)
    }
    // Longitude and latitude are bound as text, so the stored value is the entity's string
    // unchanged.
    val _tmpLongitude: String? = entity.longitude
    if (_tmpLongitude == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpLongitude)
    }
    val _tmpLatitude: String? = entity.latitude
    if (_tmpLatitude == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpLatitude)
    }
    val _tmpViewers: Int? = entity.viewers
    if (_tmpViewers == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpViewers.toLong())
    }
    val _tmpSocketServer: String? = entity.socketServer
    if (_tmpSocketServer == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpSocketServer)
    }
    val _tmpGeom: String? = entity.geom
    if (_tmpGeom == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpGeom)
    }
    val _tmpStateCode: String? = entity.stateCode
    if (_tmpStateCode == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpStateCode)
    }
    val _tmpBrand: String? = entity.brand
    if (_tmpBrand == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpBrand)
    }
    val _tmpResolution: String? = entity.resolution
    if (_tmpResolution == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpResolution)
    }
    val _tmpFps: String? = entity.fps
    if (_tmpFps == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpFps)
    }
    val _tmpModel: String? = entity.model
    if (_tmpModel == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpModel)
    }
    val _tmpLiveStreamUrl: String? = entity.liveStreamUrl
    if (_tmpLiveStreamUrl == null) {
      statement.bindNull(32)
    } else {
      statement.bindText(32, _tmpLiveStreamUrl)
    }
    val _tmpImageCameraBase64: String? = entity.imageCameraBase64
    if (_tmpImageCameraBase64 == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpImageCameraBase64)
    }
    // createAt is rewritten on every update with whatever the entity carries, so an entity built
    // without the stored creation time replaces it.
    statement.bindLong(34, entity.createAt)
    val _tmpLastActivityAt: Long? = entity.lastActivityAt
    if (_tmpLastActivityAt == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpLastActivityAt)
    }
    // The WHERE value is read from cameraId, so changing an entity's cameraId targets a different
    // row rather than renaming the current one. With cameraId 7, both index 1 and index 36 receive
    // 7.
    statement.bindLong(36, entity.cameraId.toLong())
  }
}
