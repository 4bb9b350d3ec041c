@file:JvmName("CollaboratorActivityGroupEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse

/**
 * The group of a day's activities; its activities are stored on their own. Missing ids and
 * priorities become 0.
 */
fun ActivitiesFromCollaboratorResponse.toCollaboratorActivityGroupEntity() = CollaboratorActivityGroupEntity(
    activityTypeId = activityTypeId ?: 0,
    activityType = activityType.orEmpty(),
    priority = priority ?: 0,
)
