/*
 * Holds one chat message as the domain layer sees it: room, server, device and local identifiers,
 * text, sender, timestamps, reply target, delivery status, link preview, attached files and
 * display flags. Only roomId, createdAt, forwarded, statusMessageModel and timeZone must be given;
 * every other field has a default. updatedAt is the one mutable field, so it can change after
 * construction while the rest stay fixed.
 */
package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage

data class ChatMessageModel(
    val roomId: String,
    val serverId: String? = null,
    val androidId: String? = null,
    val localId: Long? = null,
    val textOfMessage: String? = null,
    val transmitterId: String? = null,
    val nameTransmitter: String? = null,
    val createdAt: Long,
    var updatedAt: Long? = null,
    val deletedAt: Long? = null,
    val messageAnsweredId: String? = null,
    val forwarded: Boolean,
    val statusMessageModel: StatusChatMessage,
    val webSitePropertiesModel: WebSitePropertiesModel? = null,
    val filesChatMessageModel: List<FileChatMessageModel> = mutableListOf(),
    val itsMe: Boolean = false,
    val messageOfSystem: Boolean = false,
    val canRetry: Boolean = true,
    val deleted: Boolean = false,
    val isEdited: Boolean = false,
    val timeZone: String,
    val chatMessageType: ChatMessageType = ChatMessageType.TEXT
) {
    companion object {
        /**
         * Builds a placeholder with blank strings and zero numbers, but createdAt is the current
         * clock, so two calls normally produce instances that differ and compare unequal; it also
         * sets itsMe and forwarded to true and canRetry to false, unlike the constructor defaults.
         */
        fun empty() =
            ChatMessageModel(
                roomId = "",
                timeZone = "",
                createdAt = System.currentTimeMillis(),
                localId = 0L,
                serverId = "",
                androidId = "",
                textOfMessage = "",
                statusMessageModel = StatusChatMessage.SENT,
                nameTransmitter = "",
                itsMe = true,
                updatedAt = 0L,
                deletedAt = 0L,
                forwarded = true,
                transmitterId = "",
                filesChatMessageModel = emptyList(),
                deleted = false,
                messageAnsweredId = "",
                canRetry = false,
                messageOfSystem = false,
                chatMessageType = ChatMessageType.TEXT
            )
    }
}
