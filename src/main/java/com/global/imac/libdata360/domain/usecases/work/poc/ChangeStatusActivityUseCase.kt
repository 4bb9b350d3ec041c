/*
 * Sends status changes for POC activities to the server through the repository, then refreshes the
 * collaborator's activities for the current day. invoke picks start, pause or resume from the
 * catalog value. reopenActivity and reassignActivity call the repository directly and then sync.
 * assigningActivity calls the repository but does not sync. Each path catches exceptions and
 * returns them as Result.Error, except a failure in the sync that invoke runs. Every request
 * carries the id360 read from Datastore360.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.icu.util.TimeZone
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReassignActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReopenActivityRequest
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.utils.DateUtils

class ChangeStatusActivityUseCase(private val pocRepository: PocRepository,
                                  private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase){
    /**
     * Success carries no data. Error holds the exception message, or the text "null" when the
     * exception had no message, because toString on a null String? returns "null".
     */
    sealed class Result{
        class Success: Result()
        data class Error(val message: String): Result()
    }

    /**
     * Only Started, Paused and Resumed reach the repository. Any other catalog value returns Error
     * with no server call, but the sync below still runs.
     */
    suspend operator fun invoke(activityId: Long, activityStatusCatalog: ActivityStatusCatalog): Result{
        val id360 = Datastore360.getId360()

        val requestChangeActivity = ChangeStatusActivityRequest(id360, activityId = activityId)

        val result = when(activityStatusCatalog){
            ActivityStatusCatalog.Started ->  start(requestChangeActivity)
            ActivityStatusCatalog.Paused ->  pause(requestChangeActivity)
            ActivityStatusCatalog.Resumed ->  resume(requestChangeActivity)
            else -> Result.Error("It's impossible change status to ${activityStatusCatalog.status}")
        }

        // Activities are synced with the server even when the status change is rejected
        syncActivitiesWithServer()

        return result
    }

    /**
     * The sync runs inside the try. If the reopen succeeds and the sync then throws, the caller
     * receives Error even though the server already reopened the activity.
     */
    suspend fun reopenActivity(activityId: Long, reason: String): Result{
        return try {

            val id360 = Datastore360.getId360()
            val reopenActivityRequest = ReopenActivityRequest(id360, activityId = activityId, reason = reason)

            pocRepository.reopenActivity(reopenActivityRequest)

            syncActivitiesWithServer()

            return Result.Success()
        } catch (ex: Exception){
            Result.Error(ex.message.toString())
        }
    }

    /**
     * Same flow as reopenActivity: a sync failure after a successful reassignment is also returned
     * as Error.
     */
    suspend fun reassignActivity(activityId: Long, destinationId360: Long): Result{
        return try {
            val id360 = Datastore360.getId360()
            val reassignRequest = ReassignActivityRequest(id360, activityId = activityId, destinationId360 = destinationId360)

            pocRepository.reassignActivity(reassignRequest)

            syncActivitiesWithServer()

            return Result.Success()
        } catch (ex: Exception){
            Result.Error(ex.message.toString())
        }
    }

    /**
     * Builds the same ReassignActivityRequest as reassignActivity but calls a different repository
     * method, and it skips the sync, so local activities stay as they were until a later sync.
     */
    suspend fun assigningActivity(activityId: Long, destinationId360: Long): Result{
        return try {
            val id360 = Datastore360.getId360()
            val reassignRequest = ReassignActivityRequest(id360, activityId = activityId, destinationId360 = destinationId360)

            pocRepository.assigningActivityWithoutAssigning(reassignRequest)

            return Result.Success()
        } catch (ex: Exception){
            Result.Error(ex.message.toString())
        }
    }

    /**
     * start, pause and resume share one shape: call the repository with the shared request and map
     * any exception to Error. The sync is left to invoke.
     */
    private suspend fun start(changeStatusActivityRequest: ChangeStatusActivityRequest): Result{
        return try {
            pocRepository.startActivity(changeStatusActivityRequest)

            return Result.Success()
        } catch (ex: Exception){
            return Result.Error(ex.message.toString())
        }
    }

    private suspend fun pause(changeStatusActivityRequest: ChangeStatusActivityRequest): Result{
        return try {
            pocRepository.pauseActivity(changeStatusActivityRequest)

            return Result.Success()
        } catch (ex: Exception){
            return Result.Error(ex.message.toString())
        }
    }

    private suspend fun resume(changeStatusActivityRequest: ChangeStatusActivityRequest): Result{
        return try {
            pocRepository.resumeActivity(changeStatusActivityRequest)

            return Result.Success()
        } catch (ex: Exception){
            return Result.Error(ex.message.toString())
        }
    }

    /**
     * Reads id360 again instead of taking it from the caller. Requests today's activities as a
     * year-month-day date, paired with the device's default time zone id.
     */
    private suspend fun syncActivitiesWithServer(){
        val id360 = Datastore360.getId360()
        val date = DateUtils.getDateCurrentYearMonthDay()
        val tz = TimeZone.getDefault().id

        val request = GetActivitiesFromCollaboratorByDateRequest(
            id360, date, tz, true)

        syncCollaboratorActivitiesWithServerUseCase(request)
    }
}
