/*
 * Maps a room-level status event to a message status and applies it to the room's unread messages
 * through the socket manager's server chat manager. The work runs in a coroutine launched on the
 * receiver scope, so the caller returns before the update finishes. Each branch makes the same
 * call with the same room id and differs only in the status it passes.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.handlePetitionCommute(
    status: StatusChatRoom,
    socketChatManager: SocketChatManager,
    roomId: String
) {
    launch {
        when (status) {
            StatusChatRoom.MessageSend -> {
                val newStatus = StatusChatMessage.SENT
                socketChatManager.serverChatManager.updateStatusAllMessageUnRead(
                    statusChatMessage = newStatus,
                    roomId = roomId
                )
            }

            StatusChatRoom.MessageReceived -> {
                val newStatus = StatusChatMessage.DELIVERED
                socketChatManager.serverChatManager.updateStatusAllMessageUnRead(
                    statusChatMessage = newStatus,
                    roomId = roomId
                )
            }

            StatusChatRoom.MessageRead -> {
                val newStatus = StatusChatMessage.READ
                socketChatManager.serverChatManager.updateStatusAllMessageUnRead(
                    statusChatMessage = newStatus,
                    roomId = roomId
                )
            }

            // A combined received-and-read event resolves to READ, the same as MessageRead, so no
            // DELIVERED status is applied first.
            StatusChatRoom.MessageReceivedAndRead -> {
                val newStatus = StatusChatMessage.READ
                socketChatManager.serverChatManager.updateStatusAllMessageUnRead(
                    statusChatMessage = newStatus,
                    roomId = roomId
                )
            }
        }
    }
}
