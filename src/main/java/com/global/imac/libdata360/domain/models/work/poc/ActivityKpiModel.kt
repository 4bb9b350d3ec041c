package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * The activity counts of one activity type, by state.
 */
data class ActivityKpiModel(
    val activityTypeId: Int,
    val activityType: String,
    val activities: List<ActivityStatusKpi>
)

/**
 * How many activities (total) are in one state.
 */
data class ActivityStatusKpi(
    val stateId: Int,
    val total: Int,
    val state: String,
    val activityStatusCatalog: ActivityStatusCatalog
)
