package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

@Entity(
    tableName = "COLLABORATOR_ACTIVITY",
)
/**
 * This table is the parent of ACTIVITY_EVIDENCE. Any delete here removes that activity's evidence
 * rows, including the delete SQLite performs when a REPLACE conflict occurs.
 */
data class CollaboratorActivityEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = PRINCIPAL_SUB_ACTIVITY_ID)
    val principalSubActivityId: Long,
    @ColumnInfo(name = USER_CLARO)
    val userClaro: Long,
    // BOOLEAN
    @ColumnInfo(name = GESTION)
    val gestion: Boolean,
    @ColumnInfo(name = ACTIVITY_TYPE_ID)
    val activityTypeId: Long,
    @ColumnInfo(name = ASSIGNMENT_ORIGIN_ID)
    val assignmentOriginId: Int,
    @ColumnInfo(name = ACTIVITY_TYPE)
    val assignmentOrigin: String,
    @ColumnInfo(name = MINUTES)
    val minutes: Int,
    @ColumnInfo(name = NAME)
    val name: String,
    @ColumnInfo(name = STATUS_ID)
    val statusId: Int,
    @ColumnInfo(name = STATUS_NAME)
    val statusName: String,
    @ColumnInfo(name = ATTENTION_TIME_SECONDS)
    val attentionTimeSeconds: Int,
    @ColumnInfo(name = PRIORITY)
    val priority: Int,
    @ColumnInfo(name = PRIORITY_DISTRIBUT_ORIGIN)
    val priorityDistributOrigin: Int,
    @ColumnInfo(name = STATE_DATE_TIME)
    val stateDateTime: Long,
    @ColumnInfo(name = START_ACTIVITY)
    val startActivity: Long,

)

fun ActivityResponse.toCollaboratorActivityEntity(
    zoneId: ZoneId = ZoneId.systemDefault(),
): CollaboratorActivityEntity {
    /**
     * Nulls become 0 or an empty string. An id that toLongOrZero cannot turn into a number maps to
     * 0, and all such rows collide on the same key.
     */
    return CollaboratorActivityEntity(
        id = id.toLongOrZero(),
        principalSubActivityId = activityTypeId.orZero(),
        userClaro = id360.orZero(),
        gestion = gestion == 1,
        activityTypeId = activityTypeId.orZero(),
        assignmentOriginId = assignmentOriginId.orZero(),
        assignmentOrigin = assignmentOrigin.orEmpty(),
        minutes = minutes.orZero(),
        name = activityType.orEmpty(),
        statusId = stateId.orZero(),
        statusName = state.orEmpty(),
        attentionTimeSeconds = attentionTimeSeconds.orZero(),
        priority = priority.orZero(),
        priorityDistributOrigin = originPriority.orZero(),
        stateDateTime = DateUtils.parseServerDateToMillis(stateDate, stateTime, zoneId).orZero(),
        startActivity = if (dateForStartActivityYearMonthDay.isNullOrBlank()) {
            // A null or blank start date is stored as 0 and never reaches the parser.
            0L
        } else {
            DateUtils.parseYearMonthDayToMidnightMillis(dateForStartActivityYearMonthDay)
        },
    )
}
