/*
 * Overwrites the stored message whose message_id equals the entity's id, using UPDATE OR ABORT. If
 * the new values break a constraint, SQLite undoes this statement's changes and reports an error
 * instead of skipping or replacing rows. createQuery sets all twenty columns and adds a
 * twenty-first placeholder for the WHERE clause. bind therefore fills the same twenty positions as
 * the insert adapters and then binds messageId once more at position 21.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
        "NAME_SHADOWING", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class MessageUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<MessageEntity>() {
    /**
     * message_id appears both in SET and in WHERE. Because both take messageId, a matched row
     * keeps its key, for example id 42 is set to 42 where message_id = 42.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `messages` SET `message_id` = ?,`type_message` = ?,`type_message_id` = ?,`status_message_id` = ?,`text_of_message` = ?,`who_sent_message_user_id` = ?,`android_id` = ?,`name_user_who_sent_message` = ?,`email_who_sent_message` = ?,`server_id` = ?,`automatic` = ?,`room_id` = ?,`socket_id` = ?,`create_at` = ?,`update_at` = ?,`forwarded` = ?,`id_of_message_answer` = ?,`deleted` = ?,`active` = ?,`time_zone` = ? WHERE `message_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        // Positions 1 to 20 mirror the SET list in order; position 21 is reserved for the key in
        // the WHERE clause.
        val _tmpMessageId: Long? = entity.messageId
        if (_tmpMessageId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpMessageId)
        }
        // These text values are bound without a null branch, so they always overwrite the stored
        // columns.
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
        // room_id is rewritten on every update, so an entity with a different roomId moves the
        // stored message to that room.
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
        // forwarded, deleted and active are rewritten as 1 or 0 on each update, for example
        // deleted = true binds 1 at position 18.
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
        // Binding time_zone at position 20 ends the SET values; the WHERE parameter still follows.
        statement.bindText(20, entity.timeZone)
        // The key is read again for the WHERE clause. If it is null, the condition message_id =
        // NULL is never true in SQL, so no row is updated.
        val _tmpMessageId_1: Long? = entity.messageId
        if (_tmpMessageId_1 == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, _tmpMessageId_1)
        }
    }
}
