/*
 * Copies a group icon URL from a socket room response to the room, in a launched coroutine; it
 * does nothing when the room, group or URL is null.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.updateRoomIcon(
    socketRoomResponse: SocketRoomResponse,
    socketChatManager: SocketChatManager
) {
    launch {
        socketRoomResponse.roomResponse?.group?.iconUrl?.let {
            socketChatManager.serverChatManager.updateRoomIcon(
                roomId = checkNotNull(socketRoomResponse.roomResponse?.id),
                newIconUrl = it
            )
        }
    }
}
