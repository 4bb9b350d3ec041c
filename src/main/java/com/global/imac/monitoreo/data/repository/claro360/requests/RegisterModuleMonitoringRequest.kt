/*
 * Request body that links an account to the monitoring module. Every field defaults to null, so
 * callers set only the values they have.
 */
package com.global.imac.monitoreo.data.repository.claro360.requests

import com.google.gson.annotations.SerializedName

data class RegisterModuleMonitoringRequest(
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("id_code")
    val codeId: String? = null,
    @SerializedName("puesto")
    val workstation: String? = null,
    @SerializedName("num_empleado")
    val employmentNumber: String? = null
)
