package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.AppointAsAdministratorChatRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

/**
 * Asks the server to make a participant administrator of a group.
 * The request goes over the chat socket; the local room changes when the server broadcasts the
 * change.
 */
class AppointAsAdministratorChatGroupUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    suspend operator fun invoke(request: AppointAsAdministratorChatRequest): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(request)
}
