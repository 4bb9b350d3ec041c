package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.EvidenceResponse
import com.google.gson.annotations.SerializedName

/**
 * Model for a socket response with the IA result on the evidence of a sub activity
 *
 * @property subActivityId sub activity identification
 * @property evidence evaluated evidence: its new status (id) and IA percentage
 */
data class ChangeSubActivityEvidenceStatusResponse(
    @SerializedName("id_subactividad")
    val subActivityId: Long? = null,
    @SerializedName("evidencia")
    val evidence: EvidenceResponse? = null
)
