package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity

/**
 * Deletes the row with the entity's id; its evidences go with it through the foreign key. Indices are 1-based and follow the column list of createQuery.
 */
class ActivityTraceabilityDeleteAdapter : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `activity_traceability` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
    statement.bindLong(1, entity.id)
  }
}
