/*
 * Feeds Paging with pages of ActivityTraceabilityEntity by extending Room's
 * LimitOffsetPagingSource. The base class counts rows, wraps requestParamsQuery with a LIMIT and
 * OFFSET window for each page, and watches the given tables so it invalidates itself when they
 * change. Only the mapping step is overridden: convertRows runs the page query on one connection
 * and turns each row into an entity. The source query alone decides the order rows come back in.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity

/**
 * Fuente de paginación de trazabilidades por actividad; convierte cada fila
 * de la consulta en un ActivityTraceabilityEntity.
 */
class PagingByActivityIdSource(
    requestParamsQuery: RoomRawQuery,
    private val actDao: ActivityTraceabilityDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<ActivityTraceabilityEntity>(
    sourceQuery = requestParamsQuery,
    db = database,
    tables = tables
) {

    /**
     * Receives the page query the base class built. Its SQL already wraps the source query in a
     * window, and its binding function fills every placeholder.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ActivityTraceabilityEntity> {
        // Read-only and outside a transaction, on the database passed to the base class.
        return performSuspending(
            db,
            true,
            false
        ) { _connection: SQLiteConnection ->
            val _sql: String = limitOffsetQuery.sql
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // Binding must happen after prepare and before the first step, because step runs with
            // whatever values are bound at that point.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Columns are resolved by name once per page rather than once per row. A result
                // set missing any of these names throws before a single row is read.
                val _columnIndexOfId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfActivityId: Int =
                    getColumnIndexOrThrow(_stmt, "activity_id")
                val _columnIndexOfStateId: Int =
                    getColumnIndexOrThrow(_stmt, "state_id")
                val _columnIndexOfState: Int =
                    getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfTraceabilityDateTimeMillis: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "traceability_date_time_millis"
                    )
                val _columnIndexOfComments: Int =
                    getColumnIndexOrThrow(_stmt, "comments")
                val _columnIndexOfId360: Int =
                    getColumnIndexOrThrow(_stmt, "id360")
                val _columnIndexOfFirstName: Int =
                    getColumnIndexOrThrow(_stmt, "first_name")
                val _columnIndexOfLastName: Int =
                    getColumnIndexOrThrow(_stmt, "last_name")
                val _columnIndexOfMiddleName: Int =
                    getColumnIndexOrThrow(_stmt, "middle_name")
                val _columnIndexOfPayrollNumber: Int =
                    getColumnIndexOrThrow(_stmt, "payroll_number")
                val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ActivityTraceabilityEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpActivityId: Long
                    _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
                    val _tmpStateId: Int
                    // state_id is narrowed with Long.toInt, which keeps the low 32 bits, so a
                    // stored 4294967297 comes back as 1.
                    _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
                    val _tmpState: String
                    _tmpState = _stmt.getText(_columnIndexOfState)
                    val _tmpTraceabilityDateTimeMillis: Long
                    _tmpTraceabilityDateTimeMillis = _stmt.getLong(
                        _columnIndexOfTraceabilityDateTimeMillis
                    )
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
                    // Arguments are positional, so their order must match the entity constructor:
                    // the two ids, state id and state, timestamp, comments, id360, then first,
                    // last and middle name and the payroll number.
                    _item = ActivityTraceabilityEntity(
                        _tmpId,
                        _tmpActivityId,
                        _tmpStateId,
                        _tmpState,
                        _tmpTraceabilityDateTimeMillis,
                        _tmpComments,
                        _tmpId360,
                        _tmpFirstName,
                        _tmpLastName,
                        _tmpMiddleName,
                        _tmpPayrollNumber
                    )
                    // Rows are appended in the order step yields them, so the list keeps the
                    // query's order. A window past the last row yields an empty list.
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement after a normal read and after a failed
                // column lookup or row read alike.
                _stmt.close()
            }
        }
    }
}
