/*
 * Defines the sub-activity domain model and its mappers from Room. The entity mapping splits the
 * stored comments and leaves evidences empty. The relation mapping reuses it and fills evidences
 * through copy.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation
import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

data class SubActivityModel(
    val id: Long,
    val subActivityName: String,
    val createdAt: Long,
    val comments: List<String>,
    val activityId: Long,
    val status: SubActivityStatus,
    val statusCreatedAt: Long,
    val evidences: List<ActivityEvidenceLocalModel>,
    val productIconUrl: String?
)

fun SubActivityWithLocalEvidencesRelation.toSubActivityModel() =
    this.subActivityEntity.toSubActivityModel()
        .copy(evidences = this.evidences.map { it.toActivityEvidenceLocalModel() })

/**
 * Comments are split on "&", so "a&b" becomes ["a", "b"]. An empty string yields one empty
 * comment, not an empty list.
 */
fun SubActivityEntity.toSubActivityModel() = SubActivityModel(
    id = this.id,
    subActivityName = this.subActivityName,
    createdAt = this.createdAt,
    comments = this.comments.split("&"),
    activityId = this.activityId,
    status = SubActivityStatus.getById(this.statusId),
    statusCreatedAt = this.statusCreatedAt,
    evidences = emptyList(),
    productIconUrl = this.productIconUrl,
)
