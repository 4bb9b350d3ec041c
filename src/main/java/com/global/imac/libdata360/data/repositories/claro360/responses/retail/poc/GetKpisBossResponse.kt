/*
 * Holds the supervisor KPI summary that Gson fills from JSON, with counts as Int and progress
 * values as Double.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class GetKpisBossResponse(
    @SerializedName("total_colaboradores")
    val totalCollaborators: Int? = null,
    @SerializedName("colaboradores_jornada")
    val collaboratorsInWorkingDay: Int? = null,
    @SerializedName("total_tareas")
    val totalTasks: Int? = null,
    @SerializedName("tareas_asignadas")
    val assignedTasks: Int? = null,
    @SerializedName("tareas_no_asignadas")
    val unassignedTasks: Int? = null,
    @SerializedName("avance_total")
    val totalProgress: Double? = null,
    @SerializedName("avance_p1")
    val priority1Progress: Double? = null,
    @SerializedName("avance_p2")
    val priority2Progress: Double? = null,
    @SerializedName("avance_p3")
    val priority3Progress: Double? = null,
    @SerializedName("avance_p4")
    val priority4Progress: Double? = null,
    @SerializedName("actividades_aprobadas")
    val approvedActivities: Int? = null,
    @SerializedName("actividades_rechazadas")
    val rejectedActivities: Int? = null,
    @SerializedName("colaboradores_asignaciones")
    val collaboratorsWithAssignments: Int? = null,
    @SerializedName("colaboradores_libres")
    val freeCollaborators: Int? = null,
    @SerializedName("tareas_finalizadas")
    val finishedTask: Int? = null,
    @SerializedName("tareas_progreso")
    val progressTask: Int? = null,
)
