package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.RemoveParticipantInGroupRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

/**
 * Asks the server to remove a participant from a group.
 * The request goes over the chat socket; the local room changes when the server broadcasts the
 * change.
 */
class RemoveParticipantToChatGroupUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    suspend operator fun invoke(request: RemoveParticipantInGroupRequest): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(request)
}
