/*
 * Holds one collaborator record that Gson fills from the JSON keys named in the annotations.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null, the working-day flag included.
 */
data class GetAllCollaboratorsResponse(
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("nombre")
    val firstName: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val middleName: String? = null,
    @SerializedName("num_nomina")
    val payrollNumber: Long? = null,
    @SerializedName("en_jornada")
    val isInWorkingDay: Boolean? = null,
)
