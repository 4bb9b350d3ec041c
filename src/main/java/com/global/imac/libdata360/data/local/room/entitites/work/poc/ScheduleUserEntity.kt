package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetWeekScheduleResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

/**
 * A null id becomes 0, so rows that lack one share a key. breakTime holds minutes, since it is
 * taken from mealTimeMinutes.
 */
@Entity(tableName = "SCHEDULE_USER")
data class ScheduleUserEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = ID_360)
    val id360: Long,
    @ColumnInfo(name = ENTRY_DATE)
    val entryDate: Long,
    @ColumnInfo(name = EXIT_DATE)
    val exitDate: Long,
    @ColumnInfo(name = MEAL_DATE)
    val mealDate: Long,
    @ColumnInfo(name = BREAK_STATUS)
    val breakStatus: String,
    @ColumnInfo(name = BREAK_TIME)
    val breakTime: Int,
    @ColumnInfo(name = WORKED_BREAK_STATUS)
    val workedBreakStatus: String,
    @ColumnInfo(name = OVERTIME_HOURS)
    val overtimeHours: Int,
)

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
        entryDate = DateUtils.dateStringToMillisOrZero(entryDateTime,zoneId),
        exitDate = DateUtils.dateStringToMillisOrZero(exitDateTime,zoneId),
        mealDate = DateUtils.dateStringToMillisOrZero(mealDateTime,zoneId),
        breakStatus = breakStatus.orEmpty(),
        breakTime = mealTimeMinutes.orZero(),
        workedBreakStatus = workedBreakStatus.orEmpty(),
        overtimeHours = overtimeHours.orZero(),
    )
}
