package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the KPIs of a manager (IdEncargado) for one day.
 */
data class GetKpisBossRequest(
    @SerializedName("fecha")
    val Date: String,
    @SerializedName("id_encargado")
    val IdEncargado: String
)
