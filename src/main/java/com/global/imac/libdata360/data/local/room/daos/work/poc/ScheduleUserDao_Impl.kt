/*
 * Reads and writes rows of the `schedule_user` table for ScheduleUserDao through the given
 * RoomDatabase, converting each row to and from ScheduleUserEntity. The init block builds the
 * delete, update and upsert adapters once; each holds a fixed SQL string and a bind order that
 * must match it. Each write runs that adapter inside a write transaction with `performSuspending`.
 * `getAllSchedule` and `observerSchedule` run the same SELECT and map columns by name. The first
 * returns one snapshot, while the second wraps the query in a Flow that runs it again whenever
 * `schedule_user` changes, including changes made by this class's own writes.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every query here works on the single table `schedule_user`, keyed by `id`.
 */
@Suppress("ktlint", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class ScheduleUserDao_Impl(
  __db: RoomDatabase,
) : ScheduleUserDao {
  private val __db: RoomDatabase

  /**
   * Matches rows only by `id`, so every other field of the passed entity is ignored when deleting.
   */
  private val __deleteAdapterOfScheduleUserEntity: EntityDeleteOrUpdateAdapter<ScheduleUserEntity>

  /**
   * Binds ten parameters: nine for SET in column order, then `id` again for WHERE. Because SET
   * writes the same `id`, the primary key never changes.
   */
  private val __updateAdapterOfScheduleUserEntity: EntityDeleteOrUpdateAdapter<ScheduleUserEntity>

  /**
   * Tries the insert adapter first, and when that fails on a primary key or unique conflict it
   * runs the second adapter's UPDATE for that entity instead.
   */
  private val __upsertAdapterOfScheduleUserEntity: EntityUpsertAdapter<ScheduleUserEntity>
  init {
    this.__db = __db
    this.__deleteAdapterOfScheduleUserEntity = object : EntityDeleteOrUpdateAdapter<ScheduleUserEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `schedule_user` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfScheduleUserEntity = object : EntityDeleteOrUpdateAdapter<ScheduleUserEntity>() {
      // OR ABORT makes a constraint violation abort this statement and undo its change to the row,
      // and the error goes back to the caller.
      protected override fun createQuery(): String = "UPDATE OR ABORT `schedule_user` SET `id` = ?,`id_360` = ?,`entry_date_time_millis` = ?,`exit_date_time_millis` = ?,`meal_date_time_millis` = ?,`break_status` = ?,`meal_time_minutes` = ?,`worked_break_status` = ?,`overtime_hours` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.id360)
        statement.bindLong(3, entity.entryDateTimeMillis)
        statement.bindLong(4, entity.exitDateTimeMillis)
        statement.bindLong(5, entity.mealDateTimeMillis)
        statement.bindText(6, entity.breakStatus)
        // The Int is widened to Long for binding, and the read path narrows it back with
        // `toInt()`.
        statement.bindLong(7, entity.mealTimeMinutes.toLong())
        statement.bindText(8, entity.workedBreakStatus)
        statement.bindLong(9, entity.overtimeHours.toLong())
        statement.bindLong(10, entity.id)
      }
    }
    this.__upsertAdapterOfScheduleUserEntity = EntityUpsertAdapter<ScheduleUserEntity>(object : EntityInsertAdapter<ScheduleUserEntity>() {
      // There is no conflict clause, so a duplicate `id` raises an error, and the upsert adapter
      // depends on that error to switch to its update path.
      protected override fun createQuery(): String = "INSERT INTO `schedule_user` (`id`,`id_360`,`entry_date_time_millis`,`exit_date_time_millis`,`meal_date_time_millis`,`break_status`,`meal_time_minutes`,`worked_break_status`,`overtime_hours`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.id360)
        statement.bindLong(3, entity.entryDateTimeMillis)
        statement.bindLong(4, entity.exitDateTimeMillis)
        statement.bindLong(5, entity.mealDateTimeMillis)
        statement.bindText(6, entity.breakStatus)
        statement.bindLong(7, entity.mealTimeMinutes.toLong())
        statement.bindText(8, entity.workedBreakStatus)
        statement.bindLong(9, entity.overtimeHours.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<ScheduleUserEntity>() {
      // This UPDATE runs only as the upsert fallback, after the insert for the same `id` has hit a
      // conflict.
      protected override fun createQuery(): String = "UPDATE `schedule_user` SET `id` = ?,`id_360` = ?,`entry_date_time_millis` = ?,`exit_date_time_millis` = ?,`meal_date_time_millis` = ?,`break_status` = ?,`meal_time_minutes` = ?,`worked_break_status` = ?,`overtime_hours` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.id360)
        statement.bindLong(3, entity.entryDateTimeMillis)
        statement.bindLong(4, entity.exitDateTimeMillis)
        statement.bindLong(5, entity.mealDateTimeMillis)
        statement.bindText(6, entity.breakStatus)
        statement.bindLong(7, entity.mealTimeMinutes.toLong())
        statement.bindText(8, entity.workedBreakStatus)
        statement.bindLong(9, entity.overtimeHours.toLong())
        statement.bindLong(10, entity.id)
      }
    })
  }

  /**
   * Returns the number of rows removed: 1 if a row with that `id` existed, 0 if none did. The
   * arguments mean not read-only and inside a transaction.
   */
  public override suspend fun delete(scheduleUserEntity: ScheduleUserEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfScheduleUserEntity.handle(_connection, scheduleUserEntity)
    _result
  }

  /**
   * Returns 0 and inserts nothing when no row has the entity's `id`; use `upsert` when the row may
   * be missing.
   */
  public override suspend fun update(scheduleUserEntity: ScheduleUserEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfScheduleUserEntity.handle(_connection, scheduleUserEntity)
    _result
  }

  /**
   * The whole array is handled in one transaction, so an exception from any element rolls back the
   * elements already written. An empty array writes nothing.
   */
  public override suspend fun upsert(scheduleUserEntity: Array<ScheduleUserEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfScheduleUserEntity.upsert(_connection, scheduleUserEntity)
  }

  /**
   * Read-only and outside a transaction, it returns rows sorted ascending by `id`, or an empty
   * list when the table is empty.
   */
  public override suspend fun getAllSchedule(): List<ScheduleUserEntity> {
    // `trimMargin` strips everything up to each `|`; the blank lines and spaces left over do not
    // affect how SQLite parses the query.
    val _sql: String = """
        |
        |        SELECT * FROM schedule_user
        |        ORDER BY id
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop. A renamed or missing
        // column throws here instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id_360")
        val _columnIndexOfEntryDateTimeMillis: Int =
            getColumnIndexOrThrow(_stmt, "entry_date_time_millis")
        val _columnIndexOfExitDateTimeMillis: Int =
            getColumnIndexOrThrow(_stmt, "exit_date_time_millis")
        val _columnIndexOfMealDateTimeMillis: Int =
            getColumnIndexOrThrow(_stmt, "meal_date_time_millis")
        val _columnIndexOfBreakStatus: Int = getColumnIndexOrThrow(_stmt, "break_status")
        val _columnIndexOfMealTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "meal_time_minutes")
        val _columnIndexOfWorkedBreakStatus: Int =
            getColumnIndexOrThrow(_stmt, "worked_break_status")
        val _columnIndexOfOvertimeHours: Int = getColumnIndexOrThrow(_stmt, "overtime_hours")
        val _result: MutableList<ScheduleUserEntity> = mutableListOf()
        // `step()` moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: ScheduleUserEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpEntryDateTimeMillis: Long
          _tmpEntryDateTimeMillis = _stmt.getLong(_columnIndexOfEntryDateTimeMillis)
          val _tmpExitDateTimeMillis: Long
          _tmpExitDateTimeMillis = _stmt.getLong(_columnIndexOfExitDateTimeMillis)
          val _tmpMealDateTimeMillis: Long
          _tmpMealDateTimeMillis = _stmt.getLong(_columnIndexOfMealDateTimeMillis)
          val _tmpBreakStatus: String
          // The entity takes a non-null String, so the text is read with no null check.
          _tmpBreakStatus = _stmt.getText(_columnIndexOfBreakStatus)
          val _tmpMealTimeMinutes: Int
          // The 64-bit value is narrowed to Int, so a stored 2147483648 would come back as
          // -2147483648.
          _tmpMealTimeMinutes = _stmt.getLong(_columnIndexOfMealTimeMinutes).toInt()
          val _tmpWorkedBreakStatus: String
          _tmpWorkedBreakStatus = _stmt.getText(_columnIndexOfWorkedBreakStatus)
          val _tmpOvertimeHours: Int
          _tmpOvertimeHours = _stmt.getLong(_columnIndexOfOvertimeHours).toInt()
          // Arguments are positional and must follow the constructor's parameter order, not the
          // column order of the SELECT.
          _item =
              ScheduleUserEntity(_tmpId,_tmpId360,_tmpEntryDateTimeMillis,_tmpExitDateTimeMillis,_tmpMealDateTimeMillis,_tmpBreakStatus,_tmpMealTimeMinutes,_tmpWorkedBreakStatus,_tmpOvertimeHours)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in `finally`, so it is released even when a column lookup or a
        // row conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Not suspend: the returned Flow is cold and runs the query only while collected. It sends the
   * full sorted list again after each change to the watched table.
   */
  public override fun observerSchedule(): Flow<List<ScheduleUserEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM schedule_user
        |        ORDER BY id
        |    
        """.trimMargin()
    // The array names the tables whose changes trigger a new query. A query that reads more tables
    // would need them listed here too. The `false` means each run happens outside a transaction.
    return createFlow(__db, false, arrayOf("schedule_user")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id_360")
        val _columnIndexOfEntryDateTimeMillis: Int =
            getColumnIndexOrThrow(_stmt, "entry_date_time_millis")
        val _columnIndexOfExitDateTimeMillis: Int =
            getColumnIndexOrThrow(_stmt, "exit_date_time_millis")
        val _columnIndexOfMealDateTimeMillis: Int =
            getColumnIndexOrThrow(_stmt, "meal_date_time_millis")
        val _columnIndexOfBreakStatus: Int = getColumnIndexOrThrow(_stmt, "break_status")
        val _columnIndexOfMealTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "meal_time_minutes")
        val _columnIndexOfWorkedBreakStatus: Int =
            getColumnIndexOrThrow(_stmt, "worked_break_status")
        val _columnIndexOfOvertimeHours: Int = getColumnIndexOrThrow(_stmt, "overtime_hours")
        val _result: MutableList<ScheduleUserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleUserEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpEntryDateTimeMillis: Long
          _tmpEntryDateTimeMillis = _stmt.getLong(_columnIndexOfEntryDateTimeMillis)
          val _tmpExitDateTimeMillis: Long
          _tmpExitDateTimeMillis = _stmt.getLong(_columnIndexOfExitDateTimeMillis)
          val _tmpMealDateTimeMillis: Long
          _tmpMealDateTimeMillis = _stmt.getLong(_columnIndexOfMealDateTimeMillis)
          val _tmpBreakStatus: String
          _tmpBreakStatus = _stmt.getText(_columnIndexOfBreakStatus)
          val _tmpMealTimeMinutes: Int
          _tmpMealTimeMinutes = _stmt.getLong(_columnIndexOfMealTimeMinutes).toInt()
          val _tmpWorkedBreakStatus: String
          _tmpWorkedBreakStatus = _stmt.getText(_columnIndexOfWorkedBreakStatus)
          val _tmpOvertimeHours: Int
          _tmpOvertimeHours = _stmt.getLong(_columnIndexOfOvertimeHours).toInt()
          _item =
              ScheduleUserEntity(_tmpId,_tmpId360,_tmpEntryDateTimeMillis,_tmpExitDateTimeMillis,_tmpMealDateTimeMillis,_tmpBreakStatus,_tmpMealTimeMinutes,_tmpWorkedBreakStatus,_tmpOvertimeHours)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to Long, Int or String, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
