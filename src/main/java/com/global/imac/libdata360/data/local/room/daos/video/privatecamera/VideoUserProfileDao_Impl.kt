/*
 * Maps rows of the `video_user_profile` table to `VideoUserProfileEntity` objects and back. Writes
 * go through two adapters that are built once per instance: `insert` uses an INSERT OR REPLACE
 * statement, and `update` uses an UPDATE OR ABORT statement keyed on `user_id`. `getVideoProfile`
 * prepares its own SELECT and builds at most one entity from the first row. Every call runs
 * against the shared `__db` through `performSuspending`. The write calls pass flags for a writable
 * transaction, and the read call passes flags for a read-only connection with no transaction. The
 * order of placeholders in each SQL string must match the bind indexes in its adapter.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity
import kotlin.reflect.KClass

@Suppress("INCOMPATIBLE_MATCH", "NAME_SHADOWING", "LocalVariableName")
public class VideoUserProfileDao_Impl(
  __db: RoomDatabase,
) : VideoUserProfileDao {
  /**
   * The database that every query and write runs against. It is assigned in `init` before the
   * insert adapter is built.
   */
  private val __db: RoomDatabase

  /**
   * Binds the ten columns in the order of the INSERT column list. A row whose key conflicts with
   * an existing one replaces that row instead of failing.
   */
  private val __insertAdapterOfVideoUserProfileEntity: EntityInsertAdapter<VideoUserProfileEntity>

  /**
   * The SQL has ten SET placeholders and an eleventh placeholder for the WHERE key, so `userId` is
   * bound twice. Because both bindings use the same value, this adapter cannot change a row's
   * `user_id`; it only rewrites the other columns of the row that has that id.
   */
  private val __updateAdapterOfVideoUserProfileEntity: EntityDeleteOrUpdateAdapter<VideoUserProfileEntity>
      = object : EntityDeleteOrUpdateAdapter<VideoUserProfileEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `video_user_profile` SET `user_id` = ?,`user_type` = ?,`email_token` = ?,`password_token` = ?,`company` = ?,`income_status` = ?,`current_cameras_count` = ?,`new_cameras_count` = ?,`status` = ?,`url_base_instance` = ? WHERE `user_id` = ?"

      // Bind indexes are 1-based and follow the placeholder order. Each nullable field is bound as
      // SQL NULL when it is null, and its non-null type is bound otherwise.
      protected override fun bind(statement: SQLiteStatement, entity: VideoUserProfileEntity) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.userType.toLong())
        val _tmpEmailToken: String? = entity.emailToken
        if (_tmpEmailToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmailToken)
        }
        val _tmpPasswordToken: String? = entity.passwordToken
        if (_tmpPasswordToken == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPasswordToken)
        }
        val _tmpCompany: String? = entity.company
        if (_tmpCompany == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompany)
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null stays NULL.
        // `getVideoProfile` reverses this mapping.
        val _tmpIncomeStatus: Int? = entity.incomeStatus?.let {
          if (it) 1 else 0
        }
        if (_tmpIncomeStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpIncomeStatus.toLong())
        }
        // Both camera counts are non-null Ints, so they are widened to Long and bound without a
        // null check.
        statement.bindLong(7, entity.currentCamerasCount.toLong())
        statement.bindLong(8, entity.newCamerasCount.toLong())
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatus.toLong())
        }
        val _tmpUrlBaseInstance: String? = entity.urlBaseInstance
        if (_tmpUrlBaseInstance == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpUrlBaseInstance)
        }
        // Fills the WHERE key. If no row has this `userId`, the statement changes nothing and the
        // update count is 0.
        statement.bindLong(11, entity.userId)
      }
    }

  init {
    this.__db = __db
    // The bindings repeat the update adapter's first ten placeholders without the WHERE key. A
    // column added to the table needs matching changes in both `bind` methods and in both SQL
    // strings.
    this.__insertAdapterOfVideoUserProfileEntity = object : EntityInsertAdapter<VideoUserProfileEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `video_user_profile` (`user_id`,`user_type`,`email_token`,`password_token`,`company`,`income_status`,`current_cameras_count`,`new_cameras_count`,`status`,`url_base_instance`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: VideoUserProfileEntity) {
          statement.bindLong(1, entity.userId)
          statement.bindLong(2, entity.userType.toLong())
          val _tmpEmailToken: String? = entity.emailToken
          if (_tmpEmailToken == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpEmailToken)
          }
          val _tmpPasswordToken: String? = entity.passwordToken
          if (_tmpPasswordToken == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpPasswordToken)
          }
          val _tmpCompany: String? = entity.company
          if (_tmpCompany == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpCompany)
          }
          val _tmpIncomeStatus: Int? = entity.incomeStatus?.let {
            if (it) 1 else 0
          }
          if (_tmpIncomeStatus == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpIncomeStatus.toLong())
          }
          statement.bindLong(7, entity.currentCamerasCount.toLong())
          statement.bindLong(8, entity.newCamerasCount.toLong())
          val _tmpStatus: Int? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpStatus.toLong())
          }
          val _tmpUrlBaseInstance: String? = entity.urlBaseInstance
          if (_tmpUrlBaseInstance == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpUrlBaseInstance)
          }
        }
      }
  }

  /**
   * Returns the row id that the insert adapter reports for the written row. Under OR REPLACE,
   * inserting an entity whose key already exists deletes the old row and writes the new one
   * instead of throwing.
   */
  public override suspend fun insert(videoUserProfileEntity: VideoUserProfileEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long =
        __insertAdapterOfVideoUserProfileEntity.insertAndReturnId(_connection, videoUserProfileEntity)
    _result
  }

  /**
   * The accumulator starts at 0 and adds the adapter's count of changed rows for the single
   * entity. The result is 1 when a row matched and 0 when no row matched.
   */
  public override suspend fun update(videoUserProfileEntity: VideoUserProfileEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfVideoUserProfileEntity.handle(_connection, videoUserProfileEntity)
    _result
  }

  /**
   * Returns null when the table is empty. LIMIT 1 with no ORDER BY leaves it unspecified which row
   * comes back if several rows exist.
   */
  public override suspend fun getVideoProfile(): VideoUserProfileEntity? {
    // `trimMargin` removes everything up to each `|`. The blank lines and spaces that remain do
    // not affect the SQL.
    val _sql: String = """
        |
        |        SELECT * FROM video_user_profile 
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the column order of `SELECT *` does not matter. A column
        // that is missing from the result throws before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfEmailToken: Int = getColumnIndexOrThrow(_stmt, "email_token")
        val _columnIndexOfPasswordToken: Int = getColumnIndexOrThrow(_stmt, "password_token")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfIncomeStatus: Int = getColumnIndexOrThrow(_stmt, "income_status")
        val _columnIndexOfCurrentCamerasCount: Int = getColumnIndexOrThrow(_stmt, "current_cameras_count")
        val _columnIndexOfNewCamerasCount: Int = getColumnIndexOrThrow(_stmt, "new_cameras_count")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUrlBaseInstance: Int = getColumnIndexOrThrow(_stmt, "url_base_instance")
        val _result: VideoUserProfileEntity?
        if (_stmt.step()) {
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpUserType: Int
          // The column is read as a Long and narrowed to Int. Values outside the Int range would
          // wrap instead of failing.
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpEmailToken: String?
          if (_stmt.isNull(_columnIndexOfEmailToken)) {
            _tmpEmailToken = null
          } else {
            _tmpEmailToken = _stmt.getText(_columnIndexOfEmailToken)
          }
          val _tmpPasswordToken: String?
          if (_stmt.isNull(_columnIndexOfPasswordToken)) {
            _tmpPasswordToken = null
          } else {
            _tmpPasswordToken = _stmt.getText(_columnIndexOfPasswordToken)
          }
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpIncomeStatus: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIncomeStatus)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIncomeStatus).toInt()
          }
          // Any nonzero value becomes true. For example, a stored 2 reads as true, 0 reads as
          // false, and NULL stays null.
          _tmpIncomeStatus = _tmp?.let { it != 0 }
          val _tmpCurrentCamerasCount: Int
          _tmpCurrentCamerasCount = _stmt.getLong(_columnIndexOfCurrentCamerasCount).toInt()
          val _tmpNewCamerasCount: Int
          _tmpNewCamerasCount = _stmt.getLong(_columnIndexOfNewCamerasCount).toInt()
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpUrlBaseInstance: String?
          if (_stmt.isNull(_columnIndexOfUrlBaseInstance)) {
            _tmpUrlBaseInstance = null
          } else {
            _tmpUrlBaseInstance = _stmt.getText(_columnIndexOfUrlBaseInstance)
          }
          // The arguments are positional and must follow the order of the entity constructor's
          // parameters. Two neighbouring Int or String fields in the wrong order would still
          // compile.
          _result =
              VideoUserProfileEntity(_tmpUserId,_tmpUserType,_tmpEmailToken,_tmpPasswordToken,_tmpCompany,_tmpIncomeStatus,_tmpCurrentCamerasCount,_tmpNewCamerasCount,_tmpStatus,_tmpUrlBaseInstance)
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs whether reading succeeds or throws, so the prepared statement is always released.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every field is a primitive, a String or a Boolean, and the code
     * above converts each one inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
