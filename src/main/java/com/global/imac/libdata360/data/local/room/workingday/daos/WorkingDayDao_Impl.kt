/*
 * Implements WorkingDayDao on a RoomDatabase for status_working_day_table rows held as
 * StatusWorkingDayEntity. Two adapters, built once in init, hold the insert and update SQL and
 * bind each entity field to a numbered placeholder, and insert and update hand them a connection.
 * The read methods prepare their own statement, look up column indexes by name, map at most one
 * row into an entity and close the statement in finally. Each method runs inside
 * performSuspending: writes get a writable connection inside a transaction, reads a read-only one
 * without.
 */
package com.global.imac.libdata360.data.local.room.workingday.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class WorkingDayDao_Impl(
  __db: RoomDatabase,
) : WorkingDayDao {
  /**
   * Every method passes this database to performSuspending to obtain a connection.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insert call.
   */
  private val __insertAdapterOfStatusWorkingDayEntity: EntityInsertAdapter<StatusWorkingDayEntity>

  /**
   * Reused by every update call, and its handle returns the number of rows changed.
   */
  private val __updateAdapterOfStatusWorkingDayEntity: EntityDeleteOrUpdateAdapter<StatusWorkingDayEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStatusWorkingDayEntity = object : EntityInsertAdapter<StatusWorkingDayEntity>() {
      // OR REPLACE makes SQLite delete any row whose unique or primary key clashes with the new
      // one and write this one instead, so inserting the same key twice leaves one row rather than
      // raising an error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `status_working_day_table` (`id360`,`date_updated`,`date_created`,`timezone`,`time_updated`,`id_status`,`date_finished`,`time_finished`,`time_created`,`id`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column order in the query text, so reordering columns there
      // means renumbering here; for example, position 6 is id_status and position 10 is id.
      protected override fun bind(statement: SQLiteStatement, entity: StatusWorkingDayEntity) {
        statement.bindText(1, entity.id360)
        statement.bindText(2, entity.dateUpdated)
        statement.bindText(3, entity.dateCreated)
        statement.bindText(4, entity.timezone)
        statement.bindText(5, entity.timeUpdated)
        // idStatus is an Int widened to Long for binding, and getStatus narrows it back with
        // toInt.
        statement.bindLong(6, entity.idStatus.toLong())
        statement.bindText(7, entity.dateFinished)
        statement.bindText(8, entity.timeFinished)
        statement.bindText(9, entity.timeCreated)
        statement.bindLong(10, entity.id)
        statement.bindText(11, entity.status)
      }
    }
    this.__updateAdapterOfStatusWorkingDayEntity = object : EntityDeleteOrUpdateAdapter<StatusWorkingDayEntity>() {
      // OR ABORT stops this statement and undoes its changes on a constraint clash instead of
      // replacing rows. The row is matched by id360, and the SET value for id360 is the same
      // field, so update cannot change id360.
      protected override fun createQuery(): String = "UPDATE OR ABORT `status_working_day_table` SET `id360` = ?,`date_updated` = ?,`date_created` = ?,`timezone` = ?,`time_updated` = ?,`id_status` = ?,`date_finished` = ?,`time_finished` = ?,`time_created` = ?,`id` = ?,`status` = ? WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StatusWorkingDayEntity) {
        statement.bindText(1, entity.id360)
        statement.bindText(2, entity.dateUpdated)
        statement.bindText(3, entity.dateCreated)
        statement.bindText(4, entity.timezone)
        statement.bindText(5, entity.timeUpdated)
        statement.bindLong(6, entity.idStatus.toLong())
        statement.bindText(7, entity.dateFinished)
        statement.bindText(8, entity.timeFinished)
        statement.bindText(9, entity.timeCreated)
        statement.bindLong(10, entity.id)
        statement.bindText(11, entity.status)
        // Position 12 fills the WHERE id360 = ? placeholder after the eleven SET values.
        statement.bindText(12, entity.id360)
      }
    }
  }

  public override suspend fun insert(statusWorkingDayEntity: StatusWorkingDayEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatusWorkingDayEntity.insert(_connection, statusWorkingDayEntity)
  }

  /**
   * Returns the changed-row count, which is 0 when no row has this id360, so a caller can tell a
   * missed update from one that happened.
   */
  public override suspend fun update(statusWorkingDayEntity: StatusWorkingDayEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // There is a single handle call, so the sum is just that call's count.
    _result += __updateAdapterOfStatusWorkingDayEntity.handle(_connection, statusWorkingDayEntity)
    _result
  }

  /**
   * LIMIT 1 has no ORDER BY, so when several rows exist the one returned is whichever SQLite reads
   * first. An empty table yields null.
   */
  public override suspend fun getStatus(): StatusWorkingDayEntity? {
    val _sql: String = "SELECT * FROM status_working_day_table LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * takes its column order from the table
        // definition, and a missing column throws before any row is read.
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDateUpdated: Int = getColumnIndexOrThrow(_stmt, "date_updated")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
        val _columnIndexOfIdStatus: Int = getColumnIndexOrThrow(_stmt, "id_status")
        val _columnIndexOfDateFinished: Int = getColumnIndexOrThrow(_stmt, "date_finished")
        val _columnIndexOfTimeFinished: Int = getColumnIndexOrThrow(_stmt, "time_finished")
        val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: StatusWorkingDayEntity?
        if (_stmt.step()) {
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpDateUpdated: String
          _tmpDateUpdated = _stmt.getText(_columnIndexOfDateUpdated)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimeUpdated: String
          _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
          val _tmpIdStatus: Int
          // The value is read as Long and narrowed, so only values within Int range come back
          // unchanged.
          _tmpIdStatus = _stmt.getLong(_columnIndexOfIdStatus).toInt()
          val _tmpDateFinished: String
          _tmpDateFinished = _stmt.getText(_columnIndexOfDateFinished)
          val _tmpTimeFinished: String
          _tmpTimeFinished = _stmt.getText(_columnIndexOfTimeFinished)
          val _tmpTimeCreated: String
          _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _result = StatusWorkingDayEntity(_tmpId360,_tmpDateUpdated,_tmpDateCreated,_tmpTimezone,_tmpTimeUpdated,_tmpIdStatus,_tmpDateFinished,_tmpTimeFinished,_tmpTimeCreated,_tmpId,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getStatus() but filters on id360. If several rows shared an id360,
   * only the first one stepped to is returned.
   */
  public override suspend fun getStatus(id360: String): StatusWorkingDayEntity? {
    val _sql: String = "SELECT * FROM status_working_day_table WHERE id360 =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // There is one argument, so the index stays at 1.
        _stmt.bindText(_argIndex, id360)
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDateUpdated: Int = getColumnIndexOrThrow(_stmt, "date_updated")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
        val _columnIndexOfIdStatus: Int = getColumnIndexOrThrow(_stmt, "id_status")
        val _columnIndexOfDateFinished: Int = getColumnIndexOrThrow(_stmt, "date_finished")
        val _columnIndexOfTimeFinished: Int = getColumnIndexOrThrow(_stmt, "time_finished")
        val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: StatusWorkingDayEntity?
        if (_stmt.step()) {
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpDateUpdated: String
          _tmpDateUpdated = _stmt.getText(_columnIndexOfDateUpdated)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimeUpdated: String
          _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
          val _tmpIdStatus: Int
          _tmpIdStatus = _stmt.getLong(_columnIndexOfIdStatus).toInt()
          val _tmpDateFinished: String
          _tmpDateFinished = _stmt.getText(_columnIndexOfDateFinished)
          val _tmpTimeFinished: String
          _tmpTimeFinished = _stmt.getText(_columnIndexOfTimeFinished)
          val _tmpTimeCreated: String
          _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _result = StatusWorkingDayEntity(_tmpId360,_tmpDateUpdated,_tmpDateCreated,_tmpTimezone,_tmpTimeUpdated,_tmpIdStatus,_tmpDateFinished,_tmpTimeFinished,_tmpTimeCreated,_tmpId,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DELETE with no WHERE removes every row, while the table and its schema remain.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM status_working_day_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Returns the rows removed by this statement: 3 for a table of three rows, 0 for an empty
        // one.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to String, Int or Long, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
