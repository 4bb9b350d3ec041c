/*
 * Converts Room activity entities and their relations into CollaboratorActivityModel. The plain
 * entity mapping is the base: it resolves the status through ActivityStatusCatalog and leaves
 * subActivities and traceability empty. The two relation mappings call that base and use copy to
 * fill in the lists their relation carries.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * A model built from the entity alone always has empty subActivities and traceability. Callers
 * that need those lists must map from one of the relations.
 */
fun CollaboratorActivityEntity.toCollaboratorActivityModel() =
    CollaboratorActivityModel(
        id = id,
        groupActivityId = groupActivityId,
        id360 = id360,
        gestion = gestion,
        activityTypeId = activityTypeId,
        assignmentOriginId = assignmentOriginId,
        assignmentOrigin = assignmentOrigin,
        minutes = minutes,
        activityType = activityType,
        activityStatus = ActivityStatusCatalog.getById(stateId.toLongOrZero()),
        attentionTimeSeconds = attentionTimeSeconds,
        priority = priority,
        originPriority = originPriority,
        stateDateTimeMillis = stateDateTimeMillis,
        dateStartActivityMillis = dateStartActivityMillis,
        subActivities = arrayListOf(),
        traceability = arrayListOf()
    )

/**
 * Only subActivities is filled here, so traceability stays empty from the base mapping.
 */
fun ActivityWithEvidencesLocalRelation.toCollaboratorActivityModel() =
    activity.toCollaboratorActivityModel().copy(
        subActivities = subActivities.map { subActivityRelation ->
            subActivityRelation.toSubActivityModel()
        }
    )

/**
 * Fills both lists, mapping each sub-activity relation and each traceability row.
 */
fun CollaboratorActivityWithTraceabilityRelation.toCollaboratorActivityModel() =
    activity.toCollaboratorActivityModel().copy(
        subActivities = subActivities.map { subActivityRelation ->
            subActivityRelation.toSubActivityModel()
        },
        traceability = traceability.map { traceability ->
            traceability.toActivityTraceabilityModel()
        }
    )
