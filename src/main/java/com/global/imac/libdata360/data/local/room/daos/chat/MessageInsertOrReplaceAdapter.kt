/*
 * Writes one MessageEntity into the messages table with INSERT OR REPLACE. When the new row
 * conflicts with an existing one on a unique or primary key constraint, SQLite deletes the old row
 * and inserts this one. The stored message then takes every column from the entity, and absent
 * optional fields overwrite earlier values with NULL. createQuery and bind share the same
 * twenty-column layout, so a change to one must be mirrored in the other.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
        "NAME_SHADOWING", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class MessageInsertOrReplaceAdapter internal constructor() : EntityInsertAdapter<MessageEntity>() {
    /**
     * The column list and its order are the same as in the insert-or-ignore statement; only the
     * conflict clause differs. Both adapters' bind methods therefore use identical positions.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        // With messageId null, position 1 receives NULL, so the replace rule has no message id of
        // its own to match on for this row.
        val _tmpMessageId: Long? = entity.messageId
        if (_tmpMessageId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpMessageId)
        }
        // These three text columns, together with room_id at 12 and time_zone at 20, are bound
        // directly and cannot receive NULL from this method.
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
        // room_id is the only required column between the optional sender fields and socket_id, so
        // it has no null branch.
        statement.bindText(12, entity.roomId)
        val _tmpSocketId: String? = entity.socketId
        if (_tmpSocketId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpSocketId)
        }
        // create_at and update_at are stored as longs. A missing timestamp becomes NULL rather
        // than 0, so the replaced row does not gain a fabricated time.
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
        // Boolean flags are stored as integers: forwarded = false binds 0 at position 16.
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
        // Position 20 closes the twenty placeholders in the query above.
        statement.bindText(20, entity.timeZone)
    }
}
