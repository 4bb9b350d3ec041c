/*
 * Holds one locally stored evidence for a sub-activity, with its URL or file URI, comment, error,
 * person-detection result, status and timestamps.
 */
package com.global.imac.libdata360.domain.models.work.poc

import android.net.Uri
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

/**
 * Only url, fileUri, error and updateAt may be null.
 */
data class ActivityEvidenceLocalModel(
    val localId: Long,
    val subActivityId: Long,
    val url: String?,
    val fileUri: Uri?,
    val comment: String,
    val error: String?,
    val existPerson: Boolean,
    val percentageIA: Double,
    val status: EvidenceStatus,
    val createAt: Long,
    val updateAt: Long?
)
