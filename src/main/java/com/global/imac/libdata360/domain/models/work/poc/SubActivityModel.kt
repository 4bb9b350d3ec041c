package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

/**
 * productIconUrl is the only optional field. Every other field must be supplied.
 */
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
