package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter

/**
 * A collaborator of the manager, with the activities that a filter kept (none when read without
 * one).
 */
data class CollaboratorModel(
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val isInWorkingDay: Boolean,
    val activities: List<CollaboratorActivityModel>
)

fun CollaboratorEntity.toCollaboratorModel() = CollaboratorModel(
    id360 = id360,
    firstName = firstName,
    lastName = lastName,
    middleName = middleName,
    payrollNumber = payrollNumber,
    isInWorkingDay = isInWorkingDay,
    activities = emptyList()
)

/**
 * The activities are those of the relation that activityFilter keeps.
 */
fun CollaboratorWithActivitiesRelation.toCollaboratorModel(activityFilter: ActivityFilter) =
    collaboratorEntity.toCollaboratorModel().copy(
        activities = activityFilter.filter(collaboratorActivityWithTraceabilityRelation.orEmpty())
    )
