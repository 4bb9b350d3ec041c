/*
 * Room table of a user's schedule entries, keyed by id. Each row holds entry, exit and meal times
 * as Long values, a meal duration in minutes, a whole number of overtime hours and two status
 * strings.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A null id becomes 0, so rows that lack one share a key. mealTimeMinutes holds minutes, as
 * the response gives them.
 */
@Entity(tableName = "schedule_user", indices = [Index("id")])
data class ScheduleUserEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = ID_360)
    val id360: Long,
    @ColumnInfo(name = ENTRY_DATE)
    val entryDateTimeMillis: Long,
    @ColumnInfo(name = EXIT_DATE)
    val exitDateTimeMillis: Long,
    @ColumnInfo(name = MEAL_DATE)
    val mealDateTimeMillis: Long,
    @ColumnInfo(name = BREAK_STATUS)
    val breakStatus: String,
    @ColumnInfo(name = BREAK_TIME)
    val mealTimeMinutes: Int,
    @ColumnInfo(name = WORKED_BREAK_STATUS)
    val workedBreakStatus: String,
    @ColumnInfo(name = OVERTIME_HOURS)
    val overtimeHours: Int,
) {
    companion object {
        const val ID = "id"
        /**
         * This table spells the column id_360, while the collaborator, traceability and evidence
         * tables use id360. SQL that spans these tables has to use each table's own spelling.
         */
        const val ID_360 = "id_360"
        const val ENTRY_DATE = "entry_date_time_millis"
        const val EXIT_DATE = "exit_date_time_millis"
        const val MEAL_DATE = "meal_date_time_millis"
        const val BREAK_STATUS = "break_status"
        const val BREAK_TIME = "meal_time_minutes"
        const val WORKED_BREAK_STATUS = "worked_break_status"
        /**
         * overtimeHours is an Int, so a fractional value such as 1.5 hours cannot be stored
         * without rounding first.
         */
        const val OVERTIME_HOURS = "overtime_hours"
    }
}
