/*
 * Maps three chat message sources (a domain model, a server message response and a socket
 * last-message response) into the MessageEntity row stored locally. Each extension function builds
 * one MessageEntity and touches no shared state, so they can be called in any order. Server flags
 * arrive as strings, so "1" and "0" become booleans, and server date and time pairs become
 * millisecond timestamps through DateUtils. Missing types and statuses fall back to defaults, and
 * both response mappers record the device's default time zone id.
 */
@file:JvmName("MessageEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.message

import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.LastMessageResponse
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator

import java.util.TimeZone

/**
 * The caller supplies socketId, which the model does not carry. automatic is fixed to "0", and the
 * sender email is an empty string when not passed.
 */
fun ChatMessageModel.toMessageEntity(
    socketId: String,
    emailThatSendMessage: String = ""
) = MessageEntity(
    textOfMessage = textOfMessage,
    whoSentMessageUserId = transmitterId,
    androidId = androidId,
    nameUserWhoSentMessage = nameTransmitter,
    statusMessageId = statusMessageModel.statusId,
    serverId = serverId,
    roomId = roomId,
    typeMessageName = chatMessageType.typeName,
    typeMessageId = chatMessageType.typeId,
    createAt = createdAt,
    updateAt = updatedAt,
    forwarded = forwarded,
    socketId = socketId,
    automatic = "0",
    emailWhoSentMessage = emailThatSendMessage,
    idOfMessageAnswer = messageAnsweredId,
    deleted = deleted,
    timeZone = timeZone
)


fun MessageResponse.toMessageEntity(): MessageEntity {

    // A blank sender id marks a system message and wins over any type id, so a sender of "" with a
    // type id set still yields SYSTEM. Otherwise an absent or unknown type id falls back to TEXT.
    val type = when {
        id360WhoSentMessage.isNullOrEmpty() -> ChatMessageType.SYSTEM
        idTypeMessage.isNullOrEmpty() -> ChatMessageType.TEXT
        else -> ChatMessageType.getById(idTypeMessage!!) ?: ChatMessageType.TEXT
    }

    // Responses without a status are stored as read.
    val statusId = statusMessageId ?: StatusChatMessage.READ.statusId
    // System messages get the fixed name "System". Others join the first name and both last names
    // with single spaces. deleted is true only when active equals "0".
    return MessageEntity(
        textOfMessage = textOfMessage,
        whoSentMessageUserId = id360WhoSentMessage,
        androidId = idAndroid,
        nameUserWhoSentMessage = if (id360WhoSentMessage.isNullOrEmpty()) {
            "System"
        } else {
            "$nameUserWhoSentMessage $lastNameWhoSentMessage $lastMotherNameWhoSentMessage"
        },
        typeMessageName = type.typeName,
        typeMessageId = type.typeId,
        statusMessageId = statusId,
        serverId = idMessage,
        automatic = automatic,
        roomId = idRoom.orEmpty(),
        socketId = idSocket,
        createAt = DateUtils.parseServerDateToMillis(
            dateWhoSentMessageInYearMonthDay,
            timeWhoSentMessageInHoursMinutesSeconds
        ),
        updateAt = if (!dateUpdated.isNullOrEmpty() && !timeUpdate.isNullOrEmpty()) {
            // updateAt is set only when both the update date and the update time are non-empty.
            DateUtils.parseServerDateToMillis(dateUpdated, timeUpdate)
        } else {
            null
        },
        forwarded = forwarded.equals("1"),
        idOfMessageAnswer = idOfMessageAnswer,
        deleted = active.equals("0"),
        emailWhoSentMessage = emailWhoSentMessage,
        timeZone = TimeZone.getDefault().id
    )
}

/**
 * A socket last message carries no sender, so it is stored as a "System" message marked delivered
 * in the given room, with a fresh androidId. updateAt repeats the creation timestamp when both
 * date and time exist and is null otherwise. The type id defaults to TEXT's.
 */
fun LastMessageResponse.toMessageEntity(
    roomId: String,
    socketId: String
) = MessageEntity(
    forwarded = forwarded.equals("1"),
    deleted = false,
    typeMessageName = type.orEmpty(),
    typeMessageId = messageTypeId ?: ChatMessageType.TEXT.typeId,
    statusMessageId = StatusChatMessage.DELIVERED.statusId,
    automatic = "0",
    textOfMessage = textOfMessage,
    serverId = id,
    androidId = UniqueIdGenerator.buildUniqueId(),
    nameUserWhoSentMessage = "System",
    createAt = DateUtils.parseServerDateToMillis(dateCreated, timeCreated),
    updateAt = if(dateCreated.isNullOrEmpty() || timeCreated.isNullOrEmpty()) null
        else DateUtils.parseServerDateToMillis(dateCreated, timeCreated),
    roomId = roomId,
    emailWhoSentMessage = null, // System
    whoSentMessageUserId = null, // System
    socketId = socketId,
    idOfMessageAnswer = null,
    timeZone = TimeZone.getDefault().id
)
