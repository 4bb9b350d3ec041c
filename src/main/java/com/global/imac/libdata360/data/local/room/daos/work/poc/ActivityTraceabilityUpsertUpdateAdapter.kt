package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity

/**
 * The update half of the upsert: rewrites the stored row in place, so its evidences stay. Indices are 1-based and follow the column list of createQuery.
 */
class ActivityTraceabilityUpsertUpdateAdapter : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>() {
  protected override fun createQuery(): String = "UPDATE `activity_traceability` SET `id` = ?,`activity_id` = ?,`state_id` = ?,`state` = ?,`traceability_date_time_millis` = ?,`comments` = ?,`id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ? WHERE `id` = ?"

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
    statement.bindLong(12, entity.id)
  }
}
