/*
 * Exposes the retail POC calls of the remote service as suspend functions. Each method takes an
 * optional request object or id and passes a lambda to safeApiCall, inherited from CallApiImp;
 * that lambda calls the matching PocService method. Each method then returns whatever safeApiCall
 * yields, so any error handling or unwrapping of results happens there, not here. The repository
 * keeps no state besides the injected service and imposes no call order of its own. Queries return
 * a MutableList or a nullable single response, and state-changing operations return a nullable
 * Generic360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DeclineSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesWithoutAssigningRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetAllCollaboratorsWithActivitiesRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetKpisBossRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetStatusWorkingDayPocRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetWeekScheduleRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ProgressSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReassignActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReopenActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesStatusResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesTypesResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesWithoutAssigningResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsWithActivitiesResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetKpisBossResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetStatusWorkingDayPocResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetWeekScheduleResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Extending CallApiImp supplies safeApiCall. The service is the only field and is never
 * reassigned, so one instance can serve every call.
 */
class PocRepository(private val pocService: PocService) : CallApiImp() {

    /**
     * The request is forwarded unchanged, including when it is null, because no method here
     * validates or builds request bodies. Any required fields must be set by the caller.
     */
    suspend fun getWeekSchedule(getWeekScheduleRequest: GetWeekScheduleRequest?) : MutableList<GetWeekScheduleResponse> {
        return safeApiCall { pocService.postGetWeekSchedule(getWeekScheduleRequest) }
    }

    /**
     * This method and getAllCollaboratorsOnline take the same id360 and declare the same element
     * type. They differ only in which service method they call, so callers choose the online
     * variant by calling the other method, not through a filter applied here.
     */
    suspend fun getAllCollaborators(id360: String?) : MutableList<GetAllCollaboratorsResponse> {
        return safeApiCall { pocService.getAllCollaborators(id360) }
    }

    suspend fun getAllCollaboratorsOnline(id360: String?) : MutableList<GetAllCollaboratorsResponse> {
        return safeApiCall { pocService.getAllCollaboratorsOnline(id360) }
    }

    /**
     * Unlike getActivityFromCollaborator below, this takes a by-date request and yields
     * ActivitiesFromCollaboratorResponse items rather than ActivityResponse items.
     */
    suspend fun getActivitiesFromCollaboratorByDate(getActivitiesFromCollaboratorByDateRequest: GetActivitiesFromCollaboratorByDateRequest?) : MutableList<ActivitiesFromCollaboratorResponse> {
        return safeApiCall { pocService.postGetActivitiesFromCollaboratorByDate(getActivitiesFromCollaboratorByDateRequest) }
    }

    suspend fun getActivityFromCollaborator(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest?) : MutableList<ActivityResponse> {
        return safeApiCall { pocService.postGetActivityFromCollaborator(getActivityFromCollaboratorRequest) }
    }

    /**
     * The KPI result is a single nullable object rather than a list, so callers must handle null.
     */
    suspend fun getKpisBoss(getKpisBossRequest: GetKpisBossRequest?) : GetKpisBossResponse? {
        return safeApiCall { pocService.postGetKpisBoss(getKpisBossRequest) }
    }

    suspend fun getAllCollaboratorsWithActivities(getAllCollaboratorsWithActivitiesRequest: GetAllCollaboratorsWithActivitiesRequest?) : MutableList<GetAllCollaboratorsWithActivitiesResponse> {
        return safeApiCall { pocService.postGetAllCollaboratorsWithActivities(getAllCollaboratorsWithActivitiesRequest) }
    }

