/*
 * Room table of collaborator activities, keyed by server id, with group, owner id360, type,
 * assignment origin, state, priority, durations and two Long time values. It is the root of a
 * two-level cascade: deleting a row removes its activity_traceability rows, and those deletions
 * remove their evidence rows. The indices on group, id360, type, state, priority and start date
 * let lookups and ordering on those columns use an index instead of scanning the table.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * This table is the parent of activity_traceability. Any delete here removes that activity's
 * traceability rows, including the delete SQLite performs when a REPLACE conflict occurs.
 */
@Entity(
    tableName = "collaborator_activity",
    indices = [
        Index("group_activity_id"), Index("id360"), Index("activity_type_id"), Index("state_id"),
        Index("priority"), Index("date_start_activity_millis"),
    ],
)
/**
 * Room stores gestion as an INTEGER 0 or 1. minutes and attentionTimeSeconds are separate Int
 * columns, so the code that reads them has to apply their different units.
 */
data class CollaboratorActivityEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = PRINCIPAL_SUB_ACTIVITY_ID)
    val groupActivityId: Long,
    @ColumnInfo(name = USER_CLARO)
    val id360: Long,
    // BOOLEAN
    @ColumnInfo(name = GESTION)
    val gestion: Boolean,
    @ColumnInfo(name = ACTIVITY_TYPE_ID)
    val activityTypeId: Long,
    @ColumnInfo(name = ASSIGNMENT_ORIGIN_ID)
    val assignmentOriginId: Int,
    @ColumnInfo(name = ASSIGNMENT_ORIGIN)
    val assignmentOrigin: String,
    @ColumnInfo(name = MINUTES)
    val minutes: Int,
    @ColumnInfo(name = ACTIVITY_TYPE)
    val activityType: String,
    @ColumnInfo(name = STATUS_ID)
    val stateId: Int,
    @ColumnInfo(name = STATUS_NAME)
    val state: String,
    @ColumnInfo(name = ATTENTION_TIME_SECONDS)
    val attentionTimeSeconds: Int,
    @ColumnInfo(name = PRIORITY)
    val priority: Int,
    @ColumnInfo(name = PRIORITY_DISTRIBUT_ORIGIN)
    val originPriority: Int,
    @ColumnInfo(name = STATE_DATE_TIME)
    val stateDateTimeMillis: Long,
    @ColumnInfo(name = START_ACTIVITY)
    val dateStartActivityMillis: Long,

) {
    /**
     * Several constant names do not match their values: PRINCIPAL_SUB_ACTIVITY_ID is
     * group_activity_id, USER_CLARO is id360 and PRIORITY_DISTRIBUT_ORIGIN is origin_priority.
     */
    companion object {
        /**
         * activity_traceability's foreign key names this column by the literal "id" in
         * parentColumns, so this value must stay "id".
         */
        const val ID = "id"
        const val PRINCIPAL_SUB_ACTIVITY_ID = "group_activity_id"
        const val USER_CLARO = "id360"
        const val GESTION = "gestion"
        const val ACTIVITY_TYPE_ID = "activity_type_id"
        const val ASSIGNMENT_ORIGIN_ID = "assignment_origin_id"
        const val ASSIGNMENT_ORIGIN = "assignment_origin"
        const val MINUTES = "minutes"
        const val ACTIVITY_TYPE = "activity_type"
        const val STATUS_ID = "state_id"
        const val STATUS_NAME = "state"
        const val ATTENTION_TIME_SECONDS = "attention_time_seconds"
        const val PRIORITY = "priority"
        const val PRIORITY_DISTRIBUT_ORIGIN = "origin_priority"
        const val STATE_DATE_TIME = "state_date_time_millis"
        /**
         * The index literal "date_start_activity_millis" in the entity annotation must stay equal
         * to this value.
         */
        const val START_ACTIVITY = "date_start_activity_millis"
    }
}
