package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

/**
 * An activity with its sub-activities (each with its local evidences) and its traceability (each
 * step with its evidences).
 */
data class CollaboratorActivityWithTraceabilityRelation(
    @Embedded
    val activity: CollaboratorActivityEntity,
    @Relation(entity = SubActivityEntity::class, parentColumn = "id", entityColumn = "activity_id")
    val subActivities: List<SubActivityWithLocalEvidencesRelation>,
    @Relation(entity = ActivityTraceabilityEntity::class, parentColumn = "id", entityColumn = "activity_id")
    val traceability: List<ActivityTraceabilityWithEvidencesRelation>,
)
