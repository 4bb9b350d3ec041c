package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * Request body for progressing a sub-activity, with its evidences attached.
 *
 * @property id360 Collaborator's identifier.
 * @property timezone Device timezone identifier; defaults to the device timezone.
 * @property subActivityId Identifier of the sub-activity being progressed.
 * @property evidences Evidences to attach to the sub-activity.
 */
data class ProgressSubActivityRequest(
    @SerializedName("id360")
    val id360: String,

    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,

    @SerializedName("id_subactividad")
    val subActivityId: Long,

    @SerializedName("evidencias")
    val evidences: List<SubActivityEvidenceRequest>,
)
