/*
 * Implements RoomsDao on the chat_rooms table, turning RoomEntity objects into SQL parameters and
 * result rows back into RoomEntity objects. Writes go one of two ways. The first is three adapters
 * built once in init: an insert that skips conflicting rows, an insert that replaces them, and a
 * full-row update keyed by local_id. The second is short UPDATE statements keyed by server_id that
 * return how many rows changed. Reads come as one-shot suspend lookups, a Flow that re-runs its
 * query when chat_rooms changes, and a PagingSource ordered by last_activity_at. Each statement is
 * prepared on a connection handed over by performSuspending or createFlow, and is closed in a
 * finally block.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The class keeps no state besides the database and the three adapters, and all of them are fixed
 * in init. Every public method prepares, binds, steps and closes its own statement inside the
 * connection block it is given.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RoomsDao_Impl(
  __db: RoomDatabase,
) : RoomsDao {
  /**
   * The one database every method goes through. Besides connections, it provides the table
   * invalidation that re-runs observeRoom and invalidates the paging source after writes to
   * chat_rooms.
   */
  private val __db: RoomDatabase

  /**
   * Conflict-ignoring insert adapter, shared by insert and insertAll, so both skip a row that
   * collides with an existing one instead of failing.
   */
  private val __insertAdapterOfRoomEntity: EntityInsertAdapter<RoomEntity>

  /**
   * Conflict-replacing insert adapter, used only by insertAllReplace. Its bind is identical to the
   * ignoring adapter's; the two differ only in their SQL conflict clause.
   */
  private val __insertAdapterOfRoomEntity_1: EntityInsertAdapter<RoomEntity>

  /**
   * Full-row update adapter used by update. It locates the row by local_id, not server_id, unlike
   * the single-column UPDATE methods further down.
   */
  private val __updateAdapterOfRoomEntity: EntityDeleteOrUpdateAdapter<RoomEntity>
  /**
   * Each adapter pairs a SQL string with a bind function. The placeholder positions in one must
   * line up with the bindX indices in the other, so adding a column means editing both in all
   * three adapters.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfRoomEntity = object : EntityInsertAdapter<RoomEntity>() {
      // With OR IGNORE, a row that would break a primary-key or unique constraint is skipped
      // without an exception. The insert then changes zero rows, and Room reports -1 for that
      // entity.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `chat_rooms` (`local_id`,`server_id`,`android_id`,`type`,`title`,`description`,`photo_url`,`created_at`,`last_activity_at`,`last_message_server_id`,`last_message_preview`,`unread_count`,`last_read_at`,`muted`,`muted_until`,`pinned`,`archived`,`closed`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters 1 to 19 follow the column list in the SQL. Nullable fields bind SQL NULL,
      // booleans are stored as 1 or 0, and unreadCount is widened to Long. Example: muted = true,
      // pinned = false binds parameter 14 to 1 and parameter 16 to 0.
      protected override fun bind(statement: SQLiteStatement, entity: RoomEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        // serverId, type, title and photoUrl are bound directly without a null branch because they
        // are non-null in RoomEntity.
        statement.bindText(2, entity.serverId)
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAndroidId)
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.photoUrl)
        // createdAt and lastActivityAt are non-null Longs and are bound as given, with no
        // conversion.
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.lastActivityAt)
        val _tmpLastMessageServerId: String? = entity.lastMessageServerId
        if (_tmpLastMessageServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastMessageServerId)
        }
        val _tmpLastMessagePreview: String? = entity.lastMessagePreview
        if (_tmpLastMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastMessagePreview)
        }
        statement.bindLong(12, entity.unreadCount.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastReadAt)
        }
        // SQLite has no boolean type, so each flag goes through an Int of 1 or 0 and is then bound
        // as a Long.
        val _tmp: Int = if (entity.muted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpMutedUntil: Long? = entity.mutedUntil
        if (_tmpMutedUntil == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpMutedUntil)
        }
        val _tmp_1: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.archived) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.closed) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
      }
    }
    this.__insertAdapterOfRoomEntity_1 = object : EntityInsertAdapter<RoomEntity>() {
      // With OR REPLACE, SQLite deletes any existing row the new one conflicts with, then inserts.
      // The stored row ends up matching this entity in all 19 columns, so fields the caller left
      // at defaults overwrite what was there.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_rooms` (`local_id`,`server_id`,`android_id`,`type`,`title`,`description`,`photo_url`,`created_at`,`last_activity_at`,`last_message_server_id`,`last_message_preview`,`unread_count`,`last_read_at`,`muted`,`muted_until`,`pinned`,`archived`,`closed`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same binding sequence as the ignoring adapter. The two must stay in step if RoomEntity
      // gains or reorders columns.
      protected override fun bind(statement: SQLiteStatement, entity: RoomEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindText(2, entity.serverId)
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAndroidId)
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.photoUrl)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.lastActivityAt)
        val _tmpLastMessageServerId: String? = entity.lastMessageServerId
        if (_tmpLastMessageServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastMessageServerId)
        }
        val _tmpLastMessagePreview: String? = entity.lastMessagePreview
        if (_tmpLastMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastMessagePreview)
        }
        statement.bindLong(12, entity.unreadCount.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastReadAt)
        }
        val _tmp: Int = if (entity.muted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpMutedUntil: Long? = entity.mutedUntil
        if (_tmpMutedUntil == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpMutedUntil)
        }
        val _tmp_1: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.archived) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.closed) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
      }
    }
    this.__updateAdapterOfRoomEntity = object : EntityDeleteOrUpdateAdapter<RoomEntity>() {
      // Rewrites all 19 columns of the row whose local_id equals the entity's, including local_id
      // itself. OR ABORT makes a constraint violation abort this statement and surface as an
      // exception instead of being skipped.
      protected override fun createQuery(): String = "UPDATE OR ABORT `chat_rooms` SET `local_id` = ?,`server_id` = ?,`android_id` = ?,`type` = ?,`title` = ?,`description` = ?,`photo_url` = ?,`created_at` = ?,`last_activity_at` = ?,`last_message_server_id` = ?,`last_message_preview` = ?,`unread_count` = ?,`last_read_at` = ?,`muted` = ?,`muted_until` = ?,`pinned` = ?,`archived` = ?,`closed` = ?,`deleted` = ? WHERE `local_id` = ?"

      // Parameters 1 to 19 are bound exactly as in the insert adapters. The extra parameter 20
      // feeds the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: RoomEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindText(2, entity.serverId)
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAndroidId)
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.photoUrl)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.lastActivityAt)
        val _tmpLastMessageServerId: String? = entity.lastMessageServerId
        if (_tmpLastMessageServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastMessageServerId)
        }
        val _tmpLastMessagePreview: String? = entity.lastMessagePreview
        if (_tmpLastMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastMessagePreview)
        }
        statement.bindLong(12, entity.unreadCount.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastReadAt)
        }
        val _tmp: Int = if (entity.muted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpMutedUntil: Long? = entity.mutedUntil
        if (_tmpMutedUntil == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpMutedUntil)
        }
        val _tmp_1: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.archived) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.closed) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        // The key for the WHERE clause is read from localId a second time. If localId is null, the
        // SQL becomes local_id = NULL, which is never true. No row matches, and update returns 0.
        val _tmpLocalId_1: Long? = entity.localId
        if (_tmpLocalId_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpLocalId_1)
        }
      }
    }
  }

  /**
   * isReadOnly = false and inTransaction = true, so the whole array goes in one transaction, and
   * an exception rolls back every row from this call. IDs come back in array order, with -1 where
   * a row was ignored. Example: inserting [a, b] where b conflicts gives [idOfA, -1]. An empty
   * array gives an empty list.
   */
  public override suspend fun insertAll(roomEntity: Array<out RoomEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfRoomEntity.insertAndReturnIdsList(_connection,
        roomEntity)
    _result
  }

  /**
   * Same transaction and ordering as insertAll, but conflicting rows are replaced rather than
   * skipped, so a conflict does not by itself produce -1.
   */
  public override suspend fun insertAllReplace(roomEntity: Array<out RoomEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfRoomEntity_1.insertAndReturnIdsList(_connection,
        roomEntity)
    _result
  }

  /**
   * Single-entity insert through the ignoring adapter, inside a write transaction. Returns the new
   * row ID, or -1 when a constraint conflict caused the row to be skipped.
   */
  public override suspend fun insert(roomEntity: RoomEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfRoomEntity.insertAndReturnId(_connection, roomEntity)
    _result
  }

  /**
   * handle returns the number of rows the UPDATE changed, which is added to a starting value of 0.
   * The result is 1 when a row with that local_id exists and 0 when none does, or when localId is
   * null.
   */
  public override suspend fun update(roomEntity: RoomEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfRoomEntity.handle(_connection, roomEntity)
    _result
  }

  /**
   * Reads the whole table with no WHERE or ORDER BY. Rows flagged deleted, archived or closed are
   * included, and the order is whatever SQLite yields. Runs read-only without a transaction. An
   * empty table gives an empty list.
   */
  public override suspend fun getAllRoms(): List<RoomEntity> {
    val _sql: String = "SELECT * FROM chat_rooms"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once per statement, before the row loop.
        // getColumnIndexOrThrow throws if the result lacks a named column, and the finally block
        // still closes the statement.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
            "last_message_server_id")
        val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
            "last_message_preview")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: MutableList<RoomEntity> = mutableListOf()
        // step moves to the next row and returns false once the rows run out. The loop therefore
        // builds one RoomEntity per row and stops at the end of the result.
        while (_stmt.step()) {
          val _item: RoomEntity
          // Each nullable column is checked with isNull before reading, so a stored NULL comes
          // back as Kotlin null rather than being read as a number or text.
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastMessageServerId: String?
          if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
            _tmpLastMessageServerId = null
          } else {
            _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
          }
          val _tmpUnreadCount: Int
          // The value is read as a Long and narrowed with toInt, which keeps only the low 32 bits.
          // A stored 4294967301 would come back as 5.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpMuted: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true. The same rule applies to pinned, archived,
          // closed and deleted below: 1 and 2 both give true, and only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp != 0
          val _tmpMutedUntil: Long?
          if (_stmt.isNull(_columnIndexOfMutedUntil)) {
            _tmpMutedUntil = null
          } else {
            _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
          }
          val _tmpPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
          _tmpPinned = _tmp_1 != 0
          val _tmpArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_2 != 0
          val _tmpClosed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          // The constructor arguments are positional, so their order has to match RoomEntity's
          // parameter list exactly. Swapping two String fields here would compile but mix up the
          // columns.
          _item =
              RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so a failed column lookup or read still releases it
        // before the exception leaves the connection block.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up rooms by the given server id, read-only and outside a transaction. Only the first row
   * step produces is mapped. The method returns null when the query yields no row.
   */
  public override suspend fun getRoom(roomServerId: String): RoomEntity? {
    val _sql: String = "SELECT * FROM chat_rooms WHERE server_id = ? LIKE 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite parameter indices start at 1, so the single argument goes to index 1.
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, roomServerId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
            "last_message_server_id")
        val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
            "last_message_preview")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: RoomEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastMessageServerId: String?
          if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
            _tmpLastMessageServerId = null
          } else {
            _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
          }
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpMuted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp != 0
          val _tmpMutedUntil: Long?
          if (_stmt.isNull(_columnIndexOfMutedUntil)) {
            _tmpMutedUntil = null
          } else {
            _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
          }
          val _tmpPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
          _tmpPinned = _tmp_1 != 0
          val _tmpArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_2 != 0
          val _tmpClosed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          _result =
              RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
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
   * Not a suspend function. createFlow runs the block when the Flow is collected, then again each
   * time chat_rooms is invalidated by a write through this database. A change to any room in the
   * table re-runs this query, not only changes to the requested room.
   */
  public override fun observeRoom(roomServerId: String): Flow<RoomEntity?> {
    // LIMIT 1 keeps at most one row. Which row comes first among duplicates of the same server_id
    // is not fixed by this SQL.
    val _sql: String = "SELECT * FROM chat_rooms WHERE server_id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("chat_rooms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, roomServerId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
            "last_message_server_id")
        val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
            "last_message_preview")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: RoomEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastMessageServerId: String?
          if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
            _tmpLastMessageServerId = null
          } else {
            _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
          }
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpMuted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp != 0
          val _tmpMutedUntil: Long?
          if (_stmt.isNull(_columnIndexOfMutedUntil)) {
            _tmpMutedUntil = null
          } else {
            _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
          }
          val _tmpPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
          _tmpPinned = _tmp_1 != 0
          val _tmpArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_2 != 0
          val _tmpClosed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          _result =
              RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
        } else {
          // Null here is a normal value emitted to collectors, not an error, so observers must
          // handle a missing room.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every room, newest last_activity_at first. The base query has no LIMIT.
   * LimitOffsetPagingSource wraps it per page and invalidates itself when chat_rooms changes, so
   * each write to the table makes the pager reload.
   */
  public override fun getRoomsPaging(): PagingSource<Int, RoomEntity> {
    // The ORDER BY column is the one that markReadRoom, setUnReadCount, closedRoom, delete and the
    // three-argument updatePreviewRoom bump. Those calls therefore move a room toward the top.
    // Rows with equal values have no defined relative order.
    val _sql: String = """
        |
        |    SELECT * FROM chat_rooms
        |    ORDER BY last_activity_at DESC
        |
        """.trimMargin()
    // The raw query carries no arguments, since the SQL has no placeholders.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return object : LimitOffsetPagingSource<RoomEntity>(_rawQuery, __db, "chat_rooms") {
      // limitOffsetQuery is the paging source's page query, not the bare SELECT above. Only the
      // rows of one page are mapped per call.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<RoomEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applies whatever bindings the page query carries before the first step. It must run
        // after prepare and before step.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
          val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
          val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
          val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
              "last_message_server_id")
          val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
              "last_message_preview")
          val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
          val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
          val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
          val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
          val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
          val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
          val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
          val _result: MutableList<RoomEntity> = mutableListOf()
          // The same row-to-entity mapping as getAllRoms, repeated for the page. A change to
          // RoomEntity's columns has to be mirrored in all four read paths.
          while (_stmt.step()) {
            val _item: RoomEntity
            val _tmpLocalId: Long?
            if (_stmt.isNull(_columnIndexOfLocalId)) {
              _tmpLocalId = null
            } else {
              _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
            }
            val _tmpServerId: String
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
            val _tmpAndroidId: String?
            if (_stmt.isNull(_columnIndexOfAndroidId)) {
              _tmpAndroidId = null
            } else {
              _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
            }
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpPhotoUrl: String
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpLastActivityAt: Long
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
            val _tmpLastMessageServerId: String?
            if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
              _tmpLastMessageServerId = null
            } else {
              _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
            }
            val _tmpLastMessagePreview: String?
            if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
              _tmpLastMessagePreview = null
            } else {
              _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
            }
            val _tmpUnreadCount: Int
            _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
            val _tmpLastReadAt: Long?
            if (_stmt.isNull(_columnIndexOfLastReadAt)) {
              _tmpLastReadAt = null
            } else {
              _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
            }
            val _tmpMuted: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
            _tmpMuted = _tmp != 0
            val _tmpMutedUntil: Long?
            if (_stmt.isNull(_columnIndexOfMutedUntil)) {
              _tmpMutedUntil = null
            } else {
              _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
            }
            val _tmpPinned: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
            _tmpPinned = _tmp_1 != 0
            val _tmpArchived: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
            _tmpArchived = _tmp_2 != 0
            val _tmpClosed: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
            _tmpClosed = _tmp_3 != 0
            val _tmpDeleted: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
            _tmpDeleted = _tmp_4 != 0
            _item =
                RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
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
   * Reads a single column, so the value is at result index 0 and no name lookup is needed. Runs
   * read-only but inside a transaction, as the third argument is true.
   */
  public override suspend fun getUnReadCount(serverRoomId: String): Int {
    val _sql: String = """
        |
        |    SELECT unread_count FROM chat_rooms
        |    WHERE server_id = ? LIMIT 1
        |
        """.trimMargin()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, serverRoomId)
        val _result: Int
        // If no room has this server id, the result is 0. A missing room and a room with zero
        // unread messages therefore look the same to the caller.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites the preview text and the activity time of every row whose server_id matches.
   * Returns the number of rows changed, which is 0 when the id is unknown.
   */
  public override suspend fun updatePreviewRoom(
    serverRoomId: String,
    preview: String,
    lastActivityAt: Long,
  ): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET last_message_preview = ?, last_activity_at = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Parameters follow the placeholder order in the SQL: preview goes to 1, lastActivityAt to
        // 2, serverRoomId to 3. Reordering the SET clause without moving these binds would write
        // values into the wrong columns.
        _stmt.bindText(_argIndex, preview)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        // getTotalChangedRows reports how many rows the most recently completed write on this
        // connection changed. It has to be read right after step and before any other statement
        // runs on the connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This overload leaves last_activity_at as it is, so the room keeps its place in the
   * getRoomsPaging order while its preview changes.
   */
  public override suspend fun updatePreviewRoom(serverRoomId: String, preview: String): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET last_message_preview = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, preview)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The boolean is turned into 1 or 0 before the try block, and the flag is then written to every
   * row with this server id. The same pattern is used by closedRoom, archivedRoom and mutedRoom.
   */
  public override suspend fun pinnedRoom(serverRoomId: String, pinned: Boolean): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET pinned = ? 
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (pinned) 1 else 0
      val pinned_: Long = _tmp.toLong()
      try {
        _stmt.bindLong(_argIndex, pinned_)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        // The return value of step is ignored because an UPDATE produces no rows. The count of
        // changed rows comes from the next line.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the closed flag and also moves last_activity_at, so closing or reopening a room re-sorts
   * it in the paged list.
   */
  public override suspend fun closedRoom(
    serverRoomId: String,
    closed: Boolean,
    lastActivityAt: Long,
  ): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET closed = ?, last_activity_at = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (closed) 1 else 0
      val closed_: Long = _tmp.toLong()
      try {
        _stmt.bindLong(_argIndex, closed_)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the archived flag. last_activity_at stays untouched, so archiving does not move
   * the room in the paged order.
   */
  public override suspend fun archivedRoom(serverRoomId: String, archived: Boolean): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET archived = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (archived) 1 else 0
      val archived_: Long = _tmp.toLong()
      try {
        _stmt.bindLong(_argIndex, archived_)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the muted flag. muted_until is a separate column and keeps its value, so turning
   * muting off does not clear a stored end time.
   */
  public override suspend fun mutedRoom(serverRoomId: String, muted: Boolean): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET muted = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (muted) 1 else 0
      val muted_: Long = _tmp.toLong()
      try {
        _stmt.bindLong(_argIndex, muted_)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The end time is bound as a non-null Long, so this method cannot set muted_until back to NULL.
   * Only a full-row insert or update can store NULL there.
   */
  public override suspend fun mutedUntil(serverRoomId: String, mutedUntil: Long): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET muted_until = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, mutedUntil)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The 0 for unread_count is written into the SQL itself, so only two parameters are bound:
   * lastActivityAt at 1 and serverRoomId at 2. Marking a room read also bumps its activity time
   * and so its paging position.
   */
  public override suspend fun markReadRoom(serverRoomId: String, lastActivityAt: Long): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET unread_count = 0, last_activity_at = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * unReadCount is widened to Long unchanged, and negative values are stored as given. Reading it
   * back goes through toInt, so any Int value round-trips exactly.
   */
  public override suspend fun setUnReadCount(
    serverRoomId: String,
    unReadCount: Int,
    lastActivityAt: Long,
  ): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET unread_count = ?, last_activity_at = ?
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val unReadCount_: Long = unReadCount.toLong()
      try {
        _stmt.bindLong(_argIndex, unReadCount_)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A soft delete. The row stays in chat_rooms with deleted = 1 and a new last_activity_at, so
   * getAllRoms, getRoom, observeRoom and the paging source still return it. SQLite counts a
   * matched row as changed even if it was already flagged, so repeating the call still returns 1
   * for an existing room.
   */
  public override suspend fun delete(serverRoomId: String, lastActivityAt: Long): Int {
    val _sql: String = """
        |
        |    UPDATE chat_rooms
        |    SET deleted = 1, last_activity_at = ? 
        |    WHERE server_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are needed because every column maps to a Long, Int, String or Boolean, and
   * each is converted inline where it is bound or read.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
