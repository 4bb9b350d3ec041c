/*
 * Maps ChatRequestEntity objects to and from the `chat_request` table for a Room database. Three
 * write adapters (insert, delete, update) are built once in `init` and reused by the suspend write
 * methods, which run through `performSuspending` on a writable connection with the transaction
 * flag set. The two read methods return Flows built by `createFlow`, which run their query again
 * whenever Room reports a change to `chat_request`. `updateStatusRequest` skips the adapters and
 * runs its own UPDATE that touches only the status and timestamp columns.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class ChatRequestedDao_Impl(
  __db: RoomDatabase,
) : ChatRequestedDao {
  private val __db: RoomDatabase

  /**
   * The insert SQL uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces
   * that row instead of failing.
   */
  private val __insertAdapterOfChatRequestEntity: EntityInsertAdapter<ChatRequestEntity>

  private val __deleteAdapterOfChatRequestEntity: EntityDeleteOrUpdateAdapter<ChatRequestEntity>

  private val __updateAdapterOfChatRequestEntity: EntityDeleteOrUpdateAdapter<ChatRequestEntity>
  /**
   * Each adapter's SQL placeholders and its `bind` calls must stay in the same order: placeholder
   * N receives whatever is bound at index N.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfChatRequestEntity = object : EntityInsertAdapter<ChatRequestEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_request` (`id`,`user_id`,`type_request`,`status`,`created_at`,`updated_at`,`canRetry`) VALUES (?,?,?,?,?,?,?)"

      // The binding follows the table's column order. `typeRequest` is widened to Long, a null
      // `updatedAt` becomes SQL NULL, and `canRetry` is stored as an integer.
      protected override fun bind(statement: SQLiteStatement, entity: ChatRequestEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.typeRequest.toLong())
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.createdAt)
        val _tmpUpdatedAt: Long? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpUpdatedAt)
        }
        // SQLite here stores the Boolean as a number, for example true becomes 1 and false becomes
        // 0, and the read path turns it back.
        val _tmp: Int = if (entity.canRetry) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfChatRequestEntity = object :
        EntityDeleteOrUpdateAdapter<ChatRequestEntity>() {
      // Only the id is used to match a row, so the other fields of the passed entity play no part
      // in the delete.
      protected override fun createQuery(): String = "DELETE FROM `chat_request` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatRequestEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfChatRequestEntity = object :
        EntityDeleteOrUpdateAdapter<ChatRequestEntity>() {
      // With UPDATE OR ABORT, a constraint conflict aborts this statement and raises an error
      // instead of replacing another row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `chat_request` SET `id` = ?,`user_id` = ?,`type_request` = ?,`status` = ?,`created_at` = ?,`updated_at` = ?,`canRetry` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatRequestEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.typeRequest.toLong())
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.createdAt)
        val _tmpUpdatedAt: Long? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpUpdatedAt)
        }
        val _tmp: Int = if (entity.canRetry) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // The WHERE clause gets the same id that is written in SET. This update can therefore
        // never change a row's key, and an entity with no stored row updates nothing.
        statement.bindText(8, entity.id)
      }
    }
  }

  /**
   * All elements are written through the same adapter inside one `performSuspending` call, and an
   * empty array writes nothing.
   */
  public override suspend fun insertAll(chatRequestEntity: Array<ChatRequestEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatRequestEntity.insert(_connection, chatRequestEntity)
  }

  public override suspend fun insert(chatRequestEntity: ChatRequestEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatRequestEntity.insert(_connection, chatRequestEntity)
  }

  public override suspend fun delete(chatRequestEntity: ChatRequestEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // `handle` returns the number of rows changed: 1 when a row with that id existed, otherwise 0.
    _result += __deleteAdapterOfChatRequestEntity.handle(_connection, chatRequestEntity)
    _result
  }

  public override suspend fun update(chatRequestEntity: ChatRequestEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // Like `delete`, the result is 1 when a row with the entity's id was rewritten and 0 when none
    // matched.
    _result += __updateAdapterOfChatRequestEntity.handle(_connection, chatRequestEntity)
    _result
  }

  /**
   * Emits the whole table as a list and queries again after each change to `chat_request`. An
   * empty table emits an empty list, not null.
   */
  public override fun getAllRequested(): Flow<List<ChatRequestEntity>> {
    val _sql: String = "SELECT * FROM chat_request"
    return createFlow(__db, false, arrayOf("chat_request")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of `SELECT *` does not matter. A
        // missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTypeRequest: Int = getColumnIndexOrThrow(_stmt, "type_request")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCanRetry: Int = getColumnIndexOrThrow(_stmt, "canRetry")
        val _result: MutableList<ChatRequestEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatRequestEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTypeRequest: Int
          // Stored as a 64-bit integer but narrowed back to Int, mirroring the widening done when
          // binding.
          _tmpTypeRequest = _stmt.getLong(_columnIndexOfTypeRequest).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpCanRetry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanRetry).toInt()
          // Any non-zero value reads as true, so a stored 2 would still map to true.
          _tmpCanRetry = _tmp != 0
          _item =
              ChatRequestEntity(_tmpId,_tmpUserId,_tmpTypeRequest,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpCanRetry)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null when no row has `requestId`. Because the watched set is the whole table, a change
   * to any row triggers another query and emission, not only a change to this one.
   */
  public override fun observeRequest(requestId: String): Flow<ChatRequestEntity?> {
    val _sql: String = "SELECT * FROM chat_request WHERE id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("chat_request")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Index 1 matches the single `?` in the WHERE clause.
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, requestId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTypeRequest: Int = getColumnIndexOrThrow(_stmt, "type_request")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCanRetry: Int = getColumnIndexOrThrow(_stmt, "canRetry")
        val _result: ChatRequestEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTypeRequest: Int
          _tmpTypeRequest = _stmt.getLong(_columnIndexOfTypeRequest).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpCanRetry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanRetry).toInt()
          _tmpCanRetry = _tmp != 0
          _result =
              ChatRequestEntity(_tmpId,_tmpUserId,_tmpTypeRequest,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpCanRetry)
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
   * Writes only `status` and `updated_at` and leaves the other columns untouched. The returned
   * count is 0 when no row has `requestId`.
   */
  public override suspend fun updateStatusRequest(
    requestId: String,
    statusName: String,
    updateAt: Long,
  ): Int {
    val _sql: String = " UPDATE chat_request SET status = ?, updated_at = ?  WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The binding order follows the placeholders: status first, then the timestamp, then the
        // id in the WHERE clause.
        _stmt.bindText(_argIndex, statusName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updateAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, requestId)
        // A single `step` runs the UPDATE, because the statement returns no rows to iterate.
        _stmt.step()
        // The result is the changed-row count of the UPDATE just run, for example 1 when the id
        // matched.
        getTotalChangedRows(_connection)
      } finally {
        // The statement is closed in `finally` so it is released even when binding or stepping
        // throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to text or integer bindings without a
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
