package com.global.imac.libdata360.domain.models.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.ActivityWorkingDayResponse

/**
 * An activity registered in the working day; id is the one removeActivity takes.
 */
data class ActivityWorkingDayModel(
    val id: Int,
    val activity: String
)

fun ActivityWorkingDayResponse.toActivityWorkingDayModel() = ActivityWorkingDayModel(
    id = this.id ?: 0,
    activity = this.activity.orEmpty()
)
