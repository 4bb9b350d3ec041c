/*
 * Maps stored message rows to ChatMessageModel. The MessageEntity mapper copies columns and
 * derives ownership, the system flag, deletion time and type; the MessageWithFile mapper converts
 * the joined file rows and delegates to it, so both paths share one mapping. The caller supplies
 * the current user id and any link preview, which are not read from the row.
 */
@file:JvmName("ChatMessageModelKt")

package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage

//cast message entitie to general message
fun MessageEntity.toChatMessageModel(
    myUserId: String,
    webSitePropertiesModel: WebSitePropertiesModel? = null,
    filesChatMessageModel: List<FileChatMessageModel> = mutableListOf()
): ChatMessageModel {
    // A null createAt becomes the current time. deletedAt reuses updateAt only for deleted rows:
    // deleted with updateAt 1000 gives 1000, otherwise null. A null or empty sender marks a system
    // message, and an unknown type id falls back to TEXT.
    return ChatMessageModel(
        roomId = roomId,
        serverId = serverId,
        androidId = androidId,
        localId = messageId,
        textOfMessage = textOfMessage,
        transmitterId = whoSentMessageUserId,
        nameTransmitter = nameUserWhoSentMessage,
        createdAt = createAt ?: System.currentTimeMillis(),
        updatedAt = updateAt,
        deletedAt = if (deleted) updateAt else null,
        messageAnsweredId = idOfMessageAnswer,
        forwarded = forwarded,
        statusMessageModel = StatusChatMessage.getByStatusId(statusMessageId),
        filesChatMessageModel = filesChatMessageModel,
        itsMe = whoSentMessageUserId == myUserId,
        messageOfSystem = whoSentMessageUserId.isNullOrEmpty(),
        deleted = deleted,
        timeZone = timeZone,
        webSitePropertiesModel = webSitePropertiesModel,
        chatMessageType = ChatMessageType.getById(typeMessageId) ?: ChatMessageType.TEXT
    )
}

/**
 * Files are converted one by one in list order before delegating.
 */
fun MessageWithFile.toChatMessageModel(
    myUserId: String,
    webSitePropertiesModel: WebSitePropertiesModel? = null
): ChatMessageModel = message.toChatMessageModel(
    myUserId = myUserId,
    filesChatMessageModel = files.map { it.toFileChatMessageModel() },
    webSitePropertiesModel = webSitePropertiesModel
)
