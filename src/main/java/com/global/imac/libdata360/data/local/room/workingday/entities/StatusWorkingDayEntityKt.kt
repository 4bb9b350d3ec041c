@file:JvmName("StatusWorkingDayEntityKt")

package com.global.imac.libdata360.data.local.room.workingday.entities

import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel

/**
 * The working day of the user id360, who keys the row.
 */
fun StatusWorkingDayModel.toStatusWorkingDayEntity(id360: String) = StatusWorkingDayEntity(
    id360 = id360,
    dateUpdated = dateUpdated,
    dateCreated = dateCreated,
    timezone = timezone,
    timeUpdated = timeUpdated,
    idStatus = idStatus,
    dateFinished = dateFinished,
    timeFinished = timeFinished,
    timeCreated = timeCreated,
    id = id,
    status = status,
)
