/*
 * Fetches meeting credentials from the repository and reports them as a MeetingResult, rejecting
 * replies that lack a token or a channel name. The suspend invoke does the work and turns any
 * exception into MeetingResult.Error. The callback overload launches it on the IO dispatcher and
 * hands the result to the callback on Main.
 */
package com.global.imac.libdata360.domain.usecases.meeting

import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.Meeting360Repository
import com.global.imac.libdata360.domain.models.meeting.MeetingCredentialsModel
import com.global.imac.libdata360.domain.models.meeting.toMeetingCredentialsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class RequestMeetingUseCase(val meeting360Repository: Meeting360Repository) : KoinComponent {

    suspend operator fun invoke(): MeetingResult {
        return try {
            val meetingCredentials = meeting360Repository.getMeetingCredentials()
            val meetingToken = meetingCredentials.token
            val channelName = meetingCredentials.channelName
            // A null or an empty value both count as missing; throwing here sends the case into
            // the catch below, so the caller gets this message as an Error.
            if (meetingToken.isNullOrEmpty() || channelName.isNullOrEmpty()) {
                throw Exception("No fue posible obtener credenciales para la llamada")
            }

            MeetingResult.Success(meetingCredentials.toMeetingCredentialsModel())
        } catch (e: Exception) {
            MeetingResult.Error(message = e.message.toString())
        }
    }

    // Runs the request on IO and delivers the result on the main thread
    operator fun invoke(callback: (MeetingResult) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = invoke()

            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    sealed class MeetingResult {
        data class Success(val meetingCredentialsModel: MeetingCredentialsModel) : MeetingResult()
        data class Error(val message: String) : MeetingResult()
    }
}
