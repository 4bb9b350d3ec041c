@file:JvmName("CollaboratorActivityEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

fun ActivityResponse.toCollaboratorActivityEntity(
    zoneId: ZoneId = ZoneId.systemDefault(),
): CollaboratorActivityEntity {
    /**
     * Nulls become 0 or an empty string. An id that toLongOrZero cannot turn into a number maps to
     * 0, and all such rows collide on the same key.
     */
    return CollaboratorActivityEntity(
        id = id.toLongOrZero(),
        groupActivityId = activityTypeId.orZero(),
        id360 = id360.orZero(),
        gestion = gestion == 1,
        activityTypeId = activityTypeId.orZero(),
        assignmentOriginId = assignmentOriginId.orZero(),
        assignmentOrigin = assignmentOrigin.orEmpty(),
        minutes = minutes.orZero(),
        activityType = activityType.orEmpty(),
        stateId = stateId.orZero(),
        state = state.orEmpty(),
        attentionTimeSeconds = attentionTimeSeconds.orZero(),
        priority = priority.orZero(),
        originPriority = originPriority.orZero(),
        stateDateTimeMillis = DateUtils.parseServerDateToMillis(stateDate, stateTime, zoneId).orZero(),
        dateStartActivityMillis = if (dateForStartActivityYearMonthDay.isNullOrBlank()) {
            // A null or blank start date is stored as 0 and never reaches the parser.
            0L
        } else {
            DateUtils.parseYearMonthDayToMidnightMillis(dateForStartActivityYearMonthDay)
        },
    )
}
