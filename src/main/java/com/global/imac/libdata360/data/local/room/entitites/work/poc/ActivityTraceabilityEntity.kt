package com.global.imac.libdata360.data.local.room.entitites.work.poc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityTraceabilityResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

/**
 * The primary key is the server id, not a generated one. Rows whose response had no id all map to
 * 0 and so share one key.
 */
@Entity(tableName = "ACTIVITY_TRACEABILITY")
data class ActivityTraceabilityEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = ID_ACTIVITY)
    val activityId: Long,
    @ColumnInfo(name = STATUS_ID)
    val statusId: Int,
    @ColumnInfo(name = STATUS_NAME)
    val statusName: String,
    @ColumnInfo(name = DATE_HOUR)
    val date: Long,
    @ColumnInfo(name = COMMENT)
    val comment: String,
    @ColumnInfo(name = ID_360)
    val id360: Long,
    @ColumnInfo(name = FIRST_NAME)
    val firstName: String,
    @ColumnInfo(name = LAST_NAME)
    val lastName: String,
    @ColumnInfo(name = MIDDLE_NAME)
    val middleName: String,
    @ColumnInfo(name = USER_CLARO)
    val userClaro: Long,
)

/**
 * Every null field in the response becomes 0 or an empty string, so stored rows never hold null.
 * Date and time are read in zoneId, which defaults to the device zone; tests can pass a fixed
 * zone.
 */
fun ActivityTraceabilityResponse.toActivityTraceabilityEntity(
    zoneId: ZoneId = ZoneId.systemDefault(),
): ActivityTraceabilityEntity {
    return ActivityTraceabilityEntity(
        id = id.orZero(),
        activityId = activityId.toLongOrZero(),
        statusId = stateId.orZero(),
        statusName = state.orEmpty(),
        date = DateUtils.parseServerDateToMillis(date, time, zoneId, 0L).orZero(),
        comment = comments.orEmpty(),
        id360 = id360.orZero(),
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        middleName = middleName.orEmpty(),
        userClaro = payrollNumber.orZero(),
    )
}
