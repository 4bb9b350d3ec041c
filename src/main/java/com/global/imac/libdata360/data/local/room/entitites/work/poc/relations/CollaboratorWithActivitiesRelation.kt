/*
 * Room relation that loads a collaborator row together with the collaborator activity rows that
 * share its id360 value.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity

/**
 * Room fills this list with a separate query keyed on id360, mapping each
 * CollaboratorActivityEntity row into CollaboratorActivityWithTraceabilityRelation.
 */
data class CollaboratorWithActivitiesRelation(
    @Embedded
    val collaboratorEntity: CollaboratorEntity,
    @Relation(entity = CollaboratorActivityEntity::class, parentColumn = "id360", entityColumn = "id360")
    val collaboratorActivityWithTraceabilityRelation: List<CollaboratorActivityWithTraceabilityRelation>?
)