    /**
     * startActivity, pauseActivity and resumeActivity share ChangeStatusActivityRequest. The
     * transition is chosen only by which method is called, since each one posts to its own service
     * method with the same request body.
     */
    suspend fun startActivity(changeStatusActivityRequest: ChangeStatusActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postStartActivity(changeStatusActivityRequest) }
    }

    suspend fun pauseActivity(changeStatusActivityRequest: ChangeStatusActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postPauseActivity(changeStatusActivityRequest) }
    }

    suspend fun resumeActivity(changeStatusActivityRequest: ChangeStatusActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postResumeActivity(changeStatusActivityRequest) }
    }

    /**
     * This method delegates to postReopen, which uses a different naming pattern from the other
     * service methods.
     */
    suspend fun reopenActivity(reopenActivityRequest: ReopenActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postReopen(reopenActivityRequest) }
    }

    /**
     * This method and assigningActivityWithoutAssigning both take a ReassignActivityRequest. This
     * one goes to postReassignActivity, while the next goes to
     * postAssigningActivityWithoutAssigning, so the same body type feeds two separate operations.
     */
    suspend fun reassignActivity(reassignActivityRequest: ReassignActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postReassignActivity(reassignActivityRequest) }
    }

    suspend fun assigningActivityWithoutAssigning(reassignActivityRequest: ReassignActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postAssigningActivityWithoutAssigning(reassignActivityRequest) }
    }

    /**
     * This method lists the activities whose assignment is handled by
     * assigningActivityWithoutAssigning above.
     */
    suspend fun getActivitiesWithoutAssigning(getActivitiesWithoutAssigningRequest: GetActivitiesWithoutAssigningRequest?) : MutableList<GetActivitiesWithoutAssigningResponse> {
        return safeApiCall { pocService.postGetActivitiesWithoutAssigning(getActivitiesWithoutAssigningRequest) }
    }

    /**
     * Returns a single nullable status object. startWorkingDay and finishWorkingDay below change
     * that state through their own request type.
     */
    suspend fun getStatusWorkingDay(getStatusWorkingDayPocRequest: GetStatusWorkingDayPocRequest?) : GetStatusWorkingDayPocResponse? {
        return safeApiCall { pocService.postGetStatusWorkingDay(getStatusWorkingDayPocRequest) }
    }

    /**
     * getActivitiesStatus and getActivitiesTypes take no arguments, so each result depends only on
     * the service and not on a caller or a date.
     */
    suspend fun getActivitiesStatus() : MutableList<GetActivitiesStatusResponse> {
        return safeApiCall { pocService.getActivitiesStatus() }
    }

    suspend fun getActivitiesTypes() : MutableList<GetActivitiesTypesResponse> {
        return safeApiCall { pocService.getActivitiesTypes() }
    }

    /**
     * startWorkingDay and finishWorkingDay share ChangeStatusWorkingDayRequest and differ only in
     * the service method they call.
     */
    suspend fun startWorkingDay(changeStatusWorkingDayRequest: ChangeStatusWorkingDayRequest?) : Generic360Response? {
        return safeApiCall { pocService.postStartWorkingDay(changeStatusWorkingDayRequest) }
    }

    suspend fun finishWorkingDay(changeStatusWorkingDayRequest: ChangeStatusWorkingDayRequest?) : Generic360Response? {
        return safeApiCall { pocService.postFinishWorkingDay(changeStatusWorkingDayRequest) }
    }

    /**
     * The three sub-activity operations each post to their own service method. Progress and
     * decline have dedicated request types, while approve uses ChangeStatusSubActivityRequest.
     */
    suspend fun progressSubActivity(progressSubActivityRequest: ProgressSubActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postProgressSubActivity(progressSubActivityRequest) }
    }

    suspend fun approveSubActivity(changeStatusSubActivityRequest: ChangeStatusSubActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postApproveSubActivity(changeStatusSubActivityRequest) }
    }

    /**
     * A decline sends a DeclineSubActivityRequest rather than the ChangeStatusSubActivityRequest
     * used by approveSubActivity, so the two request bodies cannot be swapped.
     */
    suspend fun declineSubActivity(declineSubActivityRequest: DeclineSubActivityRequest?) : Generic360Response? {
        return safeApiCall { pocService.postDeclineSubActivity(declineSubActivityRequest) }
    }

}
