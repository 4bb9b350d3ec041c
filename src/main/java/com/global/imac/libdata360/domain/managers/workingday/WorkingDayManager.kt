/*
 * Implements the WorkingDay interface by building a request keyed by the id360 value read from
 * Datastore360, handing it to a use case obtained from Provider, and mapping that use case's own
 * Success or Error result onto the shared Status type. Every method except synchronizedStatus
 * reads id360 first, so Datastore360 must already hold it. Only changeStatus and getStatus write
 * back to Datastore360, and only after a success. The synchronized flag set at construction is
 * consulted only by getStatus when it reads locally.
 */
package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.MonitoringRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RegisterActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RemoveActivityWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RequestDelayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.StatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDay
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.workingday.AddOrRejectedDelaysWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.ChangeStatusWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetStatusWorkingDayStatusUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RegisterActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RemoveActivityWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.SendMonitoringWorkingDayUseCase

/**
 * synchronized defaults to true and is passed unchanged to getLocal in getStatus;
 * synchronizedStatus does not read it.
 */
class WorkingDayManager(val synchronized:Boolean = true) : WorkingDay {


    override suspend fun changeStatus(
        workingDayStatus: WorkingDayStatus,
        latitude: String,
        longitude: String
    ):Status<WorkingDayStatus> {
        val id360:String = Datastore360.getId360()
        val request = StatusWorkingDayRequest(id360, latitude, longitude)
        // Latitude and longitude travel as strings exactly as received.
        return when(val result = Provider.changeStatusWorkingDayUseCase().invoke(workingDayStatus, request)){
            is ChangeStatusWorkingDayUseCase.Status.Success->{
                // The stored status changes only on success, so a failed change leaves the
                // previously saved status in place. The value saved is the requested
                // workingDayStatus, not anything read back from the use case.
                Datastore360.saveStatusWorkingDay(workingDayStatus)
                Status.Success(workingDayStatus)
            }
            is ChangeStatusWorkingDayUseCase.Status.Error->{
                // Only the use case's message is kept; no retry or local fallback happens here.
                Status.Error(result.message)
            }
        }
    }

    override suspend fun getCurrentActivities(): Status<List<ActivityWorkingDayModel>> {
        val id360:String = Datastore360.getId360()
        val request = GetActivitiesWorkingDayRequest(id360)
        return when(val result = Provider.getActivitiesWorkingDayUseCase().invoke(request)){
            is GetActivitiesWorkingDayUseCase.Status.Success->{
                // The activity list from the use case is returned as is, with no filtering or
                // reordering.
                Status.Success(result.activityWorkingDayModelList)
            }
            is GetActivitiesWorkingDayUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }

    override suspend fun getStatus(
        remote: Boolean,
    ):Status<StatusWorkingDayModel> {
        val id360:String = Datastore360.getId360()
        val request = GetStatusWorkingDayRequest(id360)
        val useCase = Provider.getStatusWorkingDayStatusUseCase()
        // With remote true the request built above is sent; with remote false that request is not
        // used and the use case reads locally with this instance's synchronized flag.
        val result = if(remote) useCase.getRemote(request) else useCase.getLocal(synchronized)
        return when(result){
            is GetStatusWorkingDayStatusUseCase.Status.Success->{
                // The idStatus from the model is turned into a WorkingDayStatus through getById
                // and cached, whether the result came from the remote or the local path, so the
                // cache follows the last successful read. The caller still receives the full model
                // rather than the converted status.
                val status = WorkingDayStatus.getById(result.statusWorkingDayModel.idStatus)
                Datastore360.saveStatusWorkingDay(status)
                Status.Success(result.statusWorkingDayModel)
            }
            is GetStatusWorkingDayStatusUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }

    override suspend fun registerActivities(activities: List<String>): Status<Unit> {
        val id360:String = Datastore360.getId360()
        // The activity strings are passed in the order given.
        val request = RegisterActivitiesWorkingDayRequest(id360, activities = activities)
        return when(val result = Provider.registerActivitiesWorkingDayUseCase().invoke(request)){
            is RegisterActivitiesWorkingDayUseCase.Status.Success->{
                // Success() takes no argument because this method's result type is Status<Unit>.
                Status.Success()
            }
            is RegisterActivitiesWorkingDayUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }

    override suspend fun removeActivity(activityId: Int): Status<Unit> {
        val id360:String = Datastore360.getId360()
        // Only the numeric activityId and id360 identify which activity is removed.
        val request = RemoveActivityWorkingDayRequest(id360, activityId = activityId)
        return when(val result = Provider.removeActivityWorkingDayUseCase().invoke(request)){
            is RemoveActivityWorkingDayUseCase.Status.Success->{
                Status.Success()
            }
            is RemoveActivityWorkingDayUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }

    override suspend fun sendMonitoring(latitude: String, longitude: String): Status<Unit> {
        val id360:String = Datastore360.getId360()
        // The coordinates are forwarded as strings without parsing or range checks.
        val request = MonitoringRequest(id360, latitude, longitude)
        return when(val result = Provider.sendMonitoringWorkingDayUseCase().invoke(request)){
            is SendMonitoringWorkingDayUseCase.Status.Success->{
                Status.Success()
            }
            is SendMonitoringWorkingDayUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }

    override suspend fun processDelayedAccessRequest(incidentId: String, approved: Boolean): Status<Unit> {
        val id360:String = Datastore360.getId360()
        // The boolean is encoded as a string for the request, for example approved = true sends
        // "1" and approved = false sends "0".
        val accepted = if(approved) "1" else "0"
        val request = RequestDelayRequest(id360, incidentId, accepted)
        // The same use case and request shape serve both approval and rejection; only the accepted
        // value differs.
        return when(val result = Provider.addOrRejectedDelaysWorkingDayUseCase().invoke(request)){
            is AddOrRejectedDelaysWorkingDayUseCase.Status.Success->{
                Status.Success()
            }
            is AddOrRejectedDelaysWorkingDayUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }

    override suspend fun synchronizedStatus(): Status<Unit> {
        // Unlike getStatus, this always calls getLocal(true) whatever synchronized holds, does not
        // save the status to Datastore360 and drops the model, reporting only success or the error
        // message.
        val useCase = Provider.getStatusWorkingDayStatusUseCase()
        val result = useCase.getLocal(true)
        return when(result){
            is GetStatusWorkingDayStatusUseCase.Status.Success->{
                Status.Success()
            }
            is GetStatusWorkingDayStatusUseCase.Status.Error->{
                Status.Error(result.message)
            }
        }
    }
}
