package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity

/**
 * Activities list is nullable, so callers must handle null separately from empty.
 */
data class CollaboratorWithActivitiesRelation(
    val collaboratorEntity: CollaboratorEntity,
    val collaboratorActivityWithTraceabilityRelation: List<CollaboratorActivityWithTraceabilityRelation>?
)
