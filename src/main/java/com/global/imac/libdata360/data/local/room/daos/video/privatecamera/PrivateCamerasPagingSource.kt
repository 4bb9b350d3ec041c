/*
 * Turns each page of a LIMIT/OFFSET query over private camera rows into a list of
 * PrivateCameraEntity objects for Room's paging library. LimitOffsetPagingSource builds the paged
 * query from sourceQuery and calls convertRows once per page load. convertRows gets a read-only
 * connection, binds the query's arguments and looks up every column index by name. It then steps
 * through the rows and builds one entity per row. The database and table names go straight to the
 * base class, and no state is kept between page loads, since each call prepares and closes its own
 * statement.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity

/**
 * This is a paging source for private cameras backed by LIMIT/OFFSET queries, built by the DAO
 * that passes itself as dao. The tables list the tables whose changes should invalidate loaded
 * pages.
 */
internal class PrivateCamerasPagingSource(
    sourceQuery: RoomRawQuery,
    @Suppress("UNUSED_PARAMETER") dao: PrivateCameraDao,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<PrivateCameraEntity>(sourceQuery, db, *tables) {
    /**
     * Reads one page. The base class has already added the LIMIT and OFFSET to limitOffsetQuery,
     * so this method only maps rows, and itemCount is not read here. performSuspending is called
     * with read-only true and transaction false, so the page is read outside a transaction.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int,
    ): List<PrivateCameraEntity> = performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binding has to happen before the first step(). It applies the query's arguments to the
        // prepared statement's placeholders.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // From here on, the try/finally closes the statement whether the rows are read to the end
        // or a column lookup or a conversion throws partway through.
        try {
          // Indexes are looked up by name once per page, before stepping. The SELECT may list its
          // columns in any order, but every name below must be in the result, or
          // getColumnIndexOrThrow throws and the page load fails. A query that leaves out a column
          // or renames it with an alias breaks here.
          val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
          val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
          val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
          val _columnIndexOfFirmware: Int = getColumnIndexOrThrow(_stmt, "firmware")
          val _columnIndexOfIsUserOnline: Int = getColumnIndexOrThrow(_stmt, "is_user_online")
          val _columnIndexOfIsStreamingEnabled: Int = getColumnIndexOrThrow(_stmt,
              "is_streaming_enabled")
          val _columnIndexOfIsLinked: Int = getColumnIndexOrThrow(_stmt, "is_linked")
          val _columnIndexOfStreamingServerUrl: Int = getColumnIndexOrThrow(_stmt,
              "streaming_server_url")
          val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt, "project_name")
          val _columnIndexOfShareStreaming: Int = getColumnIndexOrThrow(_stmt, "share_streaming")
          // The column live_stream_url fills the baseLiveStreamUrl argument, while url_stream_live
          // further down fills liveStreamUrl. The two names are easy to swap when editing.
          val _columnIndexOfBaseLiveStreamUrl: Int = getColumnIndexOrThrow(_stmt,
              "live_stream_url")
          val _columnIndexOfInputPort: Int = getColumnIndexOrThrow(_stmt, "input_port")
          val _columnIndexOfOutputPort: Int = getColumnIndexOrThrow(_stmt, "output_port")
          val _columnIndexOfCameraName: Int = getColumnIndexOrThrow(_stmt, "camera_name")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "provider_id")
          val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt, "catalog_id")
          val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
          val _columnIndexOfLocalIp: Int = getColumnIndexOrThrow(_stmt, "local_ip")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfViewers: Int = getColumnIndexOrThrow(_stmt, "viewers")
          val _columnIndexOfSocketServer: Int = getColumnIndexOrThrow(_stmt, "socket_server")
          val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
          val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "state_code")
          val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
          val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
          val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
          val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
          val _columnIndexOfLiveStreamUrl: Int = getColumnIndexOrThrow(_stmt, "url_stream_live")
          val _columnIndexOfImageCameraBase64: Int = getColumnIndexOrThrow(_stmt, "image_camera")
          val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
          val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt,
              "last_activity_at")
          // Rows are added in the order the statement returns them, so the query's ordering
          // carries over to the page.
          val _result: MutableList<PrivateCameraEntity> = mutableListOf()
          // step() returns false once no rows are left. With zero matching rows the loop never
          // runs and an empty list is returned.
          while (_stmt.step()) {
            val _item: PrivateCameraEntity
            val _tmpCameraId: Long
            // camera_id, camera_name and create_at are the only columns mapped to non-null values,
            // and each is read without an isNull check.
            _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
            // Each nullable column follows the same pattern: an SQL NULL becomes a Kotlin null,
            // and otherwise the value is read with the getter that matches the property's type.
            val _tmpSerialNumber: String?
            if (_stmt.isNull(_columnIndexOfSerialNumber)) {
              _tmpSerialNumber = null
            } else {
              _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
            }
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpPassword: String?
            if (_stmt.isNull(_columnIndexOfPassword)) {
              _tmpPassword = null
            } else {
              _tmpPassword = _stmt.getText(_columnIndexOfPassword)
            }
            val _tmpFirmware: String?
            if (_stmt.isNull(_columnIndexOfFirmware)) {
              _tmpFirmware = null
            } else {
              _tmpFirmware = _stmt.getText(_columnIndexOfFirmware)
            }
            // Boolean flags are stored as integers and decoded in two steps. NULL stays null, and
            // otherwise the number is compared with zero, so 1 or 5 gives true and 0 gives false.
            // is_streaming_enabled and is_linked below are decoded the same way.
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
              _tmp = null
            } else {
              // toInt() keeps only the low 32 bits of the stored Long. A stored 4294967296
              // therefore becomes 0 and then decodes to false.
              _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
            }
            val _tmpIsUserOnline: Boolean?
            if (_tmp == null) {
              _tmpIsUserOnline = null
            } else {
              _tmpIsUserOnline = _tmp != 0
            }
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
            }
            val _tmpIsStreamingEnabled: Boolean?
            if (_tmp_1 == null) {
              _tmpIsStreamingEnabled = null
            } else {
              _tmpIsStreamingEnabled = _tmp_1 != 0
            }
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfIsLinked)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
            }
            val _tmpIsLinked: Boolean?
            if (_tmp_2 == null) {
              _tmpIsLinked = null
            } else {
              _tmpIsLinked = _tmp_2 != 0
            }
            val _tmpStreamingServerUrl: String?
            if (_stmt.isNull(_columnIndexOfStreamingServerUrl)) {
              _tmpStreamingServerUrl = null
            } else {
              _tmpStreamingServerUrl = _stmt.getText(_columnIndexOfStreamingServerUrl)
            }
            val _tmpProjectName: String?
            if (_stmt.isNull(_columnIndexOfProjectName)) {
              _tmpProjectName = null
            } else {
              _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
            }
            val _tmpShareStreaming: String?
            if (_stmt.isNull(_columnIndexOfShareStreaming)) {
              _tmpShareStreaming = null
            } else {
              _tmpShareStreaming = _stmt.getText(_columnIndexOfShareStreaming)
            }
            val _tmpBaseLiveStreamUrl: String?
            if (_stmt.isNull(_columnIndexOfBaseLiveStreamUrl)) {
              _tmpBaseLiveStreamUrl = null
            } else {
              _tmpBaseLiveStreamUrl = _stmt.getText(_columnIndexOfBaseLiveStreamUrl)
            }
            // Ports, ids and viewers are read as Long and narrowed with toInt(), so values outside
            // the Int range wrap instead of failing. For example, 2147483648 becomes -2147483648.
            val _tmpInputPort: Int?
            if (_stmt.isNull(_columnIndexOfInputPort)) {
              _tmpInputPort = null
            } else {
              _tmpInputPort = _stmt.getLong(_columnIndexOfInputPort).toInt()
            }
            val _tmpOutputPort: Int?
            if (_stmt.isNull(_columnIndexOfOutputPort)) {
              _tmpOutputPort = null
            } else {
              _tmpOutputPort = _stmt.getLong(_columnIndexOfOutputPort).toInt()
            }
            // The entity takes a non-null String for the camera name, so getText is used directly
            // with no NULL branch.
            val _tmpCameraName: String
            _tmpCameraName = _stmt.getText(_columnIndexOfCameraName)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpUserId: Int?
            if (_stmt.isNull(_columnIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
            }
            val _tmpProviderId: Int?
            if (_stmt.isNull(_columnIndexOfProviderId)) {
              _tmpProviderId = null
            } else {
              _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId).toInt()
            }
            val _tmpCatalogId: Int?
            if (_stmt.isNull(_columnIndexOfCatalogId)) {
              _tmpCatalogId = null
            } else {
              _tmpCatalogId = _stmt.getLong(_columnIndexOfCatalogId).toInt()
            }
            val _tmpAddress: String?
            if (_stmt.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _stmt.getText(_columnIndexOfAddress)
            }
            val _tmpLocalIp: String?
            if (_stmt.isNull(_columnIndexOfLocalIp)) {
              _tmpLocalIp = null
            } else {
              _tmpLocalIp = _stmt.getText(_columnIndexOfLocalIp)
            }
            // Longitude and latitude keep the text the column holds, and no parsing to numbers
            // happens here.
            val _tmpLongitude: String?
            if (_stmt.isNull(_columnIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
            }
            val _tmpLatitude: String?
            if (_stmt.isNull(_columnIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
            }
            val _tmpViewers: Int?
            if (_stmt.isNull(_columnIndexOfViewers)) {
              _tmpViewers = null
            } else {
              _tmpViewers = _stmt.getLong(_columnIndexOfViewers).toInt()
            }
            val _tmpSocketServer: String?
            if (_stmt.isNull(_columnIndexOfSocketServer)) {
              _tmpSocketServer = null
            } else {
              _tmpSocketServer = _stmt.getText(_columnIndexOfSocketServer)
            }
            val _tmpGeom: String?
            if (_stmt.isNull(_columnIndexOfGeom)) {
              _tmpGeom = null
            } else {
              _tmpGeom = _stmt.getText(_columnIndexOfGeom)
            }
            val _tmpStateCode: String?
            if (_stmt.isNull(_columnIndexOfStateCode)) {
              _tmpStateCode = null
            } else {
              _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
            }
            val _tmpBrand: String?
            if (_stmt.isNull(_columnIndexOfBrand)) {
              _tmpBrand = null
            } else {
              _tmpBrand = _stmt.getText(_columnIndexOfBrand)
            }
            val _tmpResolution: String?
            if (_stmt.isNull(_columnIndexOfResolution)) {
              _tmpResolution = null
            } else {
              _tmpResolution = _stmt.getText(_columnIndexOfResolution)
            }
            val _tmpFps: String?
            if (_stmt.isNull(_columnIndexOfFps)) {
              _tmpFps = null
            } else {
              _tmpFps = _stmt.getText(_columnIndexOfFps)
            }
            val _tmpModel: String?
            if (_stmt.isNull(_columnIndexOfModel)) {
              _tmpModel = null
            } else {
              _tmpModel = _stmt.getText(_columnIndexOfModel)
            }
            val _tmpLiveStreamUrl: String?
            if (_stmt.isNull(_columnIndexOfLiveStreamUrl)) {
              _tmpLiveStreamUrl = null
            } else {
              _tmpLiveStreamUrl = _stmt.getText(_columnIndexOfLiveStreamUrl)
            }
            // image_camera is read in full as one string for every row on the page, so large
            // values make each page load heavier.
            val _tmpImageCameraBase64: String?
            if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
              _tmpImageCameraBase64 = null
            } else {
              _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
            }
            // create_at is read directly as a Long, while last_activity_at just below may be null.
            val _tmpCreateAt: Long
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
            val _tmpLastActivityAt: Long?
            if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
              _tmpLastActivityAt = null
            } else {
              _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
            }
            // The arguments are positional, so their order must match the PrivateCameraEntity
            // constructor exactly. Adding, removing or reordering a column means changing this
            // call, the index lookup and the read block together. Many neighbouring arguments
            // share a type, mostly String? and Int?, so a swap would still compile but put values
            // in the wrong properties.
            _item = PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
            _result.add(_item)
          }
          // The list is the lambda's last expression, so it becomes the value of performSuspending
          // and of convertRows.
          _result
        } finally {
          // Runs after the list is built or after any exception, and releases the prepared
          // statement before performSuspending is done with the connection.
          _stmt.close()
        }
    }
}
