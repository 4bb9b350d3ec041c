@file:JvmName("ActivityTraceabilityEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityTraceabilityResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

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
        stateId = stateId.orZero(),
        state = state.orEmpty(),
        traceabilityDateTimeMillis = DateUtils.parseServerDateToMillis(date, time, zoneId, 0L).orZero(),
        comments = comments.orEmpty(),
        id360 = id360.orZero(),
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        middleName = middleName.orEmpty(),
        payrollNumber = payrollNumber.orZero(),
    )
}
