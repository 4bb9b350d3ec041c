/*
 * Gson fills this collaborator record from the annotated JSON keys: the same fields as
 * GetAllCollaboratorsResponse plus a nested activity-type list.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * A missing tipos_actividades key leaves the list null, not empty.
 */
data class GetAllCollaboratorsWithActivitiesResponse(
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
    @SerializedName("tipos_actividades")
    val activityTypes : List<CollaboratorActivityTypeResponse>? = null
)
