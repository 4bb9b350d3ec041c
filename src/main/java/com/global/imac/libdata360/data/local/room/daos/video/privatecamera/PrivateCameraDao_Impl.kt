/*
 * Stores, updates, deletes and reads rows of the private_cameras SQLite table through Room,
 * turning each row into a PrivateCameraEntity. Every call runs against the RoomDatabase held in
 * __db: the write methods bind values and run inside a suspending transaction, while the read
 * methods prepare a SELECT, look up each column by name and copy the row field by field into the
 * entity constructor. Inserts go through one entity adapter and whole-entity updates through
 * another, both built once in init and reused for every call. The list, single-row and paging
 * queries share the same newest-first ordering or the same camera_id lookup, and the observing
 * query re-runs as a Flow whenever the table changes.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Suppresses warnings that this class would otherwise raise, among them the shadowing of the __db
 * field by the constructor parameter of the same name and the underscore-prefixed local names used
 * throughout the read methods.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class PrivateCameraDao_Impl(
  __db: RoomDatabase,
) : PrivateCameraDao {
  /**
   * Database that every method runs on: performSuspending and createFlow take it to obtain a
   * connection, and the paging source also receives it, so all reads and writes share one
   * connection pool and one invalidation tracker.
   */
  private val __db: RoomDatabase

  /**
   * Adapter used by insert and insertOne to turn each entity into INSERT parameters and hand back
   * the new row id; it is created once and kept for the whole life of the DAO.
   */
  private val __insertAdapterOfPrivateCameraEntity: EntityInsertAdapter<PrivateCameraEntity>

  /**
   * Adapter used by update to write a whole entity back to its existing row; handle returns how
   * many rows that write changed.
   */
  private val __updateAdapterOfPrivateCameraEntity: EntityDeleteOrUpdateAdapter<PrivateCameraEntity>
  init {
    // The bare __db here is the constructor parameter, so the this prefix is what reaches the
    // field; dropping it would assign the parameter to itself and leave the field unset.
    this.__db = __db
    // Both adapters are built here before any method can run, so the insert and update paths never
    // see an uninitialised adapter.
    this.__insertAdapterOfPrivateCameraEntity = PrivateCameraInsertAdapter()
    this.__updateAdapterOfPrivateCameraEntity = PrivateCameraUpdateAdapter()
  }

  /**
   * Inserts every entity in the array within one write transaction and returns one row id per
   * entity, in the same order as the array; an empty array inserts nothing and yields an empty
   * list.
   */
  public override suspend fun insert(privateCameraEntity: Array<out PrivateCameraEntity>): List<Long> {
    // The flags ask for a writable connection (read-only false) and a transaction (true), so if
    // one entity in the array fails, the rows already written in this call are rolled back
    // together with it.
    return performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> =
          __insertAdapterOfPrivateCameraEntity.insertAndReturnIdsList(_connection,
          privateCameraEntity)
      // The list produced inside the lambda becomes the value of performSuspending and so the
      // return value of insert.
      _result
    }
  }

  /**
   * Single-entity form of insert: same writable transaction, but it returns the row id of the one
   * inserted entity as a Long.
   */
  public override suspend fun insertOne(privateCameraEntity: PrivateCameraEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPrivateCameraEntity.insertAndReturnId(_connection,
        privateCameraEntity)
    _result
  }

  /**
   * Writes the given entity back through the update adapter and returns the number of rows
   * changed, so 0 means no stored row matched the entity's key and 1 means the row was rewritten.
   */
  public override suspend fun update(privateCameraEntity: PrivateCameraEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfPrivateCameraEntity.handle(_connection, privateCameraEntity)
    _result
  }

  /**
   * Builds a PagingSource over the whole table with the same newest-first ordering as getAll, so a
   * paged list and a full list show the cameras in the same sequence.
   */
  public override fun pagingPrivateCameras(): PagingSource<Int, PrivateCameraEntity> {
    // trimMargin strips the leading margin bars together with the blank first and last lines,
    // leaving indented SQL text, which SQLite accepts because it ignores the extra whitespace.
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        ORDER BY create_at DESC, last_activity_at DESC
        |    
        """.trimMargin()
    // The query is wrapped as a RoomRawQuery so the paging source can run it with its own limits
    // per page, without this method binding any arguments itself.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    // The paging source receives the query, this DAO, the database and the name of the table it
    // reads from.
    return PrivateCamerasPagingSource(_rawQuery, this, __db, "private_cameras")
  }

  /**
   * Returns every camera row as a list, newest first; an empty table yields an empty list rather
   * than null.
   */
  public override suspend fun getAll(): List<PrivateCameraEntity> {
    // Rows sort by create_at descending and ties fall back to last_activity_at descending. For
    // example, rows (create_at 100, last 5), (100, 9) and (200, NULL) come out as 200 first, then
    // (100, 9), then (100, 5); in SQLite a NULL sorts as the smallest value, so it would sit last
    // among equal create_at values.
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        ORDER BY create_at DESC, last_activity_at DESC
        |    
        """.trimMargin()
    // Opens a read-only connection with no transaction (true, false), since the method only reads
    // and runs a single statement.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally ensures the prepared statement is closed even when a column lookup below
      // throws or the row mapping fails partway through.
      try {
        // Column positions are looked up by name once per query rather than once per row, so
        // SELECT * can return the columns in any order; a column missing from the result makes
        // getColumnIndexOrThrow throw instead of reading the wrong field.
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
        // The variable called BaseLiveStreamUrl reads the column live_stream_url, while the
        // variable called LiveStreamUrl further down reads url_stream_live; when renaming either,
        // keep each name paired with its own column string.
        val _columnIndexOfBaseLiveStreamUrl: Int = getColumnIndexOrThrow(_stmt, "live_stream_url")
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
        // Reads the image_camera column, which is held here as text and passed to the entity as a
        // String.
        val _columnIndexOfImageCameraBase64: Int = getColumnIndexOrThrow(_stmt, "image_camera")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        // Rows are appended in the order SQLite returns them, so the list keeps the ORDER BY
        // ordering from the query.
        val _result: MutableList<PrivateCameraEntity> = mutableListOf()
        // step advances the cursor and returns false after the last row, so the loop body runs
        // exactly once per result row and not at all for an empty table.
        while (_stmt.step()) {
          val _item: PrivateCameraEntity
          val _tmpCameraId: Long
          // camera_id is read without an isNull check because its value is declared as a non-null
          // Long here.
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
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
          // Booleans are stored as integers: the column is read as a Long, narrowed to Int, and
          // mapped so that 0 gives false, any other value gives true and NULL stays null. For
          // example, stored values 1 and 2 both read as true.
          val _tmpIsUserOnline: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          }
          _tmpIsUserOnline = _tmp?.let { it != 0 }
          val _tmpIsStreamingEnabled: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
          }
          _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
          val _tmpIsLinked: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLinked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
          }
          _tmpIsLinked = _tmp_2?.let { it != 0 }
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
          val _tmpInputPort: Int?
          if (_stmt.isNull(_columnIndexOfInputPort)) {
            _tmpInputPort = null
          } else {
            // Integer columns are read as a 64-bit Long and narrowed with toInt, which keeps only
            // the low 32 bits; for example, a stored 8080 reads as 8080.
            _tmpInputPort = _stmt.getLong(_columnIndexOfInputPort).toInt()
          }
          val _tmpOutputPort: Int?
          if (_stmt.isNull(_columnIndexOfOutputPort)) {
            _tmpOutputPort = null
          } else {
            _tmpOutputPort = _stmt.getLong(_columnIndexOfOutputPort).toInt()
          }
          val _tmpCameraName: String
          // camera_name is read without an isNull check because it is held here as a non-null
          // String.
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
          // Longitude and latitude are read as text, so the entity receives them exactly as
          // stored, with no numeric parsing.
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
          val _tmpImageCameraBase64: String?
          if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
            _tmpImageCameraBase64 = null
          } else {
            _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
          }
          val _tmpCreateAt: Long
          // create_at is read as a non-null Long and serves as the primary sort key of the list
          // and paging queries.
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          // last_activity_at may be NULL and is the secondary sort key, so it only decides the
          // order between rows that share the same create_at.
          val _tmpLastActivityAt: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmpLastActivityAt = null
          } else {
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          // The constructor arguments are positional, so their order has to match the entity's
          // parameter list exactly; adding or moving a column means editing this call together
          // with the matching calls in getByCameraId and observerByCameraId.
          _item = PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing the statement releases it back to SQLite on every path, including when an
        // exception leaves the try block early.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the camera with the given id, or null when no row has that camera_id; it reads once
   * and, unlike observerByCameraId, does not follow later changes.
   */
  public override suspend fun getByCameraId(cameraId: Long): PrivateCameraEntity? {
    // LIMIT 1 caps the result at a single row, so the mapping below reads at most one row even if
    // several rows were to share the camera_id.
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        WHERE camera_id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // Same read-only, transaction-free connection as getAll, because this is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite parameter indexes start at 1, so the camera id is bound to the first and only
      // placeholder in the query.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, cameraId)
        // The column lookups run after the bind but before step, and are resolved from the
        // prepared statement's result columns.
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
        val _columnIndexOfBaseLiveStreamUrl: Int = getColumnIndexOrThrow(_stmt, "live_stream_url")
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
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _result: PrivateCameraEntity?
        if (_stmt.step()) {
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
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
          val _tmpIsUserOnline: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          }
          _tmpIsUserOnline = _tmp?.let { it != 0 }
          val _tmpIsStreamingEnabled: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
          }
          _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
          val _tmpIsLinked: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLinked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
          }
          _tmpIsLinked = _tmp_2?.let { it != 0 }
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
          val _tmpImageCameraBase64: String?
          if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
            _tmpImageCameraBase64 = null
          } else {
            _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
          }
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpLastActivityAt: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmpLastActivityAt = null
          } else {
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          _result = PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
        } else {
          // No matching row gives null, which lets callers test for a missing camera without
          // catching an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that emits the camera with the given id, then emits it again after writes to
   * private_cameras. The result type is non-null, so the query must find a row every time it runs:
   * if the camera is missing when the flow starts, or is deleted later, the query throws and the
   * flow terminates with that exception.
   */
  public override fun observerByCameraId(cameraId: Long): Flow<PrivateCameraEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        WHERE camera_id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // createFlow re-runs this block whenever the tables listed in the array are invalidated; false
    // means the re-query does not run inside a transaction. Because only private_cameras is
    // listed, a write to any row of that table triggers a fresh read, not just a write to the
    // observed camera.
    return createFlow(__db, false, arrayOf("private_cameras")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The id is bound on each run of the block, since every table change prepares a fresh
        // statement here.
        _stmt.bindLong(_argIndex, cameraId)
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
        val _columnIndexOfBaseLiveStreamUrl: Int = getColumnIndexOrThrow(_stmt, "live_stream_url")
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
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        // Declared non-null to match the Flow's element type, so the empty-result branch below has
        // to throw rather than assign null.
        val _result: PrivateCameraEntity
        // When step finds the row, it is mapped exactly as in getByCameraId.
        if (_stmt.step()) {
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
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
          val _tmpIsUserOnline: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          }
          _tmpIsUserOnline = _tmp?.let { it != 0 }
          val _tmpIsStreamingEnabled: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
          }
          _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
          val _tmpIsLinked: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLinked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
          }
          _tmpIsLinked = _tmp_2?.let { it != 0 }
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
          val _tmpImageCameraBase64: String?
          if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
            _tmpImageCameraBase64 = null
          } else {
            _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
          }
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpLastActivityAt: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmpLastActivityAt = null
          } else {
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          _result = PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
        } else {
          // error throws IllegalStateException with this message; inside the flow the exception
          // reaches the collector and ends collection. For example, calling deleteByCameraId on
          // the observed id makes the next re-query land here.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.video.privatecamera.PrivateCameraEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Renames one camera in place and returns the number of rows changed: 1 when the id exists and 0
   * when it does not.
   */
  public override suspend fun editCameraNameByIdCamera(cameraId: Long, newCameraName: String): Int {
    // Only camera_name is rewritten; every other column, including create_at and last_activity_at,
    // keeps its stored value, so the rename does not move the row in the sorted lists.
    val _sql: String = """
        |
        |        UPDATE private_cameras
        |        SET camera_name = ?
        |        WHERE camera_id = ?
        |    
        """.trimMargin()
    // The update runs on a writable connection inside a transaction, like the adapter-based
    // writes.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The placeholder order in the SQL is camera_name first and camera_id second, so the name
        // is bound at index 1.
        _stmt.bindText(_argIndex, newCameraName)
        // The id goes to index 2; binding the two values the other way round would match rows by
        // the name and write the id as the name.
        _argIndex = 2
        _stmt.bindLong(_argIndex, cameraId)
        // For an UPDATE a single step runs the whole statement, and no rows come back to read.
        _stmt.step()
        // getTotalChangedRows asks the connection how many rows the last statement changed, which
        // becomes the method's return value; for example, renaming an existing camera returns 1.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with the given id and returns how many rows were removed, so 0 means no camera
   * had that id.
   */
  public override suspend fun deleteByCameraId(cameraId: Long): Int {
    // A one-line SQL string needs no trimMargin, unlike the multi-line queries above.
    val _sql: String = "DELETE FROM private_cameras WHERE camera_id = ?"
    // The delete runs in a write transaction; an active observerByCameraId flow on the same id
    // will throw on its next re-query once this change is picked up.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, cameraId)
        // One step executes the DELETE to completion.
        _stmt.step()
        // The changed-row count from this delete is returned to the caller, for example 1 when the
        // camera existed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exposes the list of type converter classes this DAO depends on, to whoever asks for it.
   */
  public companion object {
    /**
     * The list is empty because every column maps to a Long, Int, Boolean or String read directly
     * from the statement, with no custom conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
