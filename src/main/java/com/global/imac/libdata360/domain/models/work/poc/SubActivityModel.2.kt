package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation
import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

/**
 * Evidences come from the relation and replace the empty list set by the entity mapping.
 */
fun SubActivityWithLocalEvidencesRelation.toSubActivityModel() =
    this.subActivityEntity.toSubActivityModel()
        .copy(evidences = this.evidences.map { it.toActivityEvidenceLocalModel() })

fun SubActivityEntity.toSubActivityModel() = SubActivityModel(
    id = this.id,
    name = this.subActivityName,
    createdAt = this.createdAt,
    comments = this.comments.split("&"),
    activityId = this.activityId,
    subActivityStatus = SubActivityStatus.getById(this.statusId),
    statusCreatedAt = this.statusCreatedAt,
    evidences = emptyList(),
    productImgUrl = this.productIconUrl,
)
