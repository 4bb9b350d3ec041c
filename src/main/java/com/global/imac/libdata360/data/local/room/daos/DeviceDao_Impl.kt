/*
 * Stores and reads device rows in the SQLite table devices_table through Room's connection API,
 * mapping each row to a DeviceEntity and back. Two statement adapters, built once in init, hold
 * the insert and update SQL and bind entity fields to positional parameters in a fixed column
 * order; the write methods hand a connection to those adapters. The four queries each prepare
 * their own SELECT, look up column indices by name and step through the rows to build a list.
 * Every write runs read-write inside a transaction and every read runs read-only without one, both
 * via performSuspending. The Boolean session flag is the only field converted: it is stored as 1
 * or 0 and read back as true for any nonzero value.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class DeviceDao_Impl(
  __db: RoomDatabase,
) : DeviceDao {
  /**
   * Database handed to every performSuspending call; all reads and writes go through its
   * connections.
   */
  private val __db: RoomDatabase

  /**
   * Reused for insert and insertAll so the INSERT text and binding logic live in one place.
   */
  private val __insertAdapterOfDeviceEntity: EntityInsertAdapter<DeviceEntity>

  /**
   * Reused for updateDevice and updateAll; matches rows on device_id.
   */
  private val __updateAdapterOfDeviceEntity: EntityDeleteOrUpdateAdapter<DeviceEntity>
  /**
   * The adapters are created once per DAO instance, and each call passes in its own connection, so
   * the adapters themselves keep no connection.
   */
  init {
    this.__db = __db
    // OR REPLACE makes a key conflict delete the existing row and insert the new one instead of
    // failing, so insert behaves as an upsert on whatever unique key the table declares.
    this.__insertAdapterOfDeviceEntity = object : EntityInsertAdapter<DeviceEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `devices_table` (`device_id`,`module_device_id`,`module`,`firebase_token`,`id360`,`session_active`,`so`,`model`,`origin`,`active`,`module_id`,`project_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameters are 1-based and must follow the column list above exactly; moving a
      // column there without moving its bind call would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.moduleDeviceId)
        statement.bindText(3, entity.module)
        statement.bindText(4, entity.firebaseToken)
        statement.bindText(5, entity.id360)
        // Booleans are stored as integers, true as 1 and false as 0, which is what
        // getDevicesWithSessionActive filters on.
        val _tmp: Int = if (entity.sessionActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.so)
        statement.bindText(8, entity.model)
        statement.bindText(9, entity.origin)
        statement.bindText(10, entity.active)
        statement.bindText(11, entity.moduleId)
        statement.bindText(12, entity.projectId)
      }
    }
    // Rows are found by their current device_id and every column is rewritten, device_id included
    // with the same value; OR REPLACE means a unique conflict from the new values deletes the
    // other row rather than aborting.
    this.__updateAdapterOfDeviceEntity = object : EntityDeleteOrUpdateAdapter<DeviceEntity>() {
      protected override fun createQuery(): String = "UPDATE OR REPLACE `devices_table` SET `device_id` = ?,`module_device_id` = ?,`module` = ?,`firebase_token` = ?,`id360` = ?,`session_active` = ?,`so` = ?,`model` = ?,`origin` = ?,`active` = ?,`module_id` = ?,`project_id` = ? WHERE `device_id` = ?"

      // Thirteen parameters: the first twelve follow the SET order, identical to the insert
      // binding, and the thirteenth feeds the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.moduleDeviceId)
        statement.bindText(3, entity.module)
        statement.bindText(4, entity.firebaseToken)
        statement.bindText(5, entity.id360)
        val _tmp: Int = if (entity.sessionActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.so)
        statement.bindText(8, entity.model)
        statement.bindText(9, entity.origin)
        statement.bindText(10, entity.active)
        statement.bindText(11, entity.moduleId)
        statement.bindText(12, entity.projectId)
        // The WHERE key is the entity's own deviceId, so an entity whose deviceId has no row
        // updates nothing.
        statement.bindText(13, entity.deviceId)
      }
    }
  }

  /**
   * The row id produced by the adapter is dropped here; use insertAll when ids are needed.
   */
  public override suspend fun insert(device: DeviceEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDeviceEntity.insert(_connection, device)
  }

  /**
   * Returns one SQLite row id per input entity, in input order; an empty list writes nothing and
   * returns an empty list. All inserts share one transaction, so a failure rolls back the whole
   * batch.
   */
  public override suspend fun insertAll(devices: List<DeviceEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDeviceEntity.insertAndReturnIdsList(_connection,
        devices)
    _result
  }

  /**
   * Returns how many rows the UPDATE changed, so 0 means no stored row had this deviceId.
   */
  public override suspend fun updateDevice(device: DeviceEntity): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    // handle executes the bound UPDATE and reports the changed-row count for this one entity.
    _result += __updateAdapterOfDeviceEntity.handle(_connection, device)
    _result
  }

  /**
   * Sums the changed rows over all entities inside one transaction; for example three entities of
   * which two exist in the table give 2.
   */
  public override suspend fun updateAll(devices: List<DeviceEntity>): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the UPDATE once per entity and adds up each count.
    _result += __updateAdapterOfDeviceEntity.handleMultiple(_connection, devices)
    _result
  }

  /**
   * Returns every stored device, or an empty list when the table is empty; the order is whatever
   * SQLite yields, since the query has no ORDER BY.
   */
  public override suspend fun getAllDevices(): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally makes sure the prepared statement is closed even if a column lookup or row
      // mapping throws.
      try {
        // Column positions are resolved by name once, before the loop, so SELECT * works whatever
        // the table's physical column order; a missing column throws here.
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        // Each step() moves to the next row and returns false after the last, so zero rows simply
        // leave the list empty.
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true; for example a stored 2 gives true and 0 gives
          // false.
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          // Arguments are positional and must match DeviceEntity's constructor order.
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing releases the native statement; the result list is already built by this point.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a list, which is empty when no row carries this device_id; the mapping is the same as
   * in getAllDevices.
   */
  public override suspend fun getDeviceByDeviceId(deviceId: String): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table WHERE device_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the single placeholder at index 1; the value is passed as a parameter rather than
        // spliced into the SQL text.
        _stmt.bindText(_argIndex, deviceId)
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches only rows whose session_active equals exactly 1, which is what the writers store for
   * true; a stored 2 would read as true elsewhere but would not be returned here.
   */
  public override suspend fun getDevicesWithSessionActive(): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table WHERE session_active = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every device row whose project_id equals the argument, or an empty list when none
   * does.
   */
  public override suspend fun getDeviceByProjectId(projectId: String): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table WHERE project_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Same 1-based binding as in getDeviceByDeviceId, here applied to project_id.
        _stmt.bindText(_argIndex, projectId)
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in devices_table and returns the number removed; for example three stored
   * devices give 3, and an empty table gives 0.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM devices_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step() executes it completely.
        _stmt.step()
        // Reads the changed-row count of the DELETE on this same connection, inside the
        // transaction, before the statement is closed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to a String or an integer; the Boolean conversion
     * is done inline, so no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
