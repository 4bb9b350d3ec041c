/*
 * Writes one MessageEntity into the messages table with INSERT OR IGNORE, so a row that would
 * break a uniqueness or key constraint is skipped without raising an error. createQuery supplies
 * the SQL with twenty positional placeholders, and bind fills them for a single entity. The column
 * order in the query and the indexes used in bind must therefore stay in step. Nullable properties
 * become SQL NULL, booleans become 1 or 0, the message id and timestamps are bound as longs, and
 * everything else is bound as text.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
        "NAME_SHADOWING", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class MessageInsertOrIgnoreAdapter internal constructor() : EntityInsertAdapter<MessageEntity>() {
    /**
     * Placeholders are numbered from 1 in the order of the column list, so message_id is parameter
     * 1 and time_zone is parameter 20. Adding or moving a column means renumbering every later
     * bind call, or values land in the wrong columns.
     */
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        // Every nullable property follows this pattern: null binds SQL NULL at its position,
        // otherwise the value itself is bound. Either way, each of the twenty positions is set on
        // every call.
        val _tmpMessageId: Long? = entity.messageId
        if (_tmpMessageId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpMessageId)
        }
        // typeMessageName, typeMessageId and statusMessageId are bound as text with no null check,
        // as roomId and timeZone are later, so these properties must hold non-null strings.
        statement.bindText(2, entity.typeMessageName)
        statement.bindText(3, entity.typeMessageId)
        statement.bindText(4, entity.statusMessageId)
        val _tmpTextOfMessage: String? = entity.textOfMessage
        if (_tmpTextOfMessage == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpTextOfMessage)
        }
        val _tmpWhoSentMessageUserId: String? = entity.whoSentMessageUserId
        if (_tmpWhoSentMessageUserId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpWhoSentMessageUserId)
        }
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpAndroidId)
        }
        val _tmpNameUserWhoSentMessage: String? = entity.nameUserWhoSentMessage
        if (_tmpNameUserWhoSentMessage == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpNameUserWhoSentMessage)
        }
        val _tmpEmailWhoSentMessage: String? = entity.emailWhoSentMessage
        if (_tmpEmailWhoSentMessage == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpEmailWhoSentMessage)
        }
        val _tmpServerId: String? = entity.serverId
        if (_tmpServerId == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpServerId)
        }
        val _tmpAutomatic: String? = entity.automatic
        if (_tmpAutomatic == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpAutomatic)
        }
        statement.bindText(12, entity.roomId)
        val _tmpSocketId: String? = entity.socketId
        if (_tmpSocketId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpSocketId)
        }
        val _tmpCreateAt: Long? = entity.createAt
        if (_tmpCreateAt == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpCreateAt)
        }
        val _tmpUpdateAt: Long? = entity.updateAt
        if (_tmpUpdateAt == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpUpdateAt)
        }
        // forwarded = true binds 1 at position 16, and false binds 0. deleted and active follow
        // the same rule at positions 18 and 19.
        val _tmp: Int = if (entity.forwarded) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpIdOfMessageAnswer: String? = entity.idOfMessageAnswer
        if (_tmpIdOfMessageAnswer == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpIdOfMessageAnswer)
        }
        val _tmp_1: Int = if (entity.deleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.active) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        // time_zone fills the twentieth and last placeholder, which completes the binding for this
        // entity.
        statement.bindText(20, entity.timeZone)
    }
}
