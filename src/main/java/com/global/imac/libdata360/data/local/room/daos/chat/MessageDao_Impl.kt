/*
 * Stores and reads chat messages in the `messages` table and attaches their file rows from
 * `file_message`, implementing `MessageDao` on a `RoomDatabase`. Writes go through three statement
 * adapters built once in `init`: a replacing insert, an ignoring insert and an update keyed on
 * `message_id`; the remaining writes are hand-written UPDATE or DELETE statements that report how
 * many rows changed. Each read prepares its SQL on a connection from `performSuspending`,
 * `createFlow` or a `LimitOffsetPagingSource`, binds its arguments and maps every row's twenty
 * columns into a `MessageEntity`. The two queries that return `MessageWithFile` step through their
 * result twice. The first pass collects message ids into a `LongSparseArray`, the private relation
 * fetcher then fills each id's file list, and the second pass pairs every message with its list.
 * Every statement is closed in a `finally` block, and the database handle is the only state the
 * methods share.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Maps `MessageEntity` objects to and from SQLite for the `MessageDao` contract. Every column is
 * bound and read by position or by name, so the three bind blocks, the twenty column lookups in
 * each read method and the positional `MessageEntity` constructor calls must all be changed
 * together whenever a column is added, removed or reordered.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  /**
   * Database handle that every method runs against; it supplies the connection and transaction for
   * each call and the invalidation tracking behind the flow and paging queries.
   */
  private val __db: RoomDatabase
  
  /**
   * Adapter for single inserts that replace any row they conflict with; only `insert` uses it.
   */
  private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>
  
  /**
   * Adapter for batch inserts that skip conflicting rows instead of replacing them; only
   * `insertAll` uses it.
   */
  private val __insertAdapterOfMessageEntity_1: EntityInsertAdapter<MessageEntity>
  
  /**
   * Adapter that rewrites all twenty columns of the row whose `message_id` equals the entity's own
   * id; only `updateMessage` uses it.
   */
  private val __updateAdapterOfMessageEntity: EntityDeleteOrUpdateAdapter<MessageEntity>
  /**
   * All four fields are assigned here, before any DAO method can run. The adapters only hold SQL
   * text and bind logic, so creating them does not touch the database.
   */
  init {
    this.__db = __db
    // With `INSERT OR REPLACE`, SQLite first deletes any existing row that would break a
    // uniqueness constraint and then inserts the new one, so re-inserting a message with a known
    // id overwrites every column of the stored copy.
    this.__insertAdapterOfMessageEntity = object : EntityInsertAdapter<MessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity to parameters 1 through 20 in exactly the order of the column list above;
      // a shifted index would silently write a value into the wrong column rather than fail.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        // A null id is bound as SQL NULL, so SQLite chooses the stored value; `insertAndReturnId`
        // then reports the rowid that was assigned.
        val _tmpMessageId: Long? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpMessageId)
        }
        // The type name, type id and status id are non-null in the entity, so they are bound
        // directly without a null branch.
        statement.bindText(2, entity.typeMessageName)
        statement.bindText(3, entity.typeMessageId)
        statement.bindText(4, entity.statusMessageId)
        // Each nullable text field follows the same pattern: an explicit `bindNull` when absent,
        // otherwise `bindText`, so a missing value is stored as NULL and never as an empty string.
        val _tmpTextOfMessage: String? = entity.textOfMessage
        if (_tmpTextOfMessage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTextOfMessage)
        }
        val _tmpWhoSentMessageUserId: String? = entity.whoSentMessageUserId
        if (_tmpWhoSentMessageUserId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWhoSentMessageUserId)
        }
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAndroidId)
        }
        val _tmpNameUserWhoSentMessage: String? = entity.nameUserWhoSentMessage
        if (_tmpNameUserWhoSentMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNameUserWhoSentMessage)
        }
        val _tmpEmailWhoSentMessage: String? = entity.emailWhoSentMessage
        if (_tmpEmailWhoSentMessage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmailWhoSentMessage)
        }
        val _tmpServerId: String? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpServerId)
        }
        val _tmpAutomatic: String? = entity.automatic
        if (_tmpAutomatic == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAutomatic)
        }
        // `roomId` is non-null and is bound without a check; every room-scoped query and update in
        // this class filters on it.
        statement.bindText(12, entity.roomId)
        val _tmpSocketId: String? = entity.socketId
        if (_tmpSocketId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSocketId)
        }
        // Both timestamps are nullable longs. A NULL `update_at` makes the chat ordering fall back
        // to `create_at` through COALESCE.
        val _tmpCreateAt: Long? = entity.createAt
        if (_tmpCreateAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCreateAt)
        }
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpUpdateAt)
        }
        // Booleans are stored as integers 1 or 0, because SQLite has no boolean type; for example,
        // `forwarded = true` is written as 1 and read back as `1 != 0`, which is true.
        val _tmp: Int = if (entity.forwarded) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpIdOfMessageAnswer: String? = entity.idOfMessageAnswer
        if (_tmpIdOfMessageAnswer == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpIdOfMessageAnswer)
        }
        val _tmp_1: Int = if (entity.deleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.active) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        // Time zone fills the twentieth and last parameter and is required to be non-null.
        statement.bindText(20, entity.timeZone)
      }
    }
    // The ignore variant uses the same columns and bind order as the replacing adapter. When a row
    // conflicts with an existing one, SQLite skips it and keeps the stored row unchanged, and the
    // id list returned for the batch holds -1 at that position.
    this.__insertAdapterOfMessageEntity_1 = object : EntityInsertAdapter<MessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // This body duplicates the replacing adapter's bind step for step; keep the two identical,
      // or the two insert paths will store different values for the same entity.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        val _tmpMessageId: Long? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpMessageId)
        }
        statement.bindText(2, entity.typeMessageName)
        statement.bindText(3, entity.typeMessageId)
        statement.bindText(4, entity.statusMessageId)
        val _tmpTextOfMessage: String? = entity.textOfMessage
        if (_tmpTextOfMessage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTextOfMessage)
        }
        val _tmpWhoSentMessageUserId: String? = entity.whoSentMessageUserId
        if (_tmpWhoSentMessageUserId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWhoSentMessageUserId)
        }
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAndroidId)
        }
        val _tmpNameUserWhoSentMessage: String? = entity.nameUserWhoSentMessage
        if (_tmpNameUserWhoSentMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNameUserWhoSentMessage)
        }
        val _tmpEmailWhoSentMessage: String? = entity.emailWhoSentMessage
        if (_tmpEmailWhoSentMessage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmailWhoSentMessage)
        }
        val _tmpServerId: String? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpServerId)
        }
        val _tmpAutomatic: String? = entity.automatic
        if (_tmpAutomatic == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAutomatic)
        }
        statement.bindText(12, entity.roomId)
        val _tmpSocketId: String? = entity.socketId
        if (_tmpSocketId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSocketId)
        }
        val _tmpCreateAt: Long? = entity.createAt
        if (_tmpCreateAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCreateAt)
        }
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpUpdateAt)
        }
        val _tmp: Int = if (entity.forwarded) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpIdOfMessageAnswer: String? = entity.idOfMessageAnswer
        if (_tmpIdOfMessageAnswer == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpIdOfMessageAnswer)
        }
        val _tmp_1: Int = if (entity.deleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.active) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        statement.bindText(20, entity.timeZone)
      }
    }
    // `UPDATE OR ABORT` makes a constraint violation stop the statement and raise an error instead
    // of skipping or replacing rows. The WHERE clause targets the row whose id equals the entity's
    // id, which also lets SET write `message_id` back to the same value.
    this.__updateAdapterOfMessageEntity = object : EntityDeleteOrUpdateAdapter<MessageEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `messages` SET `message_id` = ?,`type_message` = ?,`type_message_id` = ?,`status_message_id` = ?,`text_of_message` = ?,`who_sent_message_user_id` = ?,`android_id` = ?,`name_user_who_sent_message` = ?,`email_who_sent_message` = ?,`server_id` = ?,`automatic` = ?,`room_id` = ?,`socket_id` = ?,`create_at` = ?,`update_at` = ?,`forwarded` = ?,`id_of_message_answer` = ?,`deleted` = ?,`active` = ?,`time_zone` = ? WHERE `message_id` = ?"

      // Parameters 1 to 20 carry the new column values in the same order as the inserts, and
      // parameter 21 is the key for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        val _tmpMessageId: Long? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpMessageId)
        }
        statement.bindText(2, entity.typeMessageName)
        statement.bindText(3, entity.typeMessageId)
        statement.bindText(4, entity.statusMessageId)
        val _tmpTextOfMessage: String? = entity.textOfMessage
        if (_tmpTextOfMessage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTextOfMessage)
        }
        val _tmpWhoSentMessageUserId: String? = entity.whoSentMessageUserId
        if (_tmpWhoSentMessageUserId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWhoSentMessageUserId)
        }
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAndroidId)
        }
        val _tmpNameUserWhoSentMessage: String? = entity.nameUserWhoSentMessage
        if (_tmpNameUserWhoSentMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNameUserWhoSentMessage)
        }
        val _tmpEmailWhoSentMessage: String? = entity.emailWhoSentMessage
        if (_tmpEmailWhoSentMessage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmailWhoSentMessage)
        }
        val _tmpServerId: String? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpServerId)
        }
        val _tmpAutomatic: String? = entity.automatic
        if (_tmpAutomatic == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAutomatic)
        }
        statement.bindText(12, entity.roomId)
        val _tmpSocketId: String? = entity.socketId
        if (_tmpSocketId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSocketId)
        }
        val _tmpCreateAt: Long? = entity.createAt
        if (_tmpCreateAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCreateAt)
        }
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpUpdateAt)
        }
        val _tmp: Int = if (entity.forwarded) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpIdOfMessageAnswer: String? = entity.idOfMessageAnswer
        if (_tmpIdOfMessageAnswer == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpIdOfMessageAnswer)
        }
        val _tmp_1: Int = if (entity.deleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.active) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        statement.bindText(20, entity.timeZone)
        // The id is read and bound a second time for the WHERE clause. If it is null, `message_id
        // = NULL` is never true in SQL, so zero rows change and `updateMessage` returns 0.
        val _tmpMessageId_1: Long? = entity.messageId
        if (_tmpMessageId_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpMessageId_1)
        }
      }
    }
  }
  
  /**
   * The insert runs as a write (`false` for read-only) inside a transaction (`true`) on a
   * suspending connection. It returns the new rowid, for example 42 when SQLite assigns rowid 42.
   */
  override suspend fun insert(messageEntity: MessageEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfMessageEntity.insertAndReturnId(_connection,
        messageEntity)
    _result
  }
  
  /**
   * Inserts every array element in order within one transaction. The returned list matches the
   * array position by position, with -1 for each element that was skipped as a conflict.
   */
  override suspend fun insertAll(messageEntities: Array<MessageEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfMessageEntity_1.insertAndReturnIdsList(_connection,
        messageEntities)
    _result
  }
  
  /**
   * `handle` returns the number of rows the update changed; it is added to a zero accumulator, so
   * the result is 0 when no stored row has the entity's id.
   */
  override suspend fun updateMessage(messageEntity: MessageEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfMessageEntity.handle(_connection, messageEntity)
    _result
  }
  
  /**
   * Returns every message of the room, newest activity first, as one snapshot list. The sort key
   * is `update_at` when present and otherwise `create_at`. For example, A (created 100, never
   * updated, key 100) and B (created 90, updated 120, key 120) come out as B then A. Ties fall
   * back to `create_at` and then `message_id`, both descending.
   */
  override suspend fun getAllChats(roomId: String): List<MessageEntity> {
    val _sql: String = "SELECT * FROM messages WHERE room_id =? ORDER BY           COALESCE(update_at, create_at) DESC,           create_at DESC,           message_id DESC"
    // Runs read-only and without a transaction, because a single SELECT already sees one
    // consistent state.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1, so the single `?` for `room_id` is index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        // Column positions are looked up by name once, before any row is read. If the table lacks
        // one of the names, the method throws here instead of reading the wrong column.
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MutableList<MessageEntity> = mutableListOf()
        // `step` advances one row at a time and returns false after the last one, so an empty room
        // leaves the list empty rather than null.
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          // Columns that map to non-null entity fields are read straight as text, without a NULL
          // check.
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          // The integer flag becomes a boolean by testing against zero, so any nonzero stored
          // value reads as true, not only 1.
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          // Arguments are passed by position and must follow the `MessageEntity` constructor's
          // parameter order, which matches the column order used when binding.
          _item = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in `finally` releases the prepared statement even when a column lookup or a read
        // throws partway through.
        _stmt.close()
      }
    }
  }
  
  /**
   * Uses the same query and ordering as `getAllChats`, but returns a `Flow`. The query runs when
   * the flow is collected and again each time the `messages` table is reported changed. Every
   * emission is a complete new list, and changes to `file_message` alone do not trigger one.
   */
  override fun observerMessages(roomId: String): Flow<List<MessageEntity>> {
    val _sql: String = "SELECT * FROM messages WHERE room_id =? ORDER BY           COALESCE(update_at, create_at) DESC,           create_at DESC,           message_id DESC"
    // The `false` argument means the query is not wrapped in a transaction, and
    // `arrayOf("messages")` is the set of tables whose changes re-run it.
    return createFlow(__db, false, arrayOf("messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _item = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Pages the room's messages together with their files. Pages are ordered by `create_at` and then
   * `message_id`, both descending, without the `update_at` term the chat list uses, so an edit
   * changes a message's content but not its page position.
   */
  override fun pagingMessages(roomId: String): PagingSource<Int, MessageWithFile> {
    val _sql: String = "\n    SELECT * FROM messages\n    WHERE room_id = ?\n    ORDER BY create_at DESC, message_id DESC\n"
    // The raw query carries its own bind callback, so the paging source can rebind `roomId` each
    // time it prepares the SQL for another page.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql, onBindStatement = {
      var _argIndex: Int = 1
      it.bindText(_argIndex, roomId)
    })
    // The table names `file_message` and `messages` are passed so that a change to either one
    // invalidates this source, which makes a file update refresh the pages too.
    return object : LimitOffsetPagingSource<MessageWithFile>(_rawQuery, __db, "file_message", "messages") {
      // Receives the query already limited to one page and turns its rows into `MessageWithFile`
      // items. It runs read-only inside a transaction, so the message rows and the file rows
      // fetched afterwards come from the same database state.
      override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MessageWithFile> = performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applies the page query's bindings, including the `roomId` bound in the callback above,
        // to this freshly prepared statement before the first `step`.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
          val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
          val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
          val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
          val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
          val _columnIndexOfWhoSentMessageUserId: Int =
              getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
          val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
          val _columnIndexOfNameUserWhoSentMessage: Int =
              getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
          val _columnIndexOfEmailWhoSentMessage: Int =
              getColumnIndexOrThrow(_stmt, "email_who_sent_message")
          val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
          val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
          val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
          val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
          val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
          val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
          val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
          val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
          val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
          val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
          // Maps each message id on the page to the list its files will be appended to; the same
          // list objects are later handed to the `MessageWithFile` results.
          val _collectionFiles: LongSparseArray<MutableList<FileMessageEntity>> =
              LongSparseArray<MutableList<FileMessageEntity>>()
          // The first pass reads only `message_id`, to find out which ids the page holds before
          // any files are fetched.
          while (_stmt.step()) {
            val _tmpKey: Long?
            if (_stmt.isNull(_columnIndexOfMessageId)) {
              _tmpKey = null
            } else {
              _tmpKey = _stmt.getLong(_columnIndexOfMessageId)
            }
            // A row with a null id gets no map entry, and the second pass gives it an empty file
            // list of its own.
            if (_tmpKey != null) {
              // The `containsKey` guard keeps exactly one list per id, even if the same id appears
              // on more than one row.
              if (!_collectionFiles.containsKey(_tmpKey)) {
                _collectionFiles.put(_tmpKey, mutableListOf<FileMessageEntity>())
              }
            }
          }
          // `reset` rewinds the statement to its first row while keeping its bindings, so the
          // second pass sees the same rows without preparing the SQL again.
          _stmt.reset()
          // The file lists must be filled before the second pass begins, because each item
          // captures its list reference at construction time.
          __fetchRelationshipfileMessageAscomGlobalImacLibdata360DataLocalRoomEntititesChatMessageFileMessageEntity(_connection,
              _collectionFiles)
          val _result: MutableList<MessageWithFile> = mutableListOf()
          // The second pass rebuilds each message from the rewound rows, in the page's sort order.
          while (_stmt.step()) {
            val _item: MessageWithFile
            val _tmpMessage: MessageEntity
            val _tmpMessageId: Long?
            if (_stmt.isNull(_columnIndexOfMessageId)) {
              _tmpMessageId = null
            } else {
              _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
            }
            val _tmpTypeMessageName: String
            _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
            val _tmpTypeMessageId: String
            _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
            val _tmpStatusMessageId: String
            _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
            val _tmpTextOfMessage: String?
            if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
              _tmpTextOfMessage = null
            } else {
              _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
            }
            val _tmpWhoSentMessageUserId: String?
            if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
              _tmpWhoSentMessageUserId = null
            } else {
              _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
            }
            val _tmpAndroidId: String?
            if (_stmt.isNull(_columnIndexOfAndroidId)) {
              _tmpAndroidId = null
            } else {
              _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
            }
            val _tmpNameUserWhoSentMessage: String?
            if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
              _tmpNameUserWhoSentMessage = null
            } else {
              _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
            }
            val _tmpEmailWhoSentMessage: String?
            if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
              _tmpEmailWhoSentMessage = null
            } else {
              _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
            }
            val _tmpServerId: String?
            if (_stmt.isNull(_columnIndexOfServerId)) {
              _tmpServerId = null
            } else {
              _tmpServerId = _stmt.getText(_columnIndexOfServerId)
            }
            val _tmpAutomatic: String?
            if (_stmt.isNull(_columnIndexOfAutomatic)) {
              _tmpAutomatic = null
            } else {
              _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
            }
            val _tmpRoomId: String
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
            val _tmpSocketId: String?
            if (_stmt.isNull(_columnIndexOfSocketId)) {
              _tmpSocketId = null
            } else {
              _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
            }
            val _tmpCreateAt: Long?
            if (_stmt.isNull(_columnIndexOfCreateAt)) {
              _tmpCreateAt = null
            } else {
              _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
            }
            val _tmpUpdateAt: Long?
            if (_stmt.isNull(_columnIndexOfUpdateAt)) {
              _tmpUpdateAt = null
            } else {
              _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
            }
            val _tmpForwarded: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
            _tmpForwarded = _tmp != 0
            val _tmpIdOfMessageAnswer: String?
            if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
              _tmpIdOfMessageAnswer = null
            } else {
              _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
            }
            val _tmpDeleted: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
            _tmpDeleted = _tmp_1 != 0
            val _tmpActive: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
            _tmpActive = _tmp_2 != 0
            val _tmpTimeZone: String
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
            _tmpMessage = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
            val _tmpFilesCollection: MutableList<FileMessageEntity>
            val _tmpKey_1: Long?
            if (_stmt.isNull(_columnIndexOfMessageId)) {
              _tmpKey_1 = null
            } else {
              _tmpKey_1 = _stmt.getLong(_columnIndexOfMessageId)
            }
            // Every non-null id was added to the map in the first pass, so the lookup is expected
            // to succeed. If it does not, `error` throws `IllegalStateException` instead of
            // returning a message without its files.
            if (_tmpKey_1 != null) {
              _tmpFilesCollection = _collectionFiles.get(_tmpKey_1) ?:
                  error("Required value was null.")
            } else {
              _tmpFilesCollection = mutableListOf<FileMessageEntity>()
            }
            // Each result pairs the message with its file list, which is empty when the message
            // has no `file_message` rows.
            _item = MessageWithFile(_tmpMessage,_tmpFilesCollection)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
  
  /**
   * Returns every message with the given status, each with its files, across all rooms, ordered
   * newest created first. It uses the same two-pass method as the paging source, but over the
   * whole result at once.
   */
  override suspend fun getMessagesByStatusId(statusId: String): List<MessageWithFile> {
    val _sql: String = "\n    SELECT * FROM messages\n    WHERE status_message_id = ?\n    ORDER BY create_at DESC, message_id DESC\n"
    // A read-only transaction keeps the message query and the file query consistent with each
    // other.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, statusId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _collectionFiles: LongSparseArray<MutableList<FileMessageEntity>> =
            LongSparseArray<MutableList<FileMessageEntity>>()
        // The first pass gathers the distinct non-null message ids that the file lookup will match
        // against.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfMessageId)
          }
          if (_tmpKey != null) {
            if (!_collectionFiles.containsKey(_tmpKey)) {
              _collectionFiles.put(_tmpKey, mutableListOf<FileMessageEntity>())
            }
          }
        }
        // Rewinds to the first matching row while keeping the bound `statusId`, so the second pass
        // can walk the same rows.
        _stmt.reset()
        // Fills each gathered id's list from `file_message`. With no matching messages the map is
        // empty and the fetcher returns at once without running a query.
        __fetchRelationshipfileMessageAscomGlobalImacLibdata360DataLocalRoomEntititesChatMessageFileMessageEntity(_connection,
            _collectionFiles)
        val _result: MutableList<MessageWithFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageWithFile
          val _tmpMessage: MessageEntity
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _tmpMessage = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
          val _tmpFilesCollection: MutableList<FileMessageEntity>
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfMessageId)
          }
          // A non-null id takes the list filled by the fetcher; a null id gets an unshared empty
          // list.
          if (_tmpKey_1 != null) {
            _tmpFilesCollection = _collectionFiles.get(_tmpKey_1) ?:
                error("Required value was null.")
          } else {
            _tmpFilesCollection = mutableListOf<FileMessageEntity>()
          }
          _item = MessageWithFile(_tmpMessage,_tmpFilesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Returns the room's message with the greatest `create_at`, or null when the room has none. Rows
   * with the same `create_at` have no tie-breaker, so which of them is returned is left to SQLite.
   * Rows with a NULL `create_at` sort after all others in descending order.
   */
  override suspend fun getLastCreatedMessage(roomId: String): MessageEntity? {
    val _sql: String = "\n    SELECT * FROM messages\n    Where room_id =?\n    ORDER BY create_at DESC\n    LIMIT 1\n"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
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
   * Reads only the id column, which makes it position 0. The result is null both when no row
   * matches and when the matching row's id is NULL. If several rows share the android id, LIMIT 1
   * returns the first one SQLite reaches.
   */
  override suspend fun getMessageIdByAndroidId(androidId: String): Long? {
    val _sql: String = "SELECT message_id FROM messages WHERE android_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, androidId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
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
   * Works like the android-id lookup, but matches on `server_id`.
   */
  override suspend fun getMessageIdByServerId(serverId: String): Long? {
    val _sql: String = "SELECT message_id FROM messages WHERE server_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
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
   * Unlike `getByServerId`, this return type is non-null, so a missing row is an exception here
   * rather than a null result. Use it only where the server id is known to exist locally.
   */
  override suspend fun getMessageByServerId(serverId: String): MessageEntity {
    val _sql: String = "SELECT * FROM messages WHERE server_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
        } else {
          // `error` throws `IllegalStateException` with this message when the query returns no
          // rows, for example when the server id has never been stored.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.chat.message.MessageEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Returns the full message for an android id, or null when none matches. If more than one row
   * matches, only the first one SQLite reaches is returned.
   */
  override suspend fun getByAndroidId(androidId: String): MessageEntity? {
    val _sql: String = "SELECT * FROM messages WHERE android_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, androidId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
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
   * Nullable counterpart of `getMessageByServerId`; it returns null instead of throwing when no
   * row has this server id.
   */
  override suspend fun getByServerId(serverId: String): MessageEntity? {
    val _sql: String = "SELECT * FROM messages WHERE server_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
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
   * Looks up a message by its numeric id, binding it with `bindLong` because `message_id` holds
   * integers. Returns null when the id is absent.
   */
  override suspend fun getByMessageId(messageId: Long): MessageEntity? {
    val _sql: String = "SELECT * FROM messages WHERE message_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessageName: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int =
            getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int =
            getColumnIndexOrThrow(_stmt, "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt, "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessageName: String
          _tmpTypeMessageName = _stmt.getText(_columnIndexOfTypeMessageName)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result = MessageEntity(_tmpMessageId,_tmpTypeMessageName,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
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
   * Marks the message as deleted by setting the flag and the update time, but keeps the row, so
   * every read in this class still returns it with `deleted = true`. Returns the number of changed
   * rows: 1 for an existing id, 0 for an unknown one.
   */
  override suspend fun markAsMessageDeleted(messageId: Long, updatedAt: Long): Int {
    val _sql: String = "UPDATE messages SET deleted = 1, update_at = ? WHERE message_id = ? "
    // Runs as a write inside a transaction, like every statement that modifies data here.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound in the order their placeholders appear in the SQL, `update_at` first
        // and `message_id` second. Swapping them would set the update time to the id and match the
        // row whose id equals the timestamp.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, messageId)
        // A write statement returns no rows, so a single `step` executes it completely.
        _stmt.step()
        // Reads SQLite's change counter for the statement just run, which is the count returned to
        // the caller.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Sets a single message's status and update time. Because `update_at` changes, the message moves
   * to the top of the `getAllChats` ordering but keeps its place in the paged ordering.
   */
  override suspend fun updateStatusMessage(
    messageId: Long,
    statusMessageId: String,
    updatedAt: Long,
  ): Int {
    val _sql: String = "\n    UPDATE messages\n    SET status_message_id = ?,\n        update_at = ?\n    WHERE message_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameters 1, 2 and 3 correspond to status, update time and message id, in the order
        // their placeholders appear.
        _stmt.bindText(_argIndex, statusMessageId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, messageId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Sets the given status and update time on every message in the room except those whose current
   * status is one of the two excluded values. Rows already holding the target status are rewritten
   * anyway, so their `update_at` also moves and they count toward the result. For example, a room
   * with 5 messages, 2 of them excluded, returns 3.
   */
  override suspend fun updateStatusAllMessageUnRead(
    statusMessageId: String,
    roomId: String,
    updatedAt: Long,
  ): Int {
    val _sql: String = "\n    UPDATE messages\n    SET status_message_id = ?,\n        update_at = ?\n    WHERE room_id = ?  AND (status_message_id != \"3\" AND status_message_id != \"4\")\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Text status first, then the long timestamp, then the room id as text, matching the
        // placeholder order in the SQL.
        _stmt.bindText(_argIndex, statusMessageId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, roomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Clears the `active` flag on every message of the room and stamps them with the given time. The
   * rows stay in the table, and the reads here still return them, with `active = false`.
   */
  override suspend fun emptyChat(roomId: String, updatedAt: Long): Int {
    val _sql: String = "\n    UPDATE messages\n    SET active = 0,\n        update_at = ?\n    WHERE room_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, roomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
  
  /**
   * Deletes every row of `messages` regardless of room and returns how many were removed, or 0
   * when the table was already empty. This statement itself issues no DELETE against
   * `file_message`.
   */
  override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM messages"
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
  
  /**
   * Appends to each list in `_map` the `file_message` rows whose `message_id` equals that list's
   * key. It returns nothing, and results reach the caller only through the list objects it was
   * given.
   */
  private
      fun __fetchRelationshipfileMessageAscomGlobalImacLibdata360DataLocalRoomEntititesChatMessageFileMessageEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<MutableList<FileMessageEntity>>): Unit {
    // With no ids there is nothing to match, so no query is run and the lists stay as they are.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay below SQLite's bind-argument limit.
    if (_map.size() > 999) {
      // The helper splits the map into smaller maps and calls this method again for each one. The
      // smaller maps hold the same list objects as the original, so rows found for a chunk still
      // land in the caller's lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipfileMessageAscomGlobalImacLibdata360DataLocalRoomEntititesChatMessageFileMessageEntity(_connection,
            _tmpMap)
      }
      return
    }
    // Builds an `IN (...)` clause with one placeholder per key; for 3 ids the SQL ends with `IN
    // (?,?,?)`.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_id`,`url`,`typeFile`,`name`,`size`,`duration`,`extension`,`uriFileLocal`,`original_uri_file`,`total_bytes`,`current_bytes`,`indeterminate`,`percentage`,`status` FROM `file_message` WHERE `message_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's own index order, so placeholder i+1 receives `keyAt(i)`.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no `message_id` column, rows cannot be matched to lists, so the method
      // returns with every list left as it was.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the explicit column order of the SELECT above; the two must
      // be changed together.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageId: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfTypeFile: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfSize: Int = 5
      val _columnIndexOfDuration: Int = 6
      val _columnIndexOfExtension: Int = 7
      val _columnIndexOfUriFileLocal: Int = 8
      val _columnIndexOfOriginalUriFile: Int = 9
      val _columnIndexOfTotalBytes: Int = 10
      val _columnIndexOfCurrentBytes: Int = 11
      val _columnIndexOfIndeterminate: Int = 12
      val _columnIndexOfPercentage: Int = 13
      val _columnIndexOfStatus: Int = 14
      // Each file row is routed to its message's list by `message_id`. The query has no ORDER BY,
      // so the order of files within a list is whatever order SQLite returns.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<FileMessageEntity>? = _map.get(_tmpKey)
        // A row whose key has no list in the map is skipped rather than creating a new entry.
        if (_tmpRelation != null) {
          val _item_1: FileMessageEntity
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpMessageId: Long
          // The file's own `message_id` is read as a non-null long; it is the same value used as
          // the map key just above.
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTypeFile: String
          _tmpTypeFile = _stmt.getText(_columnIndexOfTypeFile)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSize: Long?
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpExtension: String?
          if (_stmt.isNull(_columnIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = _stmt.getText(_columnIndexOfExtension)
          }
          val _tmpUriFileLocal: String?
          if (_stmt.isNull(_columnIndexOfUriFileLocal)) {
            _tmpUriFileLocal = null
          } else {
            _tmpUriFileLocal = _stmt.getText(_columnIndexOfUriFileLocal)
          }
          val _tmpOriginalUriFile: String?
          if (_stmt.isNull(_columnIndexOfOriginalUriFile)) {
            _tmpOriginalUriFile = null
          } else {
            _tmpOriginalUriFile = _stmt.getText(_columnIndexOfOriginalUriFile)
          }
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpCurrentBytes: Long?
          if (_stmt.isNull(_columnIndexOfCurrentBytes)) {
            _tmpCurrentBytes = null
          } else {
            _tmpCurrentBytes = _stmt.getLong(_columnIndexOfCurrentBytes)
          }
          val _tmpIndeterminate: Boolean
          val _tmp: Int
          // `indeterminate` is stored as an integer and becomes true for any nonzero value.
          _tmp = _stmt.getLong(_columnIndexOfIndeterminate).toInt()
          _tmpIndeterminate = _tmp != 0
          val _tmpPercentage: Int?
          if (_stmt.isNull(_columnIndexOfPercentage)) {
            _tmpPercentage = null
          } else {
            // `percentage` is nullable and is narrowed from the stored long to an Int, so values
            // stored within Int range, such as 0 to 100, come back unchanged.
            _tmpPercentage = _stmt.getLong(_columnIndexOfPercentage).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _item_1 =
              FileMessageEntity(_tmpId,_tmpMessageId,_tmpUrl,_tmpTypeFile,_tmpName,_tmpSize,_tmpDuration,_tmpExtension,_tmpUriFileLocal,_tmpOriginalUriFile,_tmpTotalBytes,_tmpCurrentBytes,_tmpIndeterminate,_tmpPercentage,_tmpStatus)
          // Appending to the shared list is how the result reaches the caller that built the map.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  
  /**
   * No type converters are required, because every mapped field is bound and read directly as text
   * or as an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
