package com.global.imac.libdata360.domain.models.chat.enums

/**
 * State of a group administration request sent over the chat socket, stored by name in
 * chat_request.status.
 */
enum class StatusRequestChatSocketEnum {
    PENDING,
    SUCCESS,
    FAILURE,
    TIME_OUT;

    companion object {
        /** An unknown or null name is taken as FAILURE. */
        fun getByName(name: String?): StatusRequestChatSocketEnum =
            entries.firstOrNull { it.name == name } ?: FAILURE
    }
}
