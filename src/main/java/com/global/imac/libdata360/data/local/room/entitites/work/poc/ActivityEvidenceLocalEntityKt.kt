@file:JvmName("ActivityEvidenceLocalEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.EvidenceResponse

/**
 * An evidence the server already holds, for the given sub-activity and person. It has a url and no
 * local file; its status and IA percentage come from the server (0 when missing), and it was
 * already checked for people when it was taken.
 */
fun EvidenceResponse.toActivityEvidenceLocalEntity(subActivityId: Long, idPerson: String) = ActivityEvidenceLocalEntity(
    subActivityId = subActivityId,
    id360 = idPerson,
    url = url,
    fileUri = null,
    comment = comment.orEmpty(),
    statusId = statusId.orZero(),
    percentageIA = percentage ?: 0.0,
    error = null,
    existPerson = false,
    createAt = System.currentTimeMillis(),
    updateAt = null,
)
