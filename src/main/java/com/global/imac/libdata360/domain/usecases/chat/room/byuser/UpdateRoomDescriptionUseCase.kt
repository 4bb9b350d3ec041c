package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomDescriptionRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

/**
 * Asks the server to change the description of a group.
 * The request goes over the chat socket; the local room changes when the server broadcasts the
 * change.
 */
class UpdateRoomDescriptionUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    suspend operator fun invoke(request: UpdateRoomDescriptionRequest): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(request)
}
