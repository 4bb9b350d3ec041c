package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the POC working day of an agent.
 */
data class GetStatusWorkingDayPocRequest(
    @SerializedName("id_agente")
    val idAgent: Long
)
