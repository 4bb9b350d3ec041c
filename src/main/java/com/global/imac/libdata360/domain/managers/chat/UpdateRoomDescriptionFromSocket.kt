/*
 * Copies a group description from a socket room response to the room, in a launched coroutine; it
 * does nothing when the room, group or description is null.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.updateRoomDescription(
    socketRoomResponse: SocketRoomResponse,
    socketChatManager: SocketChatManager
) {
    launch {
        socketRoomResponse.roomResponse?.group?.description?.let {
            socketChatManager.serverChatManager.updateRoomDescription(
                roomId = checkNotNull(socketRoomResponse.roomResponse?.id),
                newDescription = it
            )
        }
    }
}
