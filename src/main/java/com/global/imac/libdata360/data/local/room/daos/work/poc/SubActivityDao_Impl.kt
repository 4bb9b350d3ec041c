/*
 * Implements SubActivityDao for the sub_activities table on a Room database. It covers delete and
 * update of one entity, batch upsert, two lookups by row id, and bulk delete by activity_id. Three
 * adapters, built once per instance, hold the SQL text and bind an entity's fields to positional
 * parameters. The public suspend methods hand those adapters a connection obtained through
 * performSuspending. Writes run with read-only false and inside a transaction, and reads the other
 * way round. Each hand-written query prepares its own statement and closes it in a finally block,
 * so the statement is released even when reading or binding throws.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class SubActivityDao_Impl(
    private val __db: RoomDatabase,
) : SubActivityDao {
  /**
   * Binds only the id, so the other fields of the passed entity play no part in which row is
   * deleted.
   */
  private val __deleteAdapterOfSubActivityEntity: EntityDeleteOrUpdateAdapter<SubActivityEntity> =
      object : EntityDeleteOrUpdateAdapter<SubActivityEntity>() {
        protected override fun createQuery(): String =
            "DELETE FROM `sub_activities` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
          statement.bindLong(1, entity.id)
        }
      }

  /**
   * Ten parameters: the first nine set every column, and the tenth is the id again for the WHERE
   * clause. The row is therefore matched and rewritten under the same id. OR ABORT makes a
   * constraint violation throw and undo this statement.
   */
  private val __updateAdapterOfSubActivityEntity: EntityDeleteOrUpdateAdapter<SubActivityEntity> =
      object : EntityDeleteOrUpdateAdapter<SubActivityEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `sub_activities` SET `id` = ?,`sub_activity_name` = ?,`created_at` = ?,`comments` = ?,`activity_id` = ?,`status_id` = ?,`status` = ?,`status_created_at` = ?,`product_icon_url` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.subActivityName)
          statement.bindLong(3, entity.createdAt)
          statement.bindText(4, entity.comments)
          statement.bindLong(5, entity.activityId)
          statement.bindLong(6, entity.statusId)
          statement.bindText(7, entity.status)
          statement.bindLong(8, entity.statusCreatedAt)
          // product_icon_url is the only nullable column; every other field is bound without a
          // null check.
          val _tmpProductIconUrl: String? = entity.productIconUrl
          if (_tmpProductIconUrl == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpProductIconUrl)
          }
          statement.bindLong(10, entity.id)
        }
      }

  /**
   * Room's upsert adapter runs the insert below first. If that insert fails on a unique
   * constraint, it runs the update for the same entity instead.
   */
  private val __upsertAdapterOfSubActivityEntity: EntityUpsertAdapter<SubActivityEntity> =
      EntityUpsertAdapter<SubActivityEntity>(
      object : EntityInsertAdapter<SubActivityEntity>() {
        // A plain INSERT with no conflict clause, so a duplicate key raises the constraint error
        // that triggers the update path.
        protected override fun createQuery(): String =
            "INSERT INTO `sub_activities` (`id`,`sub_activity_name`,`created_at`,`comments`,`activity_id`,`status_id`,`status`,`status_created_at`,`product_icon_url`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.subActivityName)
          statement.bindLong(3, entity.createdAt)
          statement.bindText(4, entity.comments)
          statement.bindLong(5, entity.activityId)
          statement.bindLong(6, entity.statusId)
          statement.bindText(7, entity.status)
          statement.bindLong(8, entity.statusCreatedAt)
          val _tmpProductIconUrl: String? = entity.productIconUrl
          if (_tmpProductIconUrl == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpProductIconUrl)
          }
        }
      },
      object : EntityDeleteOrUpdateAdapter<SubActivityEntity>() {
        // Same column list and binding order as the update adapter above, but without OR ABORT.
        protected override fun createQuery(): String =
            "UPDATE `sub_activities` SET `id` = ?,`sub_activity_name` = ?,`created_at` = ?,`comments` = ?,`activity_id` = ?,`status_id` = ?,`status` = ?,`status_created_at` = ?,`product_icon_url` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.subActivityName)
          statement.bindLong(3, entity.createdAt)
          statement.bindText(4, entity.comments)
          statement.bindLong(5, entity.activityId)
          statement.bindLong(6, entity.statusId)
          statement.bindText(7, entity.status)
          statement.bindLong(8, entity.statusCreatedAt)
          val _tmpProductIconUrl: String? = entity.productIconUrl
          if (_tmpProductIconUrl == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpProductIconUrl)
          }
          statement.bindLong(10, entity.id)
        }
      },
      )

  /**
   * Returns the number of rows the delete changed, which is 0 when no row has the entity's id.
   */
  public override suspend fun delete(subActivityEntity: SubActivityEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // The adapter's handle returns the changed-row count for this one entity, and that count is
    // added to the total.
    _result += __deleteAdapterOfSubActivityEntity.handle(_connection, subActivityEntity)
    _result
  }

  /**
   * Returns the number of rows changed, so 0 means no row had the entity's id and nothing was
   * written.
   */
  public override suspend fun update(subActivityEntity: SubActivityEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfSubActivityEntity.handle(_connection, subActivityEntity)
    _result
  }

  /**
   * All entities in the array go through one transaction, in array order. An empty array writes
   * nothing.
   */
  public override suspend fun upsert(subActivityEntity: Array<out SubActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSubActivityEntity.upsert(_connection, subActivityEntity)
  }

  public override suspend fun getBySubActivityId(subActivityId: Long): SubActivityEntity {
    // trimMargin strips each line up to the bar, leaving blank lines and spaces that SQLite
    // ignores.
    val _sql: String = """
        |
        |        SELECT * FROM sub_activities
        |        WHERE id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        // Columns are looked up by name because the query uses SELECT *, so their positions are
        // not fixed. A missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSubActivityName: Int = getColumnIndexOrThrow(_stmt, "sub_activity_name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusCreatedAt: Int = getColumnIndexOrThrow(_stmt, "status_created_at")
        val _columnIndexOfProductIconUrl: Int = getColumnIndexOrThrow(_stmt, "product_icon_url")
        val _result: SubActivityEntity
        // LIMIT 1 means step() yields at most one row; the first call returning false means no row
        // has this id.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSubActivityName: String
          _tmpSubActivityName = _stmt.getText(_columnIndexOfSubActivityName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusCreatedAt: Long
          _tmpStatusCreatedAt = _stmt.getLong(_columnIndexOfStatusCreatedAt)
          // Reads NULL back as null rather than passing it to getText, matching how the adapters
          // bind this column.
          val _tmpProductIconUrl: String?
          if (_stmt.isNull(_columnIndexOfProductIconUrl)) {
            _tmpProductIconUrl = null
          } else {
            _tmpProductIconUrl = _stmt.getText(_columnIndexOfProductIconUrl)
          }
          _result = SubActivityEntity(_tmpId,_tmpSubActivityName,_tmpCreatedAt,_tmpComments,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpStatusCreatedAt,_tmpProductIconUrl)
        } else {
          // The return type is non-null, so an unknown id throws IllegalStateException instead of
          // returning null. Callers must catch it or check the id first.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.work.poc.SubActivityEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getBySubActivityId, this lookup does not throw when the id is unknown.
   */
  public override suspend fun getActivityIdBySubActivityId(subActivityId: Long): Long {
    val _sql: String = """
        |
        |        SELECT activity_id FROM sub_activities
        |        WHERE id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          // Index 0 is safe because the query selects only activity_id.
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          // An unknown id yields 0L, which cannot be told apart from a stored activity_id of 0.
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every sub-activity under one activity in a single statement and returns how many rows
   * went.
   */
  public override suspend fun deleteByActivityId(activityId: Long): Int {
    val _sql: String = """
        |
        |        DELETE FROM sub_activities
        |        WHERE activity_id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // step() runs the DELETE. getTotalChangedRows then reads the connection's change count for
        // that statement. For example, if three rows have activity_id 7, the call returns 3, and
        // it returns 0 if none match.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to Long or String, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
