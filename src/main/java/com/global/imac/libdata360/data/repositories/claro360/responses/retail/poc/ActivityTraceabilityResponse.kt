/*
 * Holds one traceability entry of an activity as Gson reads it from JSON: the state reached, the
 * raw date and time strings, comments, evidence items and the collaborator's identity.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves its field null.
 */
data class ActivityTraceabilityResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("id_actividad") val activityId: Int? = null,
    @SerializedName("id_estado") val stateId: Int? = null,
    @SerializedName("estado") val state: String? = null,
    @SerializedName("fecha") val date: String? = null,
    @SerializedName("hora") val time: String? = null,
    @SerializedName("comentarios") val comments: String? = null,
    @SerializedName("evidencias") val evidences: List<ActivityEvidenceResponse>? = null,
    @SerializedName("id360") val id360: Long? = null,
    @SerializedName("nombre") val firstName: String? = null,
    @SerializedName("apellido_paterno") val lastName: String? = null,
    @SerializedName("apellido_materno") val middleName: String? = null,
    @SerializedName("num_nomina") val payrollNumber: Long? = null
)
