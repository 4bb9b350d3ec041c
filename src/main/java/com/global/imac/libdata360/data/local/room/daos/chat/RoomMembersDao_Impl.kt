/*
 * Stores and reads the rows that link users to chat rooms in the room_members table, with Room's
 * runtime running each statement. All inserts share one insert adapter built in init, which binds
 * each entity's five columns into a fixed INSERT OR IGNORE statement. Reads either run once inside
 * a suspending call or are wrapped in a Flow that re-runs the query whenever one of its listed
 * tables changes. Updates and deletes bind their key columns, step the statement once and return
 * how many rows changed. Every prepared statement is closed in a finally block, so a failed bind
 * or read still releases it.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:class-naming")
public class RoomMembersDao_Impl(
  __db: RoomDatabase,
) : RoomMembersDao {
  /**
   * The database that every insert, query, update and delete below runs against.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods, so single and bulk inserts run the same
   * SQL and bindings.
   */
  private val __insertAdapterOfRoomMembersEntity: EntityInsertAdapter<RoomMembersEntity>
  init {
    this.__db = __db
    // OR IGNORE makes SQLite skip a row that breaks a table constraint instead of failing the
    // whole call.
    this.__insertAdapterOfRoomMembersEntity = object : EntityInsertAdapter<RoomMembersEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `room_members` (`room_server_id`,`user_id`,`role`,`joined_at`,`is_active`) VALUES (?,?,?,?,?)"

      // Bind positions 1 to 5 must follow the column order in createQuery; reordering either one
      // alone would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: RoomMembersEntity) {
        statement.bindText(1, entity.roomServerId)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.role)
        val _tmpJoinedAt: Long? = entity.joinedAt
        if (_tmpJoinedAt == null) {
          // A missing join time is stored as SQL NULL rather than a default number, so reads can
          // map it back to null.
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpJoinedAt)
        }
        // The flag is stored as an integer, so true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
  }

  /**
   * Runs in a write transaction and returns the new row id, or -1 when the insert was ignored
   * because the row clashed with an existing one.
   */
  public override suspend fun insert(roomMembersEntities: RoomMembersEntity): Long {
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfRoomMembersEntity.insertAndReturnId(_connection, roomMembersEntities)
      _result
    }
    return _result
  }

  /**
   * The whole array goes in one transaction; the returned ids keep the array's order, with -1 for
   * each row that was ignored, and an empty array gives an empty list.
   */
  public override suspend fun insertAll(roomMembersEntities: Array<RoomMembersEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfRoomMembersEntity.insertAndReturnIdsList(_connection, roomMembersEntities)
      _result
    }
    return _result
  }

  /**
   * Joins each membership of the room to its user row; is_active is aliased to is_active_in_room
   * so it does not clash with the users table's own active column.
   */
  public override fun observeUsersWithRole(roomId: String): Flow<List<UserWithRoleRow>> {
    val _sql: String = """
        |
        |        SELECT u.*,
        |               rm.role AS role,
        |               rm.joined_at AS joined_at,
        |               rm.is_active AS is_active_in_room
        |        FROM users_chats u
        |        INNER JOIN room_members rm ON rm.user_id = u.user_id
        |        WHERE rm.room_server_id = ?
        |        ORDER BY u.name COLLATE NOCASE
        |    
        """.trimMargin()
    // The flow watches both joined tables, so a change to a user or to a membership re-runs the
    // query and emits a fresh full list, which is empty when the room has no members.
    return createFlow(__db, false, arrayOf("users_chats", "room_members")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: MutableList<UserWithRoleRow> = mutableListOf()
      try {
        _stmt.bindText(_argIndex, roomId)
        // Column positions are looked up by name once before the loop, and a missing column throws
        // here instead of producing a wrong row.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfUrlPhoto: Int = getColumnIndexOrThrow(_stmt, "url_photo")
        val _columnIndexOfUrlIconMarker: Int = getColumnIndexOrThrow(_stmt, "url_icon_marker")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joined_at")
        val _columnIndexOfIsActiveInRoom: Int = getColumnIndexOrThrow(_stmt, "is_active_in_room")
        while (_stmt.step()) {
          val _item: UserWithRoleRow
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpJoinedAt: Long?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _stmt.getLong(_columnIndexOfJoinedAt)
          }
          val _tmpIsActiveInRoom: Boolean
          val _tmp: Int
          // Any non-zero value counts as true, so a stored 2 reads as true just as 1 does.
          _tmp = _stmt.getLong(_columnIndexOfIsActiveInRoom).toInt()
          _tmpIsActiveInRoom = _tmp != 0
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpUrlPhoto: String
          _tmpUrlPhoto = _stmt.getText(_columnIndexOfUrlPhoto)
          val _tmpUrlIconMarker: String?
          if (_stmt.isNull(_columnIndexOfUrlIconMarker)) {
            _tmpUrlIconMarker = null
          } else {
            _tmpUrlIconMarker = _stmt.getText(_columnIndexOfUrlIconMarker)
          }
          val _tmpFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          // User columns become a nested user entity, while role, join time and room activity stay
          // on the row wrapper.
          val _tmpUser: UserChatEntity = UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
          _item = UserWithRoleRow(_tmpUser,_tmpRole,_tmpJoinedAt,_tmpIsActiveInRoom)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Returns every membership of one room in whatever order SQLite yields, and re-emits only when
   * room_members changes.
   */
  public override fun observerRoom(roomId: String): Flow<List<RoomMembersEntity>> {
    val _sql: String = "SELECT * FROM room_members WHERE  room_server_id =?"
    // Only room_members is watched here, so edits to users_chats do not make this flow emit.
    return createFlow(__db, false, arrayOf("room_members")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<RoomMembersEntity> = mutableListOf()
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        val _columnIndexOfRoomServerId: Int = getColumnIndexOrThrow(_stmt, "room_server_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joined_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        while (_stmt.step()) {
          val _item: RoomMembersEntity
          val _tmpRoomServerId: String
          _tmpRoomServerId = _stmt.getText(_columnIndexOfRoomServerId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpJoinedAt: Long?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _stmt.getLong(_columnIndexOfJoinedAt)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          _item = RoomMembersEntity(_tmpRoomServerId,_tmpUserId,_tmpRole,_tmpJoinedAt,_tmpIsActive)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Runs as a single read without a transaction and returns null when the user has no membership
   * row in that room.
   */
  public override suspend fun getMember(roomId: String, userId: String): RoomMembersEntity? {
    val _sql: String = "SELECT * FROM room_members WHERE  room_server_id =? and user_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: RoomMembersEntity?
      try {
        // roomId fills the first placeholder and userId the second, matching their order in the
        // WHERE clause.
        _stmt.bindText(_argIndex, roomId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfRoomServerId: Int = getColumnIndexOrThrow(_stmt, "room_server_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joined_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        // Steps at most once, which together with LIMIT 1 means only the first matching row is
        // ever mapped.
        if (_stmt.step()) {
          val _tmpRoomServerId: String
          _tmpRoomServerId = _stmt.getText(_columnIndexOfRoomServerId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpJoinedAt: Long?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoinedAt = null
          } else {
            _tmpJoinedAt = _stmt.getLong(_columnIndexOfJoinedAt)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          _result = RoomMembersEntity(_tmpRoomServerId,_tmpUserId,_tmpRole,_tmpJoinedAt,_tmpIsActive)
        } else {
          _result = null
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Returns the number of rows changed, so 0 tells the caller the user has no membership in that
   * room.
   */
  public override suspend fun updateRole(
    roomServerId: String,
    userId: String,
    role: String,
  ): Int {
    val _sql: String = """
        |
        |        UPDATE room_members 
        |        SET role = ?
        |        WHERE room_server_id = ? AND user_id = ?
        |    
        """.trimMargin()
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The new role binds first because its placeholder comes before the two key placeholders
        // in the SQL, even though it is the last parameter.
        _stmt.bindText(_argIndex, role)
        _argIndex = 2
        _stmt.bindText(_argIndex, roomServerId)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        // The change count is read on the same connection right after step, so it reflects this
        // UPDATE alone.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Deletes the single membership matched by room and user and returns how many rows went, 0 when
   * there was none.
   */
  public override suspend fun remove(roomServerId: String, userId: String): Int {
    val _sql: String = "DELETE FROM room_members WHERE room_server_id = ? AND user_id = ?"
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, roomServerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Removes every membership of the room in one statement; the result is the number of members
   * deleted, for example 3 for a room with three rows.
   */
  public override suspend fun clearRoom(roomServerId: String): Int {
    val _sql: String = "DELETE FROM room_members WHERE room_server_id = ?"
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, roomServerId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public companion object {
    /**
     * No type converters are needed because booleans and nullable times are converted inline
     * during binding and reading.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
