/*
 * Maps UserChatEntity objects to and from rows of the users_chats table through a RoomDatabase, as
 * the implementation of UserDao. All writes go through three statement adapters built once in
 * init: an insert that ignores conflicts, an insert that replaces on conflict, and an update keyed
 * by user_id. All three bind the same ten columns in the same order. Suspending methods run their
 * work through performSuspending on the shared database. observerAll and observeUser return Flows
 * from createFlow that run their query again whenever users_chats is invalidated. Every read finds
 * column indexes by name and rebuilds each row as an entity, turning 0/1 integers into booleans
 * and a SQL NULL in url_icon_marker into null.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * The database that every method runs against; the adapters hold no connection of their own and
   * are handed one by each call.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter that ignores conflicts, used by insertAll and insert. When a row with a
   * conflicting key already exists, it is left unchanged and Room reports -1 instead of a row id.
   */
  private val __insertAdapterOfUserChatEntity: EntityInsertAdapter<UserChatEntity>

  /**
   * Insert adapter that replaces on conflict, used only by insertAllReplace. A row with a
   * conflicting key is removed and the new values are written in its place.
   */
  private val __insertAdapterOfUserChatEntity_1: EntityInsertAdapter<UserChatEntity>

  /**
   * Update adapter used by update. OR ABORT makes a constraint violation abort the statement, and
   * the resulting exception propagates to the caller.
   */
  private val __updateAdapterOfUserChatEntity: EntityDeleteOrUpdateAdapter<UserChatEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserChatEntity = object : EntityInsertAdapter<UserChatEntity>() {
      // The column list fixes the positions that bind must use: position 1 is user_id, through
      // position 10, which is update_at.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `users_chats` (`user_id`,`name`,`email`,`phone_number`,`url_photo`,`url_icon_marker`,`favorite`,`active`,`department`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserChatEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.phoneNumber)
        statement.bindText(5, entity.urlPhoto)
        // url_icon_marker is the only nullable column written here. A null value is bound as SQL
        // NULL because bindText only accepts a non-null String.
        val _tmpUrlIconMarker: String? = entity.urlIconMarker
        if (_tmpUrlIconMarker == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIconMarker)
        }
        // Booleans are stored as INTEGER 1 or 0. For example, favorite = true binds 1, and the
        // read paths turn it back into true.
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.department)
        // updateAt is a Long, so it is bound as is, with no conversion.
        statement.bindLong(10, entity.updateAt)
      }
    }
    this.__insertAdapterOfUserChatEntity_1 = object : EntityInsertAdapter<UserChatEntity>() {
      // Only the conflict clause differs from the first adapter. The binding is the same, so any
      // column change must be made the same way in all three adapters and in the four read
      // methods.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `users_chats` (`user_id`,`name`,`email`,`phone_number`,`url_photo`,`url_icon_marker`,`favorite`,`active`,`department`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserChatEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.phoneNumber)
        statement.bindText(5, entity.urlPhoto)
        val _tmpUrlIconMarker: String? = entity.urlIconMarker
        if (_tmpUrlIconMarker == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIconMarker)
        }
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.department)
        statement.bindLong(10, entity.updateAt)
      }
    }
    this.__updateAdapterOfUserChatEntity = object : EntityDeleteOrUpdateAdapter<UserChatEntity>() {
      // There are eleven placeholders: ten for the SET values, followed by the user_id used in the
      // WHERE clause.
      protected override fun createQuery(): String = "UPDATE OR ABORT `users_chats` SET `user_id` = ?,`name` = ?,`email` = ?,`phone_number` = ?,`url_photo` = ?,`url_icon_marker` = ?,`favorite` = ?,`active` = ?,`department` = ?,`update_at` = ? WHERE `user_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserChatEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.phoneNumber)
        statement.bindText(5, entity.urlPhoto)
        val _tmpUrlIconMarker: String? = entity.urlIconMarker
        if (_tmpUrlIconMarker == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIconMarker)
        }
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.department)
        statement.bindLong(10, entity.updateAt)
        // Parameter 11 repeats entity.userId, which is also written at position 1. An update can
        // therefore only match the row that already has the entity's own id, so it cannot change a
        // user's key.
        statement.bindText(11, entity.userId)
      }
    }
  }

  /**
   * The false and true arguments make this a write that runs inside one transaction. If any
   * element fails with an exception, the whole batch is rolled back. The list holds one id per
   * input element, in order, with -1 for each ignored duplicate. An empty array gives an empty
   * list.
   */
  public override suspend fun insertAll(userChatEntity: Array<UserChatEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserChatEntity.insertAndReturnIdsList(_connection, userChatEntity)
    }
    return _result
  }

  /**
   * Same transaction handling as insertAll, but a conflicting row is replaced rather than skipped,
   * so the returned ids are the row ids written for each element.
   */
  public override suspend fun insertAllReplace(userChatEntity: Array<UserChatEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserChatEntity_1.insertAndReturnIdsList(_connection, userChatEntity)
    }
    return _result
  }

  /**
   * Inserts one entity in its own transaction. It returns the new row id, or -1 when a row with a
   * conflicting key already exists and the insert was ignored.
   */
  public override suspend fun insert(userChatEntity: UserChatEntity): Long {
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserChatEntity.insertAndReturnId(_connection, userChatEntity)
    }
    return _result
  }

  /**
   * Returns how many rows changed. It is 0 when no row has the entity's user_id and 1 when one
   * matching row was rewritten.
   */
  public override suspend fun update(userChatEntity: UserChatEntity): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      var _result_1: Int = 0
      // handle runs the UPDATE and gives back the number of rows changed, which is added to a
      // counter that starts at zero.
      _result_1 += __updateAdapterOfUserChatEntity.handle(_connection, userChatEntity)
      _result_1
    }
    return _result
  }

  /**
   * createFlow emits the full table when it is first collected and again after each change to
   * users_chats. Each emission is a new list, built by running the query again on the connection
   * createFlow provides.
   */
  public override fun observerAll(): Flow<List<UserChatEntity>> {
    val _sql: String = "SELECT * FROM users_chats"
    return createFlow(__db, false, arrayOf("users_chats")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * does not guarantee column positions, so each index is looked up by name.
        // getColumnIndexOrThrow throws if the table has no column with that name.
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
        val _result: MutableList<UserChatEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // gives an empty list and not an error.
        while (_stmt.step()) {
          val _item: UserChatEntity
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
          val _tmp: Int
          // Any nonzero stored value reads as true. For example, 2 gives true, and only 0 gives
          // false.
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _item = UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The true and false arguments make this a read-only call outside a transaction. It returns one
   * snapshot of the table and does not follow later changes.
   */
  public override suspend fun getAll(): List<UserChatEntity> {
    val _sql: String = "SELECT * FROM users_chats"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        val _result: MutableList<UserChatEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserChatEntity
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _item = UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a non-null entity. When no row has the given user_id, it throws instead of returning
   * null, so callers that are unsure the user exists should use observeUser.
   */
  public override suspend fun getUserById(userId: String): UserChatEntity {
    val _sql: String = "SELECT * FROM users_chats WHERE user_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The id is bound to the single placeholder before the column lookups and step() run the
        // query.
        _stmt.bindText(_argIndex, userId)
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
        val _result: UserChatEntity
        // Only the first matching row is read; any further rows are ignored.
        if (_stmt.step()) {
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _result = UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
        } else {
          // error() throws IllegalStateException. The statement is still closed by the finally
          // block below.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.chat.room.UserChatEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no row has the given id, and emits the entity once one is written. Any change
   * to users_chats causes this query to run again, even a change to a different user's row.
   */
  public override fun observeUser(userId: String): Flow<UserChatEntity?> {
    // LIMIT 1 stops the query after the first match, which is the only row step() reads below.
    val _sql: String = "SELECT * FROM users_chats WHERE user_id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("users_chats")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, userId)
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
        val _result: UserChatEntity?
        if (_stmt.step()) {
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _result = UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
        } else {
          // An absent row gives null here, where getUserById would throw.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is handled with plain bindText, bindLong and
     * getText calls, so no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
