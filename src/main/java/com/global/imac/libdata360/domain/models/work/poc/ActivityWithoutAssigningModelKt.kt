/*
 * Maps an unassigned-activity API response to its domain model, filling in default values where
 * the response lacks them.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesWithoutAssigningResponse
import com.global.imac.libdata360.utils.DateUtils

/**
 * A null activityType becomes an empty string, and a null or blank date gives 0 instead of being
 * passed to the midnight-millis parser.
 */
fun GetActivitiesWithoutAssigningResponse.toActivityWithoutAssigningModel(): ActivityWithoutAssigningModel {
    return ActivityWithoutAssigningModel(
        activityId = activityId.orZero(),
        activityTypeId = activityTypeId.orZero(),
        date = dateYearMonthDay.takeUnless { it.isNullOrBlank() }?.let { DateUtils.parseYearMonthDayToMidnightMillis(it) } ?: 0,
        minutes = minutes.orZero(),
        activityName = activityType ?: ""
    )
}
