package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the start and finish calls of the POC working day.
 */
data class ChangeStatusWorkingDayRequest(
    @SerializedName("id_agente")
    val idAgent: String
)
