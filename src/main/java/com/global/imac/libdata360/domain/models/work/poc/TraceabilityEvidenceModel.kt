package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

/**
 * An evidence (file URL and comment) attached to one traceability entry.
 */
data class TraceabilityEvidenceModel(
    val traceabilityId: Long,
    val url: String,
    val comment: String
)

fun ActivityTraceabilityEvidenceEntity.toTraceabilityEvidenceModel() = TraceabilityEvidenceModel(
    traceabilityId = traceabilityId,
    url = url,
    comment = comment
)
