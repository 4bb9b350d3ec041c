/*
 * Room table of traceability records for a collaborator activity, keyed by server id. Each row
 * holds a state id and name, a Long time value, comments, an id360 and a person's first, last and
 * middle names with a payroll number. It sits in the middle of a cascade chain:
 * collaborator_activity rows own these rows through activity_id, and
 * activity_traceability_evidence rows hang off these through traceability_id. The index and
 * foreign-key entries repeat column names as string literals, so renaming a constant's value also
 * means editing those literals.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The primary key is the server id, not a generated one. Rows whose response had no id all map to
 * 0 and so share one key. Deleting an activity deletes its traceability rows.
 */
@Entity(
    tableName = "activity_traceability",
    foreignKeys = [
        ForeignKey(
            entity = CollaboratorActivityEntity::class,
            parentColumns = ["id"],
            childColumns = ["activity_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("activity_id"), Index("state_id"), Index("id360"), Index("traceability_date_time_millis"),
    ],
)
data class ActivityTraceabilityEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = ID_ACTIVITY)
    val activityId: Long,
    @ColumnInfo(name = STATUS_ID)
    val stateId: Int,
    @ColumnInfo(name = STATUS_NAME)
    val state: String,
    @ColumnInfo(name = DATE_HOUR)
    val traceabilityDateTimeMillis: Long,
    @ColumnInfo(name = COMMENT)
    val comments: String,
    @ColumnInfo(name = ID_360)
    val id360: Long,
    @ColumnInfo(name = FIRST_NAME)
    val firstName: String,
    @ColumnInfo(name = LAST_NAME)
    val lastName: String,
    @ColumnInfo(name = MIDDLE_NAME)
    val middleName: String,
    @ColumnInfo(name = USER_CLARO)
    val payrollNumber: Long,
) {
    /**
     * Constant names and stored column names differ here: STATUS_ID is state_id, DATE_HOUR is
     * traceability_date_time_millis and USER_CLARO is payroll_number, the column behind
     * payrollNumber.
     */
    companion object {
        /**
         * The evidence table's foreign key refers to this column by the literal "id", so changing
         * this value breaks that key.
         */
        const val ID = "id"
        /**
         * This value must equal the "activity_id" literal used as childColumns and as an index in
         * the entity annotation.
         */
        const val ID_ACTIVITY = "activity_id"
        const val STATUS_ID = "state_id"
        const val STATUS_NAME = "state"
        const val DATE_HOUR = "traceability_date_time_millis"
        const val COMMENT = "comments"
        const val ID_360 = "id360"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val MIDDLE_NAME = "middle_name"
        const val USER_CLARO = "payroll_number"
    }
}
