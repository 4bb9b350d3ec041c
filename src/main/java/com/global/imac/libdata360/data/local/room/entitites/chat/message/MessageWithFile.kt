package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A message with the files attached to it, joined on message_id.
 */
data class MessageWithFile(
    @Embedded
    val message: MessageEntity,
    @Relation(parentColumn = "message_id", entityColumn = "message_id")
    val files: List<FileMessageEntity>,
)
