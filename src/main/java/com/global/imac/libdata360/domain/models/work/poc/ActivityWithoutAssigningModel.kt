package com.global.imac.libdata360.domain.models.work.poc

/**
 * An activity no collaborator has yet; date is the midnight of its day in epoch millis.
 */
data class ActivityWithoutAssigningModel(
    val activityId: Long,
    val activityTypeId: Int,
    val date: Long,
    val minutes: Int,
    val activityName: String
)
