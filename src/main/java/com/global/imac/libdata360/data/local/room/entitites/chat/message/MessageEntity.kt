package com.global.imac.libdata360.data.local.room.entitites.chat.message

/**
 * Only type name, type id, status id, room id and time zone must be given; messageId stays null
 * unless set, and new messages default to active, not forwarded or deleted.
 */
data class MessageEntity (
    val messageId: Long? = null,
    var typeMessageName: String,
    var typeMessageId: String,
    var statusMessageId: String,
    var textOfMessage: String? = null,
    var whoSentMessageUserId: String? = null,
    var androidId: String? = null,
    var nameUserWhoSentMessage: String? = null,
    var emailWhoSentMessage: String? = null,
    var serverId: String? = null,
    var automatic: String? = null,
    var roomId: String,
    var socketId: String? = null,
    var createAt: Long? = null,
    var updateAt: Long? = null,
    var forwarded: Boolean = false,
    var idOfMessageAnswer: String? = null,
    var deleted: Boolean = false,
    var active: Boolean = true,
    var timeZone: String
)
