package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

/**
 * One traceability step of an activity with its evidences.
 */
data class ActivityTraceabilityWithEvidencesRelation(
    @Embedded
    val traceability: ActivityTraceabilityEntity,
    @Relation(parentColumn = "id", entityColumn = "traceability_id")
    val evidences: List<ActivityTraceabilityEvidenceEntity>,
)
