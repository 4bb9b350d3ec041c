/*
 * Implements WorkingDay over two POC working-day use cases. changeStatus maps a requested
 * WorkingDayStatus onto a start or finish call, and getStatus reads the current status. Both
 * return the use cases' Status values as is, so outcomes reach callers as Status values and are
 * not wrapped or translated here.
 */
package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDay
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.ChangeStatusPocWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.GetStatusPocWorkingDayUseCase

class WorkingDayPocManager(
    private val changeStatusPocWorkingDayUseCase: ChangeStatusPocWorkingDayUseCase,
    private val getStatusPocWorkingDayUseCase: GetStatusPocWorkingDayUseCase,
) : WorkingDay {

    override suspend fun registerActivities(activities: List<String>): Status<Unit> {
        throw Exception("registerActivities not yet implemented")
    }

    override suspend fun removeActivity(activityId: Int): Status<Unit> {
        throw Exception("removeActivity not yet implemented")
    }

    /**
     * latitude and longitude are not forwarded, so neither use case receives a location.
     */
    override suspend fun changeStatus(
        workingDayStatus: WorkingDayStatus,
        latitude: String,
        longitude: String,
    ): Status<WorkingDayStatus> {
        // Any status other than Started or Finished returns Status.Error instead of throwing, so
        // callers must check the returned Status to detect an unsupported request.
        return when (workingDayStatus) {
            WorkingDayStatus.Started -> changeStatusPocWorkingDayUseCase.start()
            WorkingDayStatus.Finished -> changeStatusPocWorkingDayUseCase.finish()
            else -> Status.Error("The Status is not support")
        }
    }

    override suspend fun getCurrentActivities(): Status<List<ActivityWorkingDayModel?>> {
        throw Exception("getCurrentActivities not yet implemented")
    }

    /**
     * remote is passed straight through, and the use case decides whether to read locally or from
     * the server.
     */
    override suspend fun getStatus(remote: Boolean): Status<StatusWorkingDayModel> =
        getStatusPocWorkingDayUseCase.invoke(remote)

    override suspend fun synchronizedStatus(): Status<Unit> {
        throw Exception("synchronizedStatus not yet implemented")
    }

    override suspend fun sendMonitoring(
        latitude: String,
        longitude: String,
    ): Status<Unit> {
        throw Exception("sendMonitoring not yet implemented")
    }

    override suspend fun processDelayedAccessRequest(
        incidentId: String,
        approved: Boolean,
    ): Status<Unit> {
        throw Exception("processDelayedAccessRequest not yet implemented")
    }
}
