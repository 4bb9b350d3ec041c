package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity

/**
 * One day of the week schedule of a user. Times are epoch millis; 0 when the server sent none.
 */
data class ScheduleModel(
    val id: Long,
    val id360: Long,
    val entryDateTimeMillis: Long,
    val exitDateTimeMillis: Long,
    val mealDateTimeMillis: Long,
    val breakStatus: String,
    val mealTimeMinutes: Int,
    val workedBreakStatus: String,
    val overtimeHours: Int
)

fun ScheduleUserEntity.toScheduleModel() = ScheduleModel(
    id = id,
    id360 = id360,
    entryDateTimeMillis = entryDateTimeMillis,
    exitDateTimeMillis = exitDateTimeMillis,
    mealDateTimeMillis = mealDateTimeMillis,
    breakStatus = breakStatus,
    mealTimeMinutes = mealTimeMinutes,
    workedBreakStatus = workedBreakStatus,
    overtimeHours = overtimeHours
)
