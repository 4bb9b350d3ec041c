/*
 * Sends a chat request over the web socket and suspends until the locally stored copy of that
 * request reports an outcome. The request is first inserted into the local repository, and the id
 * it returns is what the wait targets. The request is then sent and awaited with a time limit. The
 * outcome becomes a sealed result: success only for a SUCCESS status, a timeout when the wait runs
 * out, and an error otherwise.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import com.global.imac.libdata360.data.local.room.repositories.chat.room.ChatRequestedLocalRepository
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toChatRequestEntity
import com.global.imac.libdata360.data.socket.chat.requests.room.DataChatForSocketCommonRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException

class SendRequestAdminSocketChatUseCase(
    val chatRequestedLocalRepository: ChatRequestedLocalRepository,
) {

    suspend operator fun invoke(
        request: DataChatForSocketCommonRequest
    ): ChatRequestResult {

        // Stored before sending, so the id to wait on exists by the time the socket message goes
        // out; the non-null assertion throws if insert returns null.
        val requestEntity = chatRequestedLocalRepository.insert(request.toChatRequestEntity())!!

        sendBySocket(request)

        // One result per request: the instance is shared, so each call completes its own.
        val deferred = CompletableDeferred<ChatRequestResult>()
        awaitResponse(requestEntity.id, deferred)

        return deferred.await()
    }

    private fun sendBySocket(
        request: DataChatForSocketCommonRequest
    ) {
        LibData360Provider.provideSocketChatManager().webSocket.sendJson(request)
    }

    /**
     * Turns timeouts and other Exception failures into a completed result rather than a thrown
     * exception, so invoke receives a ChatRequestResult in each caught case.
     */
    private suspend fun awaitResponse(requestId: String, deferred: CompletableDeferred<ChatRequestResult>) {
        try {

            val response = chatRequestedLocalRepository.awaitRequestDone(
                requestId,
                1500L
            )

            // Only a request the server carried out is a success; a refused one is an error.
            val status = StatusRequestChatSocketEnum.getByName(response?.status)
            deferred.complete(
                if (status == StatusRequestChatSocketEnum.SUCCESS) ChatRequestResult.Success(status)
                else ChatRequestResult.Error("The server refused the request (${status.name})")
            )

        } catch (e: TimeoutCancellationException) {
            // A failure while recording TIME_OUT is swallowed, so the caller still receives
            // TimeOut.
            runCatching {
                chatRequestedLocalRepository.updateStatusRequest(
                    requestId,
                    StatusRequestChatSocketEnum.TIME_OUT
                )
            }

            deferred.complete(ChatRequestResult.TimeOut("Time out."))
        } catch (ex: Exception) {
            deferred.complete(ChatRequestResult.Error(ex.message.toString()))
        }
    }

    sealed class ChatRequestResult {
        data class Success(val statusRequest: StatusRequestChatSocketEnum) : ChatRequestResult()
        data class Error(val error: String) : ChatRequestResult()
        data class TimeOut(val message: String) : ChatRequestResult()

        /**
         * Error and TimeOut count as failures; errorFailure gives their text, and null for
         * Success.
         */
        val isFailure: Boolean get() = this !is Success
        val errorFailure: String?
            get() = when (this) {
                is Error -> error
                is TimeOut -> message
                is Success -> null
            }
    }
}
