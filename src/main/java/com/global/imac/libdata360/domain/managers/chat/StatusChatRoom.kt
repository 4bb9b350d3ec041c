package com.global.imac.libdata360.domain.managers.chat

/**
 * Message states of a room that the chat socket reports in a PetitionCommute event; code is the
 * value of "peticion__conmutador".
 */
enum class StatusChatRoom(val code: Int) {
    MessageSend(1),
    MessageReceived(2),
    MessageRead(3),
    MessageReceivedAndRead(4)
}
