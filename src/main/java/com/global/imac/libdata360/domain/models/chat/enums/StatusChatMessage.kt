package com.global.imac.libdata360.domain.models.chat.enums

/**
 * Status of a message, by the id stored in messages.status_message_id and sent by the chat service
 * ("id_estado"). WAIT is a message stored here that the server has not acknowledged yet.
 */
enum class StatusChatMessage(val statusId: String) {
    WAIT("0"),
    SENT("1"),
    DELIVERED("2"),
    READ("3");

    companion object {
        /** An unknown id is taken as SENT: the message came from the server. */
        fun getByStatusId(statusId: String?): StatusChatMessage =
            entries.firstOrNull { it.statusId == statusId } ?: SENT
    }
}
