/*
 * Stores and reads two small lookup tables, activities_types and activities_status, each holding
 * an id and a name, through Room's suspending connection API. Each table gets the same three
 * operations: a bulk insert that replaces conflicting rows, a full read mapped to entities, and a
 * delete of every row that reports how many rows went. Writes run as write transactions and reads
 * run read-only without a transaction, all on the RoomDatabase given to the constructor and kept
 * in __db.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity

import kotlin.reflect.KClass

public class CatalogsPocDao_Impl(
  __db: RoomDatabase,
) : CatalogsPocDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert. bind fills placeholder 1 with id and placeholder 2
   * with name, so its order must match the column list in createQuery. On a constraint conflict,
   * SQLite drops the old row and writes the new one instead of failing.
   */
  private val __insertAdapterOfActivityTypeEntity: EntityInsertAdapter<ActivityTypeEntity> =
      object : EntityInsertAdapter<ActivityTypeEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `activities_types` (`id`,`name`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ActivityTypeEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.name)
        }
      }

  private val __insertAdapterOfActivityStatusEntity: EntityInsertAdapter<ActivityStatusEntity> =
      object : EntityInsertAdapter<ActivityStatusEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `activities_status` (`id`,`name`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ActivityStatusEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.name)
        }
      }
  init {
    this.__db = __db
  }

  /**
   * Inserts each element of the array inside one write transaction, so an exception part way
   * through rolls back the whole batch. An empty array writes nothing.
   */
  public override suspend fun insertActivitiesType(activityTypeEntity: Array<ActivityTypeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityTypeEntity.insert(_connection, activityTypeEntity)
  }

  public override suspend fun insertActivitiesStatus(activityStatusEntity: Array<ActivityStatusEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityStatusEntity.insert(_connection, activityStatusEntity)
  }

  /**
   * Returns rows in whatever order SQLite yields them, since the query has no ORDER BY. An empty
   * table gives an empty list, and getColumnIndexOrThrow fails fast if the result lacks id or
   * name.
   */
  public override suspend fun getAllActivitiesTypes(): List<ActivityTypeEntity> {
    val _sql: String = "\n        SELECT * FROM activities_types\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<ActivityTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTypeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = ActivityTypeEntity(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllActivitiesStatus(): List<ActivityStatusEntity> {
    val _sql: String = "\n        SELECT * FROM activities_status\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<ActivityStatusEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityStatusEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = ActivityStatusEntity(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Steps the DELETE once, then asks the same connection how many rows that statement changed. A
   * table of 3 rows returns 3, and an already empty table returns 0.
   */
  public override suspend fun truncateTableActivitiesType(): Int {
    val _sql: String = "DELETE FROM activities_types"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun truncateTableActivitiesStatus(): Int {
    val _sql: String = "DELETE FROM activities_status"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every mapped column is a Long or a String that binds directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
