package com.global.imac.libdata360.domain.managers.chat

/**
 * What happens in a room, as SocketChatManager.roomActions emits it.
 */
sealed class RoomAction {
    data class NewMessage(val roomId: String) : RoomAction()
    data class UserTyping(val roomId: String, val message: String, val id360: String) : RoomAction()
    data class UserRecording(val roomId: String, val message: String, val id360: String) : RoomAction()
}
