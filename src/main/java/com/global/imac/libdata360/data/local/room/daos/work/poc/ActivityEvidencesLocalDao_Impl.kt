/*
 * Maps ActivityEvidenceLocalEntity objects to and from rows of the sub_activity_evidence_local
 * table through Room's connection API. Four adapters are built once in init. They hold the INSERT
 * OR REPLACE, INSERT OR IGNORE, DELETE and UPDATE statements, and each one that writes columns
 * binds the entity's twelve fields in the same column order. The single-entity and array write
 * methods pass the entity to one of these adapters, while the query, bulk delete and partial
 * update methods prepare their own SQL on every call. Every DAO method runs inside
 * performSuspending, with reads marked read-only and outside a transaction and writes marked
 * writable inside a transaction. Every statement prepared here by hand is closed in a finally
 * block, so an error while binding or reading still releases it.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

import kotlin.reflect.KClass

@Suppress("RedundantVisibilityModifier", "PrivatePropertyName", "LocalVariableName", "unused")
public class ActivityEvidencesLocalDao_Impl(
    __db: RoomDatabase,
) : ActivityEvidencesLocalDao {
  /**
   * Shared handle for every method. Each method borrows a connection from it through
   * performSuspending and never keeps one between calls.
   */
  private val __db: RoomDatabase

  /**
   * Backs insertAll. On a key conflict, SQLite deletes the old row and inserts the new one, so the
   * array's values win over the stored ones.
   */
  private val __insertReplaceAdapter: EntityInsertAdapter<ActivityEvidenceLocalEntity>

  /**
   * Backs insert. On a conflict, the existing row is kept unchanged and the new entity is skipped.
   */
  private val __insertIgnoreAdapter: EntityInsertAdapter<ActivityEvidenceLocalEntity>

  /**
   * Backs delete. It matches on local_id alone, so only the entity's key matters and the other
   * fields are ignored.
   */
  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>

  /**
   * Backs update. It rewrites all twelve columns of the row whose local_id equals the entity's
   * localId.
   */
  private val __updateAdapter: EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>

  init {
    this.__db = __db
    // Placeholder positions 1 to 12 follow the column list in the SQL string. Adding, removing or
    // reordering a column means changing the string and every bind index in step, in this adapter
    // and in the next one.
    this.__insertReplaceAdapter = object : EntityInsertAdapter<ActivityEvidenceLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sub_activity_evidence_local` (`local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // A nullable Kotlin field becomes SQL NULL through bindNull. A non-null field is bound
      // directly with the SQLite type that matches it: Long to bindLong, String to bindText,
      // Double to bindDouble.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityEvidenceLocalEntity)
          {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        // subActivityId, id360, comment, statusId, percentageIA and createAt are non-null in the
        // entity, so they are bound with no null check.
        statement.bindLong(2, entity.subActivityId)
        statement.bindText(3, entity.id360)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpFileUri: String? = entity.fileUri
        if (_tmpFileUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFileUri)
        }
        statement.bindText(6, entity.comment)
        statement.bindLong(7, entity.statusId)
        statement.bindDouble(8, entity.percentageIA)
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpError)
        }
        // SQLite has no boolean type, so existPerson is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        val _tmp: Int = if (entity.existPerson) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.createAt)
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUpdateAt)
        }
      }
    }
    // Same column list and binding order as the replace adapter. Only the conflict clause differs,
    // so the two must be edited together.
    this.__insertIgnoreAdapter = object : EntityInsertAdapter<ActivityEvidenceLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `sub_activity_evidence_local` (`local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // The binding is identical to the replace adapter's bind, position by position.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityEvidenceLocalEntity)
          {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindLong(2, entity.subActivityId)
        statement.bindText(3, entity.id360)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpFileUri: String? = entity.fileUri
        if (_tmpFileUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFileUri)
        }
        statement.bindText(6, entity.comment)
        statement.bindLong(7, entity.statusId)
        statement.bindDouble(8, entity.percentageIA)
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpError)
        }
        val _tmp: Int = if (entity.existPerson) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.createAt)
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUpdateAt)
        }
      }
    }
    // Delete and update adapters report how many rows each entity touched, which the delete and
    // update methods return.
    this.__deleteAdapter = object : EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `sub_activity_evidence_local` WHERE `local_id` = ?"

      // If localId is null, the WHERE clause becomes local_id = NULL. That is never true in SQL,
      // so nothing is deleted and the count is 0.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityEvidenceLocalEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
      }
    }
    // OR ABORT makes a constraint violation fail the statement and raise an error instead of
    // replacing or skipping rows.
    this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `sub_activity_evidence_local` SET `local_id` = ?,`sub_activity_id` = ?,`id360` = ?,`url` = ?,`file_uri` = ?,`comment` = ?,`status_id` = ?,`percentage_ia` = ?,`error` = ?,`exist_person` = ?,`create_at` = ?,`update_at` = ? WHERE `local_id` = ?"

      // Positions 1 to 12 fill the SET list in column order. Position 13 fills the WHERE key.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityEvidenceLocalEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindLong(2, entity.subActivityId)
        statement.bindText(3, entity.id360)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpFileUri: String? = entity.fileUri
        if (_tmpFileUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFileUri)
        }
        statement.bindText(6, entity.comment)
        statement.bindLong(7, entity.statusId)
        statement.bindDouble(8, entity.percentageIA)
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpError)
        }
        val _tmp: Int = if (entity.existPerson) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.createAt)
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUpdateAt)
        }
        // localId is bound a second time for the WHERE clause. For an entity with localId 7, the
        // statement becomes SET local_id = 7, … WHERE local_id = 7, so the key itself never
        // changes. A null localId matches no row and gives 0.
        val _tmpLocalId_1: Long? = entity.localId
        if (_tmpLocalId_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLocalId_1)
        }
      }
    }
  }

  /**
   * Every element of the array is inserted within one transaction, and the list holds one row id
   * per element in the same order. An empty array inserts nothing and returns an empty list.
   */
  public override suspend fun insertAll(activityEvidenceLocalEntity: Array<ActivityEvidenceLocalEntity>):
      List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertReplaceAdapter.insertAndReturnIdsList(_connection,
        activityEvidenceLocalEntity)
    _result
  }

  /**
   * When the IGNORE clause skips the row because of a conflict, Room reports -1 instead of a row
   * id. Callers can use that to tell an insert that happened from one that did not.
   */
  public override suspend fun insert(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity):
      Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertIgnoreAdapter.insertAndReturnId(_connection,
        activityEvidenceLocalEntity)
    _result
  }

  /**
   * Returns 1 if a row with the entity's localId was removed and 0 otherwise.
   */
  public override suspend fun delete(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity):
      Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle binds the entity's key, runs the DELETE and adds the number of changed rows to the
    // running total, which starts at 0.
    _result += __deleteAdapter.handle(_connection, activityEvidenceLocalEntity)
    _result
  }

  /**
   * Returns the number of rows rewritten: 1 when localId matches an existing row, 0 when it
   * matches none.
   */
  public override suspend fun update(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int
      = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapter.handle(_connection, activityEvidenceLocalEntity)
    _result
  }

  public override suspend fun getByLocalId(localId: Long): ActivityEvidenceLocalEntity? {
    // trimMargin strips everything up to and including each leading '|'. The SQL keeps a leading
    // newline and indentation, and SQLite ignores both.
    val _sql: String = """
        |
        |        SELECT *  FROM sub_activity_evidence_local
        |        WHERE local_id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // Passing true then false runs the query on a read-only connection without opening a
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, localId)
        // The query selects *, so each column's position is looked up by name. This keeps the
        // reads correct whatever order the table declares its columns in. A missing column throws
        // here, before any row is read.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSubActivityId: Int = getColumnIndexOrThrow(_stmt, "sub_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfPercentageIA: Int = getColumnIndexOrThrow(_stmt, "percentage_ia")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfExistPerson: Int = getColumnIndexOrThrow(_stmt, "exist_person")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        // With LIMIT 1 the statement is stepped at most once. If no row exists, step returns false
        // and the result is null.
        val _result: ActivityEvidenceLocalEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpPercentageIA: Double
          _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmp: Int
          // exist_person is read as an integer and compared with 0. A stored 0 gives false, while
          // 1 or any other non-zero value gives true.
          _tmp = _stmt.getLong(_columnIndexOfExistPerson).toInt()
          val _tmpExistPerson: Boolean
          _tmpExistPerson = _tmp != 0
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          // The constructor arguments follow the entity's field order, which matches the order
          // used by the insert adapters' bind calls.
          _result = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
        } else {
          _result = null
        }
        // The value of the try block becomes the lambda's result, and finally still closes the
        // statement before it is returned.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the rows whose status_id is exactly -1 for the given sub-activity. Rows with any
   * other status are left out, which makes this the complement of
   * deleteAllWithoutStatusLocalBySubActivity.
   */
  public override suspend fun getBySubActivityAndStatusLocal(subActivityId: Long):
      List<ActivityEvidenceLocalEntity> {
    // The -1 is written into the SQL itself and is not a bound parameter, so the statement has a
    // single placeholder, for sub_activity_id.
    val _sql: String = """
        |
        |        SELECT *  FROM sub_activity_evidence_local
        |        WHERE sub_activity_id = ? AND status_id = -1 
        |    
        """.trimMargin()
    // Column lookups happen once, before the loop, and are then reused for every row the cursor
    // steps through.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSubActivityId: Int = getColumnIndexOrThrow(_stmt, "sub_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfPercentageIA: Int = getColumnIndexOrThrow(_stmt, "percentage_ia")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfExistPerson: Int = getColumnIndexOrThrow(_stmt, "exist_person")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        // The list starts empty, so when no row matches, the caller gets an empty list and never
        // null.
        val _result: MutableList<ActivityEvidenceLocalEntity> = mutableListOf()
        // Each call to step moves to the next result row. The loop ends when step returns false,
        // and every row adds one entity to the list in the order SQLite returns them.
        while (_stmt.step()) {
          val _item: ActivityEvidenceLocalEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpPercentageIA: Double
          _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExistPerson).toInt()
          val _tmpExistPerson: Boolean
          _tmpExistPerson = _tmp != 0
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          _item =
              ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getBySubActivityAndStatusLocal, this method has no status_id filter, so it returns
   * every row of the sub-activity whatever its status.
   */
  public override suspend fun getBySubActivity(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
    val _sql: String = """
        |
        |        SELECT *  FROM sub_activity_evidence_local
        |        WHERE sub_activity_id = ?
        |    
        """.trimMargin()
    // The mapping below is the same field-by-field read as in the two queries above. A change to
    // the entity's columns must be repeated in all three methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSubActivityId: Int = getColumnIndexOrThrow(_stmt, "sub_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfPercentageIA: Int = getColumnIndexOrThrow(_stmt, "percentage_ia")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfExistPerson: Int = getColumnIndexOrThrow(_stmt, "exist_person")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _result: MutableList<ActivityEvidenceLocalEntity> = mutableListOf()
        // There is no ORDER BY, so the rows come back in whatever order SQLite's query plan
        // produces.
        while (_stmt.step()) {
          val _item: ActivityEvidenceLocalEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpPercentageIA: Double
          _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExistPerson).toInt()
          val _tmpExistPerson: Boolean
          _tmpExistPerson = _tmp != 0
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          _item =
              ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose sub_activity_id is in the list and whose status_id is anything other
   * than -1. Rows with status -1 survive, and only deleteOnlyStatusLocalBySubActivityId removes
   * them.
   */
  public override suspend fun deleteAllWithoutStatusLocalBySubActivity(subActivityId: List<Long>):
      Int {
    // The SQL is assembled on each call because the number of placeholders in the IN list depends
    // on the list's size.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        DELETE FROM sub_activity_evidence_local")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE status_id != -1 AND sub_activity_id IN (")
    val _inputSize: Int = subActivityId.size
    // appendPlaceholders writes one '?' per id, separated by commas. A list of 3 ids produces IN
    // (?,?,?). An empty list produces IN (), which SQLite accepts as matching nothing, so no rows
    // are deleted. A very large list can go past SQLite's limit on bound parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    // The delete runs in a writable transaction, so all matching rows are removed together or not
    // at all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind indexes start at 1 and go up by one per id, following the order of the
        // placeholders. For ids [4, 9], 4 is bound at position 1 and 9 at position 2. A duplicate
        // id only repeats a value in the IN list and does not change the result.
        for (_item: Long in subActivityId) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so one step runs the whole statement.
        _stmt.step()
        // Reads back how many rows the statement just run changed on this connection, and that
        // count becomes the method's return value.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the rows of one sub-activity whose status_id is -1. It returns the number of rows
   * deleted, which is 0 when none match.
   */
  public override suspend fun deleteOnlyStatusLocalBySubActivityId(subActivityId: Long): Int {
    val _sql: String = """
        |
        |        DELETE FROM sub_activity_evidence_local
        |        WHERE sub_activity_id = ? AND status_id = -1
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        // The statement has to be run by step before getTotalChangedRows. Reading the count first
        // would not reflect this delete.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the status_id and percentage_ia columns of one row and leaves the other ten as
   * they are. Returns 1 if a row had that localId and 0 if none did.
   */
  public override suspend fun updateStatusIA(
    localId: Long,
    evidenceStatusId: Long,
    percentageIA: Double,
  ): Int {
    val _sql: String = """
        |
        |        UPDATE sub_activity_evidence_local
        |        SET status_id = ?, percentage_ia = ? 
        |        WHERE local_id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The bind positions follow the placeholder order in the SQL, not the order of the
        // parameters. evidenceStatusId goes to 1, percentageIA to 2 and localId to 3. Swapping
        // them would write the key into the status column.
        _stmt.bindLong(_argIndex, evidenceStatusId)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, percentageIA)
        _argIndex = 3
        _stmt.bindLong(_argIndex, localId)
        _stmt.step()
        // Unlike update, this partial update has no conflict clause, and the returned count comes
        // from the connection rather than from an adapter.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All of the entity's fields map directly to SQLite integer, real or text values, or to 0/1
     * for the boolean, so this DAO declares no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
