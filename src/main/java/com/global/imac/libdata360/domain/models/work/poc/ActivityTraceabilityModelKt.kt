/*
 * Maps traceability Room entities, alone or with their evidence rows, into
 * ActivityTraceabilityModel by copying each column in order.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityTraceabilityWithEvidencesRelation

/**
 * Maps each related evidence row first and passes that list to the entity mapper, so the evidences
 * keep the relation's order.
 */
fun ActivityTraceabilityWithEvidencesRelation.toActivityTraceabilityModel() = traceability.toActivityTraceabilityModel(
    evidences.map { it.toTraceabilityEvidenceModel() }
)

/**
 * With no evidence list the model gets a new empty list; arguments are positional, so their order
 * must match the model constructor.
 */
fun ActivityTraceabilityEntity.toActivityTraceabilityModel(traceabilityEvidences : List<TraceabilityEvidenceModel> = mutableListOf()) =
    ActivityTraceabilityModel(
        id,
        activityId,
        stateId,
        state,
        traceabilityDateTimeMillis,
        comments,
        id360,
        firstName,
        lastName,
        middleName,
        payrollNumber,
        traceabilityEvidences
    )
