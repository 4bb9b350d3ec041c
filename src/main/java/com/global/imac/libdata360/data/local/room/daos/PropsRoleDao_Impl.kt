/*
 * Persists and reads PropsRolesEntity rows in props_roles_table. role_id and name are always bound
 * as text, while the other five columns may be NULL. Inserts replace a conflicting row instead of
 * failing, while updates match on role_id and change only rows that already exist. The single and
 * list variants of insert and update share the two adapters built in init. All writes run through
 * performSuspending inside a transaction and reads run outside one. Nullable columns are mapped
 * with an explicit null check in both directions, so a null field is stored as SQL NULL and read
 * back as null.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PropsRoleDao_Impl(
  __db: RoomDatabase,
) : PropsRoleDao {
  /**
   * The database that every method hands to performSuspending; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll. Its OR REPLACE clause means a row that clashes on a uniqueness
   * constraint is removed and the new row is written in its place.
   */
  private val __insertAdapterOfPropsRolesEntity: EntityInsertAdapter<PropsRolesEntity>

  /**
   * Shared by updatePropRole and updateAll, so both use the same SET list and role_id match.
   */
  private val __updateAdapterOfPropsRolesEntity: EntityDeleteOrUpdateAdapter<PropsRolesEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPropsRolesEntity = object : EntityInsertAdapter<PropsRolesEntity>() {
      // Seven placeholders in column order, which bind below must fill as positions 1 to 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `props_roles_table` (`role_id`,`name`,`type`,`url`,`description`,`urlIcon`,`appId`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PropsRolesEntity) {
        statement.bindText(1, entity.roleId)
        statement.bindText(2, entity.name)
        // bindText accepts only a non-null String, so each nullable field is tested and routed to
        // bindNull when absent. The same pattern repeats for url, description, urlIcon and appId
        // in slots 4 to 7.
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpUrlIcon: String? = entity.urlIcon
        if (_tmpUrlIcon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIcon)
        }
        val _tmpAppId: String? = entity.appId
        if (_tmpAppId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAppId)
        }
      }
    }
    this.__updateAdapterOfPropsRolesEntity = object : EntityDeleteOrUpdateAdapter<PropsRolesEntity>() {
      // Eight placeholders: the seven SET values, then role_id again for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE OR ABORT `props_roles_table` SET `role_id` = ?,`name` = ?,`type` = ?,`url` = ?,`description` = ?,`urlIcon` = ?,`appId` = ? WHERE `role_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PropsRolesEntity) {
        statement.bindText(1, entity.roleId)
        statement.bindText(2, entity.name)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpUrlIcon: String? = entity.urlIcon
        if (_tmpUrlIcon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIcon)
        }
        val _tmpAppId: String? = entity.appId
        if (_tmpAppId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAppId)
        }
        // Slot 8 picks the row by the entity's roleId. A roleId absent from the table matches no
        // row, so handle returns 0.
        statement.bindText(8, entity.roleId)
      }
    }
  }

  /**
   * Returns the row id that SQLite assigns to the written row. When OR REPLACE removes a
   * conflicting row, the id belongs to the newly written row.
   */
  public override suspend fun insert(propRoleEntity: PropsRolesEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPropsRolesEntity.insertAndReturnId(_connection, propRoleEntity)
    _result
  }

  /**
   * All entities are written in one transaction, so an error partway through rolls back the whole
   * list. The returned ids come one per entity, in the order of props, and an empty list returns
   * an empty list.
   */
  public override suspend fun insertAll(props: List<PropsRolesEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPropsRolesEntity.insertAndReturnIdsList(_connection, props)
    _result
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's roleId.
   */
  public override suspend fun updatePropRole(propRoleEntity: PropsRolesEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfPropsRolesEntity.handle(_connection, propRoleEntity)
    _result
  }

  /**
   * handleMultiple runs the update once per entity and sums the changed rows, all within one
   * transaction. For example, two entities of which only one exists in the table give 1, and an
   * empty list gives 0.
   */
  public override suspend fun updateAll(props: List<PropsRolesEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfPropsRolesEntity.handleMultiple(_connection, props)
    _result
  }

  /**
   * Returns every row in whatever order SQLite yields, since there is no ORDER BY. An empty table
   * gives an empty list, never null.
   */
  public override suspend fun getAllProps(): List<PropsRolesEntity> {
    val _sql: String = "SELECT * FROM props_roles_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUrlIcon: Int = getColumnIndexOrThrow(_stmt, "urlIcon")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _result: MutableList<PropsRolesEntity> = mutableListOf()
        // Each step advances by one row, and the loop ends when step returns false after the last
        // row.
        while (_stmt.step()) {
          val _item: PropsRolesEntity
          val _tmpRoleId: String
          _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Columns that may hold NULL are checked with isNull before getText, so SQL NULL becomes
          // a Kotlin null. role_id and name are read directly without this check.
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUrlIcon: String?
          if (_stmt.isNull(_columnIndexOfUrlIcon)) {
            _tmpUrlIcon = null
          } else {
            _tmpUrlIcon = _stmt.getText(_columnIndexOfUrlIcon)
          }
          val _tmpAppId: String?
          if (_stmt.isNull(_columnIndexOfAppId)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          }
          _item = PropsRolesEntity(_tmpRoleId,_tmpName,_tmpType,_tmpUrl,_tmpDescription,_tmpUrlIcon,_tmpAppId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds roleId to the statement's single placeholder and maps at most the first row returned, or
   * returns null when the statement yields none.
   */
  public override suspend fun getPropsByRoleId(roleId: String): PropsRolesEntity? {
    val _sql: String = "SELECT * FROM props_roles_table WHERE role_id =? LIKE 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite numbers bind parameters from 1, which is why the index starts there.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roleId)
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUrlIcon: Int = getColumnIndexOrThrow(_stmt, "urlIcon")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _result: PropsRolesEntity?
        if (_stmt.step()) {
          val _tmpRoleId: String
          _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUrlIcon: String?
          if (_stmt.isNull(_columnIndexOfUrlIcon)) {
            _tmpUrlIcon = null
          } else {
            _tmpUrlIcon = _stmt.getText(_columnIndexOfUrlIcon)
          }
          val _tmpAppId: String?
          if (_stmt.isNull(_columnIndexOfAppId)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          }
          _result = PropsRolesEntity(_tmpRoleId,_tmpName,_tmpType,_tmpUrl,_tmpDescription,_tmpUrlIcon,_tmpAppId)
        } else {
          // When no row comes back, the result is null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even if binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row and returns how many were removed, for example 0 for an empty table.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM props_roles_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // The changed-row count is read on the same connection right after step, so it reflects
        // this DELETE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because all seven columns are bound and read as text or NULL, so no type
     * converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
