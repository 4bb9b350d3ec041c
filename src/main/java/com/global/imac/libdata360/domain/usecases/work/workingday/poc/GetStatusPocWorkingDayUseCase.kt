/*
 * Fetches the agent's current working-day status from PocRepository and converts it to a
 * StatusWorkingDayModel wrapped in Status. The Datastore360 agent id is passed through
 * toLongOrZero to build the request. When no status payload comes back, the result is a
 * placeholder model marked Without rather than an error. Any Exception becomes Status.Error, with
 * the text "null" when its message is null.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday.poc

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetStatusWorkingDayPocRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetStatusWorkingDayPocResponse
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.toStatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

import java.util.TimeZone

class GetStatusPocWorkingDayUseCase(private val pocRepository: PocRepository) {


    suspend operator fun invoke(sync: Boolean = true): Status<StatusWorkingDayModel> {


        return try {
            val idAgent = Datastore360.getId360()

            val request = GetStatusWorkingDayPocRequest(idAgent.toLongOrZero())

            // A null repository result is replaced with a default response, so the field check
            // below never dereferences null.
            val response: GetStatusWorkingDayPocResponse = pocRepository.getStatusWorkingDay(request) ?: GetStatusWorkingDayPocResponse()

            if (response.statusWorkingDayPocResponse == null) {
                // The placeholder takes the device's default time zone id and fills the other
                // fields with empty strings, 0 and the name "Without".
                Status.Success(
                    StatusWorkingDayModel(
                        dateUpdated = "",
                        dateCreated = "",
                        timezone = TimeZone.getDefault().id,
                        timeUpdated = "",
                        idStatus = WorkingDayStatus.Without.id,
                        "",
                        "",
                        "",
                        0,
                        "Without"
                    )
                )
            } else {

                val statusModel =
                    response.statusWorkingDayPocResponse.toStatusWorkingDayModel()

                Status.Success(statusModel)
            }

        } catch (e: Exception) {
            Status.Error(e.message.toString())
        }
    }
}
