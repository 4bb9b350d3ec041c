/*
 * Starts or finishes the current agent's working day through PocRepository. Each method reads the
 * agent id from Datastore360, wraps it in a ChangeStatusWorkingDayRequest and calls the matching
 * repository method. On success it reports the new WorkingDayStatus. Any Exception, including one
 * thrown while reading the id, becomes Status.Error with its message.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday.poc

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

class ChangeStatusPocWorkingDayUseCase(private val pocRepository: PocRepository) {

    suspend fun start(): Status<WorkingDayStatus> {

        return try {
            val idAgente = Datastore360.getId360()

            val request = ChangeStatusWorkingDayRequest(
                idAgent = idAgente
            )

            pocRepository.startWorkingDay(request)

            // The reported state is fixed to Started and is not read from anything the repository
            // returns.
            Status.Success(WorkingDayStatus.Started)
        } catch (e: Exception) {
            Status.Error(e.message.toString())
        }
    }

    suspend fun finish(): Status<WorkingDayStatus> {
        return try {
            val idAgente = Datastore360.getId360()

            val request = ChangeStatusWorkingDayRequest(
                idAgent = idAgente
            )

            pocRepository.finishWorkingDay(request)

            // Likewise fixed to Finished once finishWorkingDay returns without throwing.
            Status.Success(WorkingDayStatus.Finished)
        } catch (e: Exception) {
            Status.Error(e.message.toString())
        }
    }
}
