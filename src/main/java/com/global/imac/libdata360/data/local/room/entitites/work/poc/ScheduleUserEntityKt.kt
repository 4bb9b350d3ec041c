@file:JvmName("ScheduleUserEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetWeekScheduleResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

fun GetWeekScheduleResponse.toScheduleUserEntity(
    zoneId: ZoneId = ZoneId.systemDefault(),
): ScheduleUserEntity {
    /**
     * Each date string is read in zoneId. The same server value therefore gives different millis
     * on devices in different zones unless a fixed zone is passed.
     */
    return ScheduleUserEntity(
        id = id.orZero(),
        id360 = id360.orZero(),
        entryDateTimeMillis = DateUtils.dateStringToMillisOrZero(entryDateTime,zoneId),
        exitDateTimeMillis = DateUtils.dateStringToMillisOrZero(exitDateTime,zoneId),
        mealDateTimeMillis = DateUtils.dateStringToMillisOrZero(mealDateTime,zoneId),
        breakStatus = breakStatus.orEmpty(),
        mealTimeMinutes = mealTimeMinutes.orZero(),
        workedBreakStatus = workedBreakStatus.orEmpty(),
        overtimeHours = overtimeHours.orZero(),
    )
}
