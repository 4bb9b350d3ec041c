/*
 * Gson reads one activity, with its ids, origin, state, timing and priority, from the
 * Spanish-keyed JSON into this class. Date and time fields stay raw strings, so callers must parse
 * them. Its trace history and child tasks nest as lists of ActivityTraceabilityResponse and
 * SubActivityResponse.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so missing keys stay null and callers must
 * handle null. activityTypeId is a Long here but an Int in ActivitiesFromCollaboratorResponse, so
 * comparing the two needs a conversion.
 */
data class ActivityResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("gestion")
    val gestion: Int? = null,
    @SerializedName("fecha_actividad")
    val dateForStartActivityYearMonthDay: String? = null,
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Long? = null,
    @SerializedName("id_origen_asignacion")
    val assignmentOriginId: Int? = null,
    @SerializedName("origen_asignacion")
    val assignmentOrigin: String? = null,
    @SerializedName("minutos")
    val minutes: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
    @SerializedName("id_estado")
    val stateId: Int? = null,
    @SerializedName("estado")
    val state: String? = null,
    @SerializedName("tiempo_segundos_atencion")
    val attentionTimeSeconds: Int? = null,
    @SerializedName("prioridad")
    val priority: Int? = null,
    @SerializedName("prioridad_origen")
    val originPriority: Int? = null,
    @SerializedName("fecha_estado")
    val stateDate: String?=null,
    @SerializedName("hora_estado")
    val stateTime: String?=null,
    @SerializedName("trazabilidad")
    val traceability: List<ActivityTraceabilityResponse>? = null,
    @SerializedName("subactividades")
    val subActivities: List<SubActivityResponse>? = null
)
