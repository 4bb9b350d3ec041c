package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the activities of one day that no collaborator has yet.
 */
data class GetActivitiesWithoutAssigningRequest(
    @SerializedName("id_encargado")
    val idMgr: String,
    @SerializedName("fecha")
    val date: String
)
