package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only type name, type id, status id, room id and time zone must be given; messageId stays null
 * unless set, so Room assigns it on insert, and new messages default to active, not forwarded or
 * deleted. androidId and serverId are each unique, and nulls do not clash.
 */
@Entity(
    tableName = "messages",
    indices = [
        Index(value = ["android_id"], unique = true),
        Index(value = ["server_id"], unique = true),
        Index(value = ["create_at", "room_id", "message_id"])
    ]
)
data class MessageEntity (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "message_id")
    val messageId: Long? = null,
    @ColumnInfo(name = "type_message")
    var typeMessageName: String,
    @ColumnInfo(name = "type_message_id")
    var typeMessageId: String,
    @ColumnInfo(name = "status_message_id")
    var statusMessageId: String,
    @ColumnInfo(name = "text_of_message")
    var textOfMessage: String? = null,
    @ColumnInfo(name = "who_sent_message_user_id")
    var whoSentMessageUserId: String? = null,
    @ColumnInfo(name = "android_id")
    var androidId: String? = null,
    @ColumnInfo(name = "name_user_who_sent_message")
    var nameUserWhoSentMessage: String? = null,
    @ColumnInfo(name = "email_who_sent_message")
    var emailWhoSentMessage: String? = null,
    @ColumnInfo(name = "server_id")
    var serverId: String? = null,
    var automatic: String? = null,
    @ColumnInfo(name = "room_id")
    var roomId: String,
    @ColumnInfo(name = "socket_id")
    var socketId: String? = null,
    @ColumnInfo(name = "create_at")
    var createAt: Long? = null,
    @ColumnInfo(name = "update_at")
    var updateAt: Long? = null,
    var forwarded: Boolean = false,
    @ColumnInfo(name = "id_of_message_answer")
    var idOfMessageAnswer: String? = null,
    var deleted: Boolean = false,
    var active: Boolean = true,
    @ColumnInfo(name = "time_zone")
    var timeZone: String
)
