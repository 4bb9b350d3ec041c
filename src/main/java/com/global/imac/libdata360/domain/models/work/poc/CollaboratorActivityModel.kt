package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * An activity of a collaborator with its sub activities and traceability. Times are epoch millis.
 */
data class CollaboratorActivityModel(
    val id: Long,
    val groupActivityId: Long,
    val id360: Long,
    val gestion: Boolean,
    val activityTypeId: Long,
    val assignmentOriginId: Int,
    val assignmentOrigin: String,
    val minutes: Int,
    val activityType: String,
    val activityStatus: ActivityStatusCatalog,
    val attentionTimeSeconds: Int,
    val priority: Int,
    val originPriority: Int,
    val stateDateTimeMillis: Long,
    val dateStartActivityMillis: Long,
    val subActivities: List<SubActivityModel>,
    val traceability: List<ActivityTraceabilityModel>
)
