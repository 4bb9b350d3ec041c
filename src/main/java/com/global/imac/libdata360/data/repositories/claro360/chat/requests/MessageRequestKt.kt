/*
 * Converts a domain ChatMessageModel into the MessageRequest sent to the chat service. The caller
 * supplies the session and socket IDs and, for groups, the name and image. The request carries the
 * message's creation date, time and zone instead of the construction-time defaults. @file:JvmName
 * makes Java callers reach it as MessageRequestKt.toMessageRequest(model, ...).
 */
@file:JvmName("MessageRequestKt")

package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.global.imac.libdata360.core.extensions.millisToDateYearMonthDay
import com.global.imac.libdata360.core.extensions.millisToTimeHourMinuteSecond
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType

/**
 * Builds the request sent to the chat service for this message.
 *
 * A room without a group name is sent as private, otherwise as a group.
 */
fun ChatMessageModel.toMessageRequest(
    sessionId: String,
    socketId: String,
    nameOfGroup: String? = null,
    urlProfileGroup: String? = null
): MessageRequest {

    // This flag picks both the body and the extension from the first attached file. An audio
    // message with an empty file list therefore throws IndexOutOfBoundsException.
    val isRecordAudio: Boolean = this.chatMessageType == ChatMessageType.RECORD_AUDIO

    // A null transmitterId or nameTransmitter throws NullPointerException here. platform,
    // requestToCommutator and projectOfThisCommuteId keep their defaults. When there are no files,
    // fileMessage is sent as null rather than an empty list.
    return MessageRequest(
        id360 = this.transmitterId!!,
        sessionId = sessionId,
        dateMessageWasSentYearMonthDay = this.createdAt.millisToDateYearMonthDay(),
        timeMessageWasSentHourMinuteSecond = this.createdAt.millisToTimeHourMinuteSecond(),
        socketId = socketId,
        roomId = this.roomId,
        forwarded = if (this.forwarded) "1" else "0",
        messageYouAreReplyingId = this.messageAnsweredId,
        bodyMessageText =
            if (isRecordAudio)
                // For an audio recording, send the URL of its file
                this.filesChatMessageModel[0].urlFile
            else
                this.textOfMessage,
        timeZone = this.timeZone,
        userNameSenderMessage = this.nameTransmitter!!,
        androidId = this.androidId,
        nameOfGroup = nameOfGroup,
        urlGroupImage = urlProfileGroup,
        typeOfRoom = if(nameOfGroup.isNullOrEmpty()) "Privada" else "Grupo",
        typeMessageId =
            when (this.chatMessageType) {
                // Calls and locations are reported with the TEXT type ID.
                ChatMessageType.CALL,
                ChatMessageType.LOCATION -> ChatMessageType.TEXT.typeId
                ChatMessageType.LINK_PREVIEW -> {
                    // A link preview with at least one attached file is reported as FILE. With no
                    // files it keeps the LINK_PREVIEW ID.
                    val messageType =
                        if (this.filesChatMessageModel.isNotEmpty()) {
                            ChatMessageType.FILE
                        } else this.chatMessageType
                    messageType.typeId
                }
                // System messages are also reported with the TEXT type ID. Every other type sends
                // its own typeId.
                ChatMessageType.SYSTEM -> ChatMessageType.TEXT.typeId
                else -> this.chatMessageType.typeId
            },
        extensionOfMessage = if(isRecordAudio) this.filesChatMessageModel[0].extension else null,
        fileMessage = this.filesChatMessageModel.map { it.toFileMessageRequest() }.ifEmpty { null },
    )
}
