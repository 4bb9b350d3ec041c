package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetKpisBossResponse

/**
 * The KPIs of a manager for one day: collaborators, tasks and progress (percentages) by priority.
 */
data class KpiBossModel(
    val totalCollaborators: Int,
    val collaboratorsInWorkingDay: Int,
    val totalTasks: Int,
    val assignedTasks: Int,
    val unassignedTasks: Int,
    val totalProgress: Double,
    val priority1Progress: Double,
    val priority2Progress: Double,
    val priority3Progress: Double,
    val priority4Progress: Double,
    val approvedActivities: Int,
    val rejectedActivities: Int,
    val collaboratorsWithAssignments: Int,
    val freeCollaborators: Int,
    val finishedTask: Int,
    val progressTask: Int
)

/**
 * Missing values (or a missing response) count as zero.
 */
fun GetKpisBossResponse?.toKpiBossModel() = KpiBossModel(
    totalCollaborators = this?.totalCollaborators ?: 0,
    collaboratorsInWorkingDay = this?.collaboratorsInWorkingDay ?: 0,
    totalTasks = this?.totalTasks ?: 0,
    assignedTasks = this?.assignedTasks ?: 0,
    unassignedTasks = this?.unassignedTasks ?: 0,
    totalProgress = this?.totalProgress ?: 0.0,
    priority1Progress = this?.priority1Progress ?: 0.0,
    priority2Progress = this?.priority2Progress ?: 0.0,
    priority3Progress = this?.priority3Progress ?: 0.0,
    priority4Progress = this?.priority4Progress ?: 0.0,
    approvedActivities = this?.approvedActivities ?: 0,
    rejectedActivities = this?.rejectedActivities ?: 0,
    collaboratorsWithAssignments = this?.collaboratorsWithAssignments ?: 0,
    freeCollaborators = this?.freeCollaborators ?: 0,
    finishedTask = this?.finishedTask ?: 0,
    progressTask = this?.progressTask ?: 0
)
