package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse

/**
 * Registra en el servidor a cada miembro recibido como participante de su sala.
 */
suspend fun addMembersToRoom(members: List<UserRoomResponse>, socketChatManager: SocketChatManager) {
    for (user in members) {
        // Members are registered one at a time, each call finishing before the next starts; an
        // empty list registers nothing.
        socketChatManager.serverChatManager.addParticipantToRoom(user)
    }
}
