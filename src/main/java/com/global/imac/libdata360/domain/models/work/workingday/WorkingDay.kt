package com.global.imac.libdata360.domain.models.work.workingday

/**
 * A working day that can be started, paused, resumed and finished, with its activities,
 * monitoring and delayed-access requests. Implemented by WorkingDayManager (generic working day)
 * and WorkingDayPocManager (retail POC working day).
 */
interface WorkingDay {
    suspend fun changeStatus(workingDayStatus: WorkingDayStatus, latitude: String, longitude: String): Status<WorkingDayStatus>
    suspend fun getCurrentActivities(): Status<List<ActivityWorkingDayModel?>>
    suspend fun getStatus(remote: Boolean): Status<StatusWorkingDayModel>
    suspend fun registerActivities(activities: List<String>): Status<Unit>
    suspend fun removeActivity(activityId: Int): Status<Unit>
    suspend fun sendMonitoring(latitude: String, longitude: String): Status<Unit>
    suspend fun processDelayedAccessRequest(incidentId: String, approved: Boolean): Status<Unit>
    suspend fun synchronizedStatus(): Status<Unit>
}
