@file:JvmName("ActivityTraceabilityEvidenceEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityEvidenceResponse

/**
 * An evidence of the given traceability step; localId is left to the database.
 */
fun ActivityEvidenceResponse.toActivityTraceabilityEvidenceEntity(traceabilityId: Long) = ActivityTraceabilityEvidenceEntity(
    traceabilityId = traceabilityId,
    url = url.orEmpty(),
    comment = comment.orEmpty(),
)
