package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * The app's name and installed version code.
 */
data class ConsultVersionAppRequest(
    @SerializedName("nombre")
    val name: String,
    @SerializedName("version")
    val version: Int,
)
