/*
 * Gets the working-day status either from the server or from a local store. The server path saves
 * the answer locally, tagged with the id from Datastore360, and the local path calls the server
 * when nothing is stored and internet is allowed. Both methods catch any Exception and return it
 * as an Error, so callers only check Success or Error.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.workingday.entities.toStatusWorkingDayEntity
import com.global.imac.libdata360.data.local.room.workingday.repositories.StatusWorkingDayLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetStatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.toStatusWorkingDayModel

class GetStatusWorkingDayStatusUseCase(
    private val workingDayRepository: WorkingDayRepository,
    private val statusWorkingDayLocalRepository: StatusWorkingDayLocalRepository
) {

    sealed class Status {
        data class Success(val statusWorkingDayModel: StatusWorkingDayModel): Status()
        data class Error(val message: String): Status()
    }

    /**
     * The server reply becomes a model and then an entity, and it is inserted before Success is
     * returned. If the insert throws, the call returns Error even though the server answered.
     */
    suspend fun getRemote(getStatusWorkingDayRequest: GetStatusWorkingDayRequest): Status {
        return try {
            val serverStatusWorkingDay = workingDayRepository.getStatusWorkingDay(getStatusWorkingDayRequest)
            val dtoStatusWorkingDayModel = serverStatusWorkingDay.toStatusWorkingDayModel()
            val statusWorkingDayEntity = dtoStatusWorkingDayModel.toStatusWorkingDayEntity(Datastore360.getId360())
            statusWorkingDayLocalRepository.insert(statusWorkingDayEntity)
            Status.Success(dtoStatusWorkingDayModel)
        } catch (exception: Exception) {
            // If the exception message is null, toString() turns it into the text "null".
            Status.Error(exception.message.toString())
        }
    }

    /**
     * If internet is false, the server is never called. A missing entity then ends as Error.
     */
    suspend fun getLocal(internet: Boolean = true): Status {
        return try {
            val statusWorkingDayEntity = statusWorkingDayLocalRepository.getStatus()

            // Nothing stored locally: fetch from the server so it gets cached
            if (statusWorkingDayEntity == null && internet){
                // The result of getRemote is returned as it is, so its Error passes straight to
                // the caller.
                return getRemote(
                    getStatusWorkingDayRequest = GetStatusWorkingDayRequest(
                        id360User = Datastore360.getId360()
                    )
                )
            }

            // This is reached when an entity exists, or when none exists and internet is false.
            return if (statusWorkingDayEntity == null) {
                Status.Error("No existe una jornada laboral")
            } else {
                Status.Success(statusWorkingDayEntity.toStatusWorkingDayModel())
            }
        } catch (exception: Exception) {
            Status.Error(exception.message.toString())
        }
    }
}
