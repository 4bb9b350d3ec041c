/*
 * Defines one working-day model and three extension functions that build it from a network
 * response, a Room entity and a second network response. The two response mappers replace each
 * null string with an empty string and each null idStatus or id with 0, so the model they return
 * has no null fields. A response with null id and idStatus therefore yields a model with both set
 * to 0. Each mapper depends only on its receiver and shares no state with the others.
 */
package com.global.imac.libdata360.domain.models.work.workingday

import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.StatusWorkingDayPocResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetStatusWorkingDayResponse

/**
 * A working day as the server and the local table hold it. idStatus is the id of a
 * WorkingDayStatus; dates and times are kept as the server sends them.
 */
data class StatusWorkingDayModel(
    val dateUpdated: String,
    val dateCreated: String,
    val timezone: String,
    val timeUpdated: String,
    val idStatus: Int,
    val dateFinished: String,
    val timeFinished: String,
    val timeCreated: String,
    val id: Long,
    val status: String
)

/**
 * default values for fields missing in the response
 */
fun GetStatusWorkingDayResponse.toStatusWorkingDayModel() = StatusWorkingDayModel(
    dateUpdated = this.dateUpdated.orEmpty(),
    dateCreated = this.dateCreated.orEmpty(),
    timezone = this.timezone.orEmpty(),
    timeUpdated = this.timeUpdated.orEmpty(),
    idStatus = this.idStatus ?: 0,
    dateFinished = this.dateFinished.orEmpty(),
    timeFinished = this.timeFinished.orEmpty(),
    timeCreated = this.timeCreated.orEmpty(),
    id = this.id ?: 0,
    status = this.status.orEmpty()
)

/**
 * Copies each column into the field of the same name without any defaulting, so the model holds
 * the entity's values unchanged.
 */
fun StatusWorkingDayEntity.toStatusWorkingDayModel() = StatusWorkingDayModel(
    dateUpdated = this.dateUpdated,
    dateCreated = this.dateCreated,
    timezone = this.timezone,
    timeUpdated = this.timeUpdated,
    idStatus = this.idStatus,
    dateFinished = this.dateFinished,
    timeFinished = this.timeFinished,
    timeCreated = this.timeCreated,
    id = this.id,
    status = this.status
)

/**
 * Unlike the other response mapper, this one shifts fields: dateCreated fills dateUpdated,
 * dateStarted fills dateCreated, timeCreated fills timeUpdated and timeStarted fills timeCreated.
 * The model's created date and time are therefore the response's started date and time.
 */
fun StatusWorkingDayPocResponse.toStatusWorkingDayModel() = StatusWorkingDayModel(
    dateUpdated = this.dateCreated.orEmpty(),
    dateCreated = this.dateStarted.orEmpty(),
    timezone = this.timezone.orEmpty(),
    timeUpdated = this.timeCreated.orEmpty(),
    idStatus = this.idStatus ?: 0,
    dateFinished = this.dateFinished.orEmpty(),
    timeFinished = this.timeFinished.orEmpty(),
    timeCreated = this.timeStarted.orEmpty(),
    id = this.id ?: 0,
    status = this.status.orEmpty()
)
