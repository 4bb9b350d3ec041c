/*
 * Stores and changes rows of the `file_message` table through a Room database. Every suspend
 * method runs its work through performSuspending on a writable connection inside a transaction.
 * Whole-entity inserts and updates go through two adapters built once in init, and each adapter
 * binds all entity fields to a prepared statement. Truncation and the two partial updates prepare,
 * bind, step and close their own statement, then return the changed-row count. The adapters must
 * be assigned in init before any method runs, because every write reads them.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity

import kotlin.reflect.KClass

/**
 * Implements FileMessageDao with one database reference and two adapters, which are reused across
 * calls rather than rebuilt per write.
 */
@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FileMessageDao_Impl(
  __db: RoomDatabase,
) : FileMessageDao {
  /**
   * The database whose connections every method borrows through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row that hits a constraint conflict, such as an existing id, is
   * skipped and the stored row stays unchanged.
   */
  private val __insertAdapterOfFileMessageEntity:
      EntityInsertAdapter<FileMessageEntity>

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement and surfaces as an error
   * instead of being skipped.
   */
  private val __updateAdapterOfFileMessageEntity:
      EntityDeleteOrUpdateAdapter<FileMessageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFileMessageEntity = object :
        EntityInsertAdapter<FileMessageEntity>() {
      // The column order here fixes the parameter indexes 1 to 15 used in bind, so a column added
      // or moved here must be mirrored in bind.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `file_message` (`id`,`message_id`,`url`,`typeFile`,`name`,`size`,`duration`,`extension`,`uriFileLocal`,`original_uri_file`,`total_bytes`,`current_bytes`,`indeterminate`,`percentage`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FileMessageEntity) {
        val _tmpId: Long? = entity.id
        // Each nullable field follows this pattern: bind SQL NULL when the field is null,
        // otherwise bind the value at the column's fixed index.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        // messageId, url, typeFile and status are non-null and are always bound directly, with no
        // null branch.
        statement.bindLong(2, entity.messageId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.typeFile)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpSize: Long? = entity.size
        if (_tmpSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSize)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDuration)
        }
        val _tmpExtension: String? = entity.extension
        if (_tmpExtension == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExtension)
        }
        val _tmpUriFileLocal: String? = entity.uriFileLocal
        if (_tmpUriFileLocal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUriFileLocal)
        }
        val _tmpOriginalUriFile: String? = entity.originalUriFile
        if (_tmpOriginalUriFile == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOriginalUriFile)
        }
        val _tmpTotalBytes: Long? = entity.totalBytes
        if (_tmpTotalBytes == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpTotalBytes)
        }
        val _tmpCurrentBytes: Long? = entity.currentBytes
        if (_tmpCurrentBytes == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCurrentBytes)
        }
        // The Boolean is stored as an integer, so true becomes 1 and false becomes 0, and this
        // column is never NULL on insert.
        statement.bindLong(13, if (entity.indeterminate) 1L else 0L)
        val _tmpPercentage: Int? = entity.percentage
        if (_tmpPercentage == null) {
          statement.bindNull(14)
        } else {
          // The Int is widened because bindLong is the integer binder used, so 42 is stored as
          // 42L.
          statement.bindLong(14, _tmpPercentage.toLong())
        }
        statement.bindText(15, entity.status)
      }
    }
    this.__updateAdapterOfFileMessageEntity = object :
        EntityDeleteOrUpdateAdapter<FileMessageEntity>() {
      // SET rewrites id with the entity's own id, and the WHERE clause matches that same id
      // through parameter 16.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `file_message` SET `id` = ?,`message_id` = ?,`url` = ?,`typeFile` = ?,`name` = ?,`size` = ?,`duration` = ?,`extension` = ?,`uriFileLocal` = ?,`original_uri_file` = ?,`total_bytes` = ?,`current_bytes` = ?,`indeterminate` = ?,`percentage` = ?,`status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FileMessageEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindLong(2, entity.messageId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.typeFile)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpSize: Long? = entity.size
        if (_tmpSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSize)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDuration)
        }
        val _tmpExtension: String? = entity.extension
        if (_tmpExtension == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExtension)
        }
        val _tmpUriFileLocal: String? = entity.uriFileLocal
        if (_tmpUriFileLocal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUriFileLocal)
        }
        val _tmpOriginalUriFile: String? = entity.originalUriFile
        if (_tmpOriginalUriFile == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOriginalUriFile)
        }
        val _tmpTotalBytes: Long? = entity.totalBytes
        if (_tmpTotalBytes == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpTotalBytes)
        }
        val _tmpCurrentBytes: Long? = entity.currentBytes
        if (_tmpCurrentBytes == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCurrentBytes)
        }
        statement.bindLong(13, if (entity.indeterminate) 1L else 0L)
        val _tmpPercentage: Int? = entity.percentage
        if (_tmpPercentage == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPercentage.toLong())
        }
        statement.bindText(15, entity.status)
        // The 16th parameter re-reads entity.id for the WHERE clause. A null id binds NULL, and
        // since `id = NULL` is never true in SQL, such an entity updates no row.
        val _tmpId_1: Long? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpId_1)
        }
      }
    }
  }

  /**
   * Returns the id that the insert adapter reports for this single entity.
   */
  public override suspend fun insert(fileMessageEntity: FileMessageEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfFileMessageEntity.insertAndReturnId(_connection, fileMessageEntity)
    _result
  }

  /**
   * Returns one id per entity, in the array's order, all written within the same performSuspending
   * call.
   */
  public override suspend fun insertAll(fileMessageEntity: Array<out FileMessageEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfFileMessageEntity.insertAndReturnIdsList(_connection, fileMessageEntity)
    _result
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row has the entity's id.
   */
  public override suspend fun update(fileMessageEntity: FileMessageEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfFileMessageEntity.handle(_connection, fileMessageEntity)
    _result
  }

  /**
   * handleMultiple adds up the rows changed for each entity. For example, three entities of which
   * two match stored ids give 2.
   */
  public override suspend fun updateAll(fileMessageEntity: Array<out FileMessageEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfFileMessageEntity.handleMultiple(_connection, fileMessageEntity)
    _result
  }

  /**
   * Deletes every row, since the statement has no WHERE clause, and returns how many rows were
   * removed.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM file_message"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // The changed-row count is read on the same connection right after step, so it reflects
        // this DELETE and not an earlier statement.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds rows by message_id together with their current url, then overwrites the descriptive
   * columns. Because url is bound both as the new value and as the match, a matching row keeps the
   * url it already had.
   */
  public override suspend fun updateServerFields(
    messageId: Long,
    url: String,
    typeFile: String,
    name: String?,
    size: Long?,
    duration: Long?,
    extension: String?,
  ): Int {
    // trimMargin strips each leading '|' margin, leaving plain SQL whose blank lines and
    // indentation SQLite ignores.
    val _sql: String = """
        |
        |    UPDATE file_message SET
        |      typeFile = ?,
        |      name = ?,
        |      size = ?,
        |      duration = ?,
        |      extension = ?,
        |      url = ?
        |    WHERE message_id = ? AND url = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indexes follow the placeholders in order: 1 to 5 are the SET columns, 6 is the new
        // url, 7 is message_id and 8 is the url to match.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, typeFile)
        _argIndex = 2
        if (name == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, name)
        }
        _argIndex = 3
        if (size == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, size)
        }
        _argIndex = 4
        if (duration == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, duration)
        }
        _argIndex = 5
        if (extension == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, extension)
        }
        _argIndex = 6
        _stmt.bindText(_argIndex, url)
        _argIndex = 7
        _stmt.bindLong(_argIndex, messageId)
        _argIndex = 8
        _stmt.bindText(_argIndex, url)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Records transfer progress for the single row whose primary id equals id, and returns 0 if none
   * exists.
   */
  public override suspend fun updateStatusDownloadOrUpload(
    id: Long,
    uriFileLocal: String?,
    totalBytes: Long?,
    currentBytes: Long?,
    indeterminate: Boolean?,
    percentage: Int,
    status: String,
  ): Int {
    val _sql: String = """
        |
        |    UPDATE file_message SET
        |    uriFileLocal = ?,
        |    total_bytes = ?,
        |    current_bytes = ?,
        |    indeterminate = ?,
        |    percentage = ?,
        |    status = ?,
        |    size = ?
        |    WHERE id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (uriFileLocal == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, uriFileLocal)
        }
        _argIndex = 2
        if (totalBytes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, totalBytes)
        }
        _argIndex = 3
        if (currentBytes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, currentBytes)
        }
        _argIndex = 4
        // The nullable Boolean maps to 1, 0 or NULL. Unlike the insert adapter, this can leave
        // indeterminate as NULL.
        val _tmp: Int? = indeterminate?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 5
        // percentage is non-null here, so it is always written, for example 75 becomes 75L.
        _stmt.bindLong(_argIndex, percentage.toLong())
        _argIndex = 6
        _stmt.bindText(_argIndex, status)
        _argIndex = 7
        // size takes the same value as total_bytes
        if (totalBytes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, totalBytes)
        }
        _argIndex = 8
        // id is bound last because its placeholder is the only one in the WHERE clause, after the
        // seven SET values.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column binds straight to Long or String, or to an
     * integer for the Boolean, with no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
