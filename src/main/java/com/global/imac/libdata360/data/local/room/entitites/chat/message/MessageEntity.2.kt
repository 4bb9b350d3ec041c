package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.LastMessageResponse
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator

import java.util.TimeZone

/**
 * The unique index means each row needs a distinct androidId, and inserting a second row with the
 * same value conflicts with the stored one.
 */
@Entity(
    tableName = "tb_messages",
    indices = [Index(value = ["androidId"], unique = true)]
)
/**
 * A null messageId lets Room assign the key on insert.
 */
data class MessageEntity(

    @PrimaryKey(autoGenerate = true)
    val messageId: Long? = null,

    /** Tipo de mensaje (Text, Image, Video, etc) */
    val messageType: String,

    val messageTypeId: String,
    val statusMessageId: String,
    val textOfMessage: String?,
    val transmitterId: String?,
    val androidId: String,
    val nameTransmitter: String,
    val emailUserWhoSentMessage: String?,
    val server360Id: String,
    val statusServiceId: String?,
    val roomUniqueId: String?,

    /** Identificador del socket (solo si es vía socket) */
    val socketId: String?,

    val createdAt: Long?,
    val updatedAt: Long?,
    val forwarded: Boolean,

    /** Respuesta tipo reply */
    val messageAnsweredId: String?,
    val deleted: Boolean,
    val pendingDownload: Boolean = false,
    val timeZone: String
)

fun ChatMessageModel.toMessageEntity(
    socketId: String,
    emailThatSendMessage: String = ""
) = MessageEntity(
    textOfMessage = textOfMessage,
    transmitterId = transmitterId,
    androidId = androidId,
    nameTransmitter = nameTransmitter,
    statusMessageId = statusMessageModel.statusId,
    server360Id = serverId,
    roomUniqueId = roomId,
    messageType = chatMessageType.typeName,
    messageTypeId = chatMessageType.typeId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    forwarded = forwarded,
    socketId = socketId,
    statusServiceId = "0",
    emailUserWhoSentMessage = emailThatSendMessage,
    messageAnsweredId = messageAnsweredId,
    deleted = deleted,
    timeZone = timeZone
)


fun MessageResponse.toMessageEntity(): MessageEntity {

    // Order matters: a missing sender id makes the message SYSTEM even when a type id is present,
    // and an unknown type id falls back to TEXT.
    val type = when {
        id360WhoSentMessage.isNullOrEmpty() -> ChatMessageType.SYSTEM
        idTypeMessage.isNullOrEmpty() -> ChatMessageType.TEXT
        else -> ChatMessageType.getById(idTypeMessage!!) ?: ChatMessageType.TEXT
    }

    // A missing status is stored as READ.
    val statusId = statusMessageId ?: StatusChatMessage.READ.statusId
    return MessageEntity(
        textOfMessage = textOfMessage,
        transmitterId = id360WhoSentMessage,
        androidId = idAndroid,
        nameTransmitter = if (id360WhoSentMessage.isNullOrEmpty()) {
            "System"
        } else {
            "$nameUserWhoSentMessage $lastNameWhoSentMessage $lastMotherNameWhoSentMessage"
        },
        messageType = type.typeName,
        messageTypeId = type.typeId,
        statusMessageId = statusId,
        server360Id = idMessage,
        statusServiceId = automatic,
        roomUniqueId = idRoom.orEmpty(),
        socketId = idSocket,
        createdAt = DateUtils.parseServerDateToMillis(
            dateWhoSentMessageInYearMonthDay,
            timeWhoSentMessageInHoursMinutesSeconds
        ),
        updatedAt = if (!dateUpdated.isNullOrEmpty() && !timeUpdate.isNullOrEmpty()) {
            // updatedAt is parsed only when both date and time are present.
            DateUtils.parseServerDateToMillis(dateUpdated, timeUpdate)
        } else {
            // A partial or absent update timestamp leaves updatedAt null rather than reusing
            // createdAt.
            null
        },
        forwarded = forwarded.equals("1"),
        messageAnsweredId = idOfMessageAnswer,
        deleted = active.equals("0"),
        emailUserWhoSentMessage = emailWhoSentMessage,
        timeZone = TimeZone.getDefault().id
    )
}

/**
 * Stored as a delivered system message with no sender. A fresh androidId is built on every call,
 * so mapping the same server message twice yields two rows instead of hitting the unique index.
 * When both creation fields are present, updatedAt equals createdAt.
 */
fun LastMessageResponse.toMessageEntity(
    roomId: String,
    socketId: String
) = MessageEntity(
    forwarded = forwarded.equals("1"),
    deleted = false,
    messageType = type.orEmpty(),
    messageTypeId = messageTypeId ?: ChatMessageType.TEXT.typeId,
    statusMessageId = StatusChatMessage.DELIVERED.statusId,
    statusServiceId = "0",
    textOfMessage = textOfMessage,
    server360Id = id,
    androidId = UniqueIdGenerator.buildUniqueId(),
    nameTransmitter = "System",
    createdAt = DateUtils.parseServerDateToMillis(dateCreated, timeCreated),
    updatedAt = if(dateCreated.isNullOrEmpty() || timeCreated.isNullOrEmpty()) null
        else DateUtils.parseServerDateToMillis(dateCreated, timeCreated),
    roomUniqueId = roomId,
    emailUserWhoSentMessage = null, // System
    transmitterId = null, // System
    socketId = socketId,
    messageAnsweredId = null,
    timeZone = TimeZone.getDefault().id
)
