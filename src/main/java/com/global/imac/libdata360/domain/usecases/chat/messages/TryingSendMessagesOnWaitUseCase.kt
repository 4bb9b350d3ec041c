/*
 * Checks for an internet connection, then loads the locally stored messages whose status is WAIT
 * and reports the outcome as a Result. A null or empty list gives NotExistMessages, and a
 * non-empty list gives EnvoysAll.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import android.content.Context
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.utils.PhoneUtils

internal class TryingSendMessagesOnWaitUseCase(
    private val context: Context,
    private val chatMessageLocalRepository: ChatMessageLocalRepository
) {
    sealed class Result {
        data class SentSome(val messageNotSend: List<ChatMessageModel>) : Result()
        class WithoutInternet : Result()
        class EnvoysAll : Result()
        class NotExistMessages : Result()
        data class Error(val message: String) : Result()
    }

    suspend operator fun invoke(): Result {
        if (!PhoneUtils.hasInternet(context)) {
            return Result.WithoutInternet()
        }

        // runCatching turns a repository exception into an Error result. When the exception has no
        // message, the Error text is the string "null".
        val chatMessagesResponse = runCatching {
            chatMessageLocalRepository.getMessagesByStatusId(StatusChatMessage.WAIT)
        }

        // fold is inline, so each return in these lambdas returns from invoke itself.
        chatMessagesResponse.fold(
            onFailure = {
                return Result.Error(it.message.toString())
            },
            onSuccess = { chatMessages ->
                if (chatMessages.isNullOrEmpty()) {
                    return Result.NotExistMessages()
                }
                return Result.EnvoysAll()
            }
        )
    }
}
