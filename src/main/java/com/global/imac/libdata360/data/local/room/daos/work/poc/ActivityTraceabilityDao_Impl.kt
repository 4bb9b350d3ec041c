/*
 * Maps rows of the activity_traceability table to and from ActivityTraceabilityEntity for the
 * ActivityTraceabilityDao interface. Writes go through four Room adapters created once in init,
 * and each write runs inside a transaction through performSuspending. Reads share one pattern:
 * prepare the SQL, look up every column index by name, step the rows into entities, and close the
 * statement in finally. The observer methods return Flows that re-run their query whenever
 * activity_traceability changes. The paging methods wrap the same ordered queries in
 * LimitOffsetPagingSource, which fetches one slice per page load.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements ActivityTraceabilityDao on the RoomDatabase passed to the constructor. It keeps no
 * per-call state in fields, and each call gets its connection inside performSuspending, createFlow
 * or a paging source.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RedundantVisibilityModifier", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ActivityTraceabilityDao_Impl(
  __db: RoomDatabase,
) : ActivityTraceabilityDao {
  /**
   * Every query and write runs against this database. It is also the invalidation source that the
   * Flows and paging sources watch for changes to activity_traceability.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertAllReplace. insertAndReturnIdsList returns one row id per array element, in
   * the same order as the array.
   */
  private val __insertAdapterOfActivityTraceabilityEntity:
      EntityInsertAdapter<ActivityTraceabilityEntity>

  /**
   * Used by delete. handle returns the number of rows removed for the given entity.
   */
  private val __deleteAdapterOfActivityTraceabilityEntity:
      EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>

  /**
   * Used by update. handle returns the number of rows changed for the given entity.
   */
  private val __updateAdapterOfActivityTraceabilityEntity:
      EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>

  /**
   * Used by upsert. It combines the insert adapter and the update adapter that init passes to it.
   */
  private val __upsertAdapterOfActivityTraceabilityEntity:
      EntityUpsertAdapter<ActivityTraceabilityEntity>

  /**
   * The adapters are built once here and reused on every call, so no write method creates an
   * adapter of its own.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfActivityTraceabilityEntity =
        ActivityTraceabilityInsertAdapter()
    this.__deleteAdapterOfActivityTraceabilityEntity =
        ActivityTraceabilityDeleteAdapter()
    this.__updateAdapterOfActivityTraceabilityEntity =
        ActivityTraceabilityUpdateAdapter()
    // EntityUpsertAdapter first tries the insert adapter. If that insert fails on a unique
    // constraint conflict, it runs the update adapter for the same entity, so both adapters must
    // target the same table.
    this.__upsertAdapterOfActivityTraceabilityEntity = EntityUpsertAdapter<ActivityTraceabilityEntity>(
        ActivityTraceabilityUpsertInsertAdapter(),
        ActivityTraceabilityUpsertUpdateAdapter()
    )
  }

  /**
   * Runs with read-only false and transaction true, so an exception during one insert rolls back
   * the rows this call already wrote. For example, three entities give three ids such as [7, 8,
   * 9], and an empty array gives an empty list.
   */
  public override suspend fun insertAllReplace(activityTraceabilityEntity: Array<ActivityTraceabilityEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityTraceabilityEntity.insertAndReturnIdsList(_connection,
        activityTraceabilityEntity)
  }

  /**
   * _result starts at 0 and adds the adapter's count, so an entity that matches no row returns 0
   * instead of throwing. The delete runs inside a write transaction.
   */
  public override suspend fun delete(activityTraceabilityEntity: ActivityTraceabilityEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result +=
        __deleteAdapterOfActivityTraceabilityEntity.handle(_connection,
        activityTraceabilityEntity)
    _result
  }

  /**
   * Works like delete: the count is 0 when no row matches the entity, and the write runs inside a
   * transaction.
   */
  public override suspend fun update(activityTraceabilityEntity: ActivityTraceabilityEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result +=
        __updateAdapterOfActivityTraceabilityEntity.handle(_connection,
        activityTraceabilityEntity)
    _result
  }

  /**
   * Returns nothing. The whole array is upserted in one transaction, so a failure part way through
   * rolls back the entities of this call that were already handled.
   */
  public override suspend fun upsert(activityTraceabilityEntity: Array<ActivityTraceabilityEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfActivityTraceabilityEntity.upsert(_connection, activityTraceabilityEntity)
    }
  }

  public override suspend fun getById(id: Long): ActivityTraceabilityEntity? {
    // trimMargin strips everything up to each "|" and drops the blank first and last lines, so the
    // statement text starts with SELECT. Every query in this class uses the same pattern.
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability
        |        WHERE id = ?
        |    
        """.trimMargin()
    // Read-only and outside a transaction; the result of the block becomes the method's return
    // value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite placeholders are numbered from 1, so the single ? takes index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Indices are looked up by name once, before stepping, so the reads stay correct whatever
        // order SELECT * returns the columns in. A missing column throws here rather than reading
        // the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _result: ActivityTraceabilityEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          // state_id is read as a 64-bit integer and narrowed to Int. Values outside the Int range
          // wrap, for example 4294967297 becomes 1.
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          // Arguments must follow the entity constructor's parameter order. Swapping two Long or
          // two String values here would still compile but put data into the wrong fields.
          _result =
              ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole table, newest first, and emits a fresh list each time activity_traceability is
   * written through this database.
   */
  public override fun observerAll(): Flow<List<ActivityTraceabilityEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability
        |        ORDER BY traceability_date_time_millis DESC
        |    
        """.trimMargin()
    // The false argument runs the query without a transaction. The table-name array decides which
    // writes trigger a re-query, so a query that read another table would need that table listed
    // here too.
    return createFlow(__db, false, arrayOf("activity_traceability")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        // An empty table yields an empty list, never null.
        val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
        // Each step advances one row in descending traceability_date_time_millis. For example,
        // rows at 1000 and 2000 come back as [2000, 1000]; rows with equal times have no fixed
        // order.
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          // Narrowed to Int in the same way as in getById, so out-of-range values wrap.
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          _item =
              ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages through the same ordering as observerAll. LimitOffsetPagingSource adds LIMIT and OFFSET
   * to this query and invalidates itself when activity_traceability changes, after which the pager
   * needs a new source from this method.
   */
  public override fun pagingAll(): PagingSource<Int, ActivityTraceabilityEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability
        |        ORDER BY traceability_date_time_millis DESC
        |    
        """.trimMargin()
    // No binding function is given because this SQL has no placeholder.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return object : LimitOffsetPagingSource<ActivityTraceabilityEntity>(_rawQuery, __db,
        "activity_traceability") {
      // Called for each page load. limitOffsetQuery carries the paged SQL, and its binding
      // function fills in that SQL's placeholders.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ActivityTraceabilityEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binding must happen before the first step, because SQLite treats unbound placeholders as
        // NULL.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
          val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
          val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
          val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
          val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
          val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
          val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
          val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
          val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
          // The loop reads only the rows inside the current page's limit and offset, so the list
          // is at most one page long.
          while (_stmt.step()) {
            val _item: ActivityTraceabilityEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpActivityId: Long
            _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
            val _tmpStateId: Int
            // Narrowed from Long to Int as in the other reads.
            _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
            val _tmpState: String
            _tmpState = _stmt.getText(_columnIndexOfState)
            val _tmpTraceabilityDateTimeMillis: Long
            _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
            val _tmpComments: String
            _tmpComments = _stmt.getText(_columnIndexOfComments)
            val _tmpId360: Long
            _tmpId360 = _stmt.getLong(_columnIndexOfId360)
            val _tmpFirstName: String
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            val _tmpMiddleName: String
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
            val _tmpPayrollNumber: Long
            _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
            _item =
                ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
            _result.add(_item)
          }
          _result
        } finally {
          // The statement is closed after each page, and the next load prepares a new one.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Same as observerAll, but only for one activity_id. The Flow still re-runs on any write to
   * activity_traceability, including rows of other activities, and emits a new list each time.
   */
  public override fun observerByActivityId(activityId: Long): Flow<List<ActivityTraceabilityEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability
        |        WHERE activity_id = ?
        |        ORDER BY traceability_date_time_millis DESC
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("activity_traceability")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // activityId fills the single placeholder in the WHERE clause.
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          _item =
              ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages through one activity's rows, newest first. The paging source invalidates on any change
   * to activity_traceability, just like pagingAll.
   */
  public override fun pagingByActivityId(activityId: Long): PagingSource<Int, ActivityTraceabilityEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM activity_traceability
        |        WHERE activity_id = ?
        |        ORDER BY traceability_date_time_millis DESC
        |    
        """.trimMargin()
    // The binding lambda captures activityId and runs again for each page's statement, so every
    // page is filtered by the same activity.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, activityId)
    }
    return object : LimitOffsetPagingSource<ActivityTraceabilityEntity>(_rawQuery, __db,
        "activity_traceability") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ActivityTraceabilityEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applies the captured activityId together with the page's limit and offset before any row
        // is stepped.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
          val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
          val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
          val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
          val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
          val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
          val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
          val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
          val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ActivityTraceabilityEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpActivityId: Long
            _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
            val _tmpStateId: Int
            // Narrowed from Long to Int as in the other reads.
            _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
            val _tmpState: String
            _tmpState = _stmt.getText(_columnIndexOfState)
            val _tmpTraceabilityDateTimeMillis: Long
            _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
            val _tmpComments: String
            _tmpComments = _stmt.getText(_columnIndexOfComments)
            val _tmpId360: Long
            _tmpId360 = _stmt.getLong(_columnIndexOfId360)
            val _tmpFirstName: String
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            val _tmpMiddleName: String
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
            val _tmpPayrollNumber: Long
            _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
            _item =
                ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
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
   * getRequiredConverters returns an empty list because every column is read directly as Long, Int
   * or String, with no type converter involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
