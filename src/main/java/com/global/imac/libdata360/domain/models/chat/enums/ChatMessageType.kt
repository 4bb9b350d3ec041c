package com.global.imac.libdata360.domain.models.chat.enums

/**
 * Message types, by the id the chat service gives them ("id_mensaje_tipo") and the name stored with
 * each message.
 */
enum class ChatMessageType(val typeId: String, val typeName: String) {
    TEXT("1", "Text"),
    FILE("2", "File"),
    SYSTEM("3", "System"),
    RECORD_AUDIO("4", "RecordAudio"),
    CALL("5", "Call"),
    LOCATION("6", "Location"),
    LINK_PREVIEW("7", "LinkPreview");

    companion object {
        /** Null when no type has that id. */
        fun getById(typeId: String): ChatMessageType? = entries.firstOrNull { it.typeId == typeId }
    }
}
