/*
 * Copies a group name from a socket room response to the room, in a launched coroutine; it does
 * nothing when the room, group or name is null.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.updateRoomName(
    socketRoomResponse: SocketRoomResponse,
    socketChatManager: SocketChatManager
) {
    launch {
        socketRoomResponse.roomResponse?.group?.name?.let {
            socketChatManager.serverChatManager.updateRoomName(
                roomId = checkNotNull(socketRoomResponse.roomResponse?.id),
                newName = it
            )
        }
    }
}
