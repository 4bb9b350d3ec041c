/*
 * Converts a Room evidence entity into the domain evidence model, parsing the stored URI text and
 * resolving the status id to an EvidenceStatus.
 */
package com.global.imac.libdata360.domain.models.work.poc

import android.net.Uri
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

/**
 * A null localId throws a plain Exception, so this mapper only suits entities that carry a local
 * id; a null fileUri stays null.
 */
fun ActivityEvidenceLocalEntity.toActivityEvidenceLocalModel() : ActivityEvidenceLocalModel{
    return ActivityEvidenceLocalModel(
        localId ?: throw Exception("Just use this mapper for get of room"),
        subActivityId,
        url,
        fileUri?.let { Uri.parse(it) },
        comment,
        error,
        existPerson,
        percentageIA,
        EvidenceStatus.getById(statusId),
        createAt,
        updateAt
    )
}
