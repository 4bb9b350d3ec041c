package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity

/**
 * Writes one row of `activity_traceability` for insertAllReplace. OR REPLACE makes a row with a stored id
 * take the place of the old one; the delete that implies cascades to the old row's evidences. Indices are 1-based and follow the column list of createQuery.
 */
class ActivityTraceabilityInsertAdapter : EntityInsertAdapter<ActivityTraceabilityEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `activity_traceability` (`id`,`activity_id`,`state_id`,`state`,`traceability_date_time_millis`,`comments`,`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.activityId)
    statement.bindLong(3, entity.stateId.toLong())
    statement.bindText(4, entity.state)
    statement.bindLong(5, entity.traceabilityDateTimeMillis)
    statement.bindText(6, entity.comments)
    statement.bindLong(7, entity.id360)
    statement.bindText(8, entity.firstName)
    statement.bindText(9, entity.lastName)
    statement.bindText(10, entity.middleName)
    statement.bindLong(11, entity.payrollNumber)
  }
}
