/*
 * Request body that names a monitoring code by id, by value, or by both. Both fields are nullable.
 */
package com.global.imac.monitoreo.data.repository.claro360.requests

import com.google.gson.annotations.SerializedName

data class MonitoringCodeRequest(
    @SerializedName("id")
    val codeId: String? = null,
    @SerializedName("code")
    val code: String? = null
)
