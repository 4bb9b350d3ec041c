/*
 * Builds a call request from the caller's id360 and user name plus one or more target ids, sends
 * it through the repository, and wraps the reply as a Result. The single-target invoke delegates
 * to the list version with a one-element list. A repository exception becomes Result.Error.
 * Otherwise the meeting credentials are mapped, and the transmitter profile is attached only when
 * it maps without throwing.
 */
package com.global.imac.libdata360.domain.usecases.meeting

import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Claro360Repository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting.Call360Request
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Call360Model
import com.global.imac.libdata360.domain.models.meeting.toMeetingCredentialsModel
import com.global.imac.libdata360.domain.models.user.toProfile360Model

class CreateCall360UseCase(private val claro360Repository: Claro360Repository) {

    suspend operator fun invoke(
        id360: String,
        meUserName: String,
        toId360: String,
    ): Result<Call360Model> {
        return invoke(
            id360 = id360,
            meUserName = meUserName,
            toId360List = listOf(toId360)
        )
    }


    suspend operator fun invoke(
        id360: String,
        meUserName: String,
        toId360List: List<String>,
    ): Result<Call360Model> {

        val call360Request = Call360Request(
            id360 = id360,
            userName = meUserName,
            toId360 = toId360List.map {
                // Each target id becomes its own Id360Request, so an empty list sends a request
                // with no targets.
                Id360Request(id360 = it)
            }
        )

        val response =
            try {
                claro360Repository.createCall360(call360Request = call360Request)
            } catch (e: Exception) {
                // This return leaves invoke itself, not just the try; an exception without a
                // message yields the text "null".
                return Result.Error(message = e.message.toString())
            }

        val meetingCredentialsModel = response.meetingCredentials.toMeetingCredentialsModel()

        // A transmitter profile that fails to map is treated as absent
        val profile360Model = runCatching {
            response.profile360Transmitter?.toProfile360Model()
        }.getOrNull()

        return Result.Success(
            Call360Model(
                meetingCredentials = meetingCredentialsModel,
                sourceProfile360 = profile360Model,
            )
        )
    }
}
