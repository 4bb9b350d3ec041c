/*
 * Loads pages of chat messages from Room together with the files attached to each message. The
 * paging base class builds a limit/offset query for each requested page and passes it to
 * convertRows. convertRows runs that query as a read-only call and walks its rows twice over one
 * prepared statement. The first walk gathers message ids into a map. The DAO's relationship helper
 * then fills that map with files, and the second walk builds each MessageWithFile from the row
 * plus its file list. The map lives only for one call, so the reset and the file fetch must stay
 * between the two walks.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile

/**
 * The query is the base query that the superclass pages with LIMIT and OFFSET. The tables array is
 * spread into the superclass, which invalidates this source when any of those tables change. The
 * generated DAO supplies the database handle used for reading and the helper that loads files.
 */
class PagingMessagesSource(
    query: RoomRawQuery,
    database: MessageDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<MessageWithFile>(query, db, *tables) {
    /**
     * Kept so convertRows can reach the DAO's internal database and its file relationship loader.
     */
    private val messageDao = database

    /**
     * The superclass calls this with the page query already limited and offset, and the returned
     * list becomes that page's items in row order.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int,
    ): List<MessageWithFile> {


        // The arguments ask for a read-only connection outside a transaction, and the lambda's
        // value becomes the method's result.
        return performSuspending(messageDao.__db, true, false
        ) { _connection ->
            val _stmtAndReleaser = limitOffsetQuery
            // The statement is prepared from the page query's SQL. Its arguments are bound before
            // any step, or the limit and offset placeholders would have no values.
            val _stmt: SQLiteStatement = _connection.prepare(_stmtAndReleaser.sql)
            _stmtAndReleaser.getBindingFunction().invoke(_stmt)
            try {
                // Every column index is resolved by name once, before either walk.
                // getColumnIndexOrThrow fails if a column is missing, so the page query must
                // select all of these message columns.
                val _columnIndexOfMessageId: Int =
                    getColumnIndexOrThrow(_stmt, "message_id")
                val _columnIndexOfTypeMessage: Int =
                    getColumnIndexOrThrow(_stmt, "type_message")
                val _columnIndexOfTypeMessageId: Int =
                    getColumnIndexOrThrow(_stmt, "type_message_id")
                val _columnIndexOfStatusMessageId: Int =
                    getColumnIndexOrThrow(_stmt, "status_message_id")
                val _columnIndexOfTextOfMessage: Int =
                    getColumnIndexOrThrow(_stmt, "text_of_message")
                val _columnIndexOfWhoSentMessageUserId: Int =
                    getColumnIndexOrThrow(_stmt, "who_sent_message_user_id")
                val _columnIndexOfAndroidId: Int =
                    getColumnIndexOrThrow(_stmt, "android_id")
                val _columnIndexOfNameUserWhoSentMessage: Int =
                    getColumnIndexOrThrow(_stmt, "name_user_who_sent_message")
                val _columnIndexOfEmailWhoSentMessage: Int =
                    getColumnIndexOrThrow(_stmt, "email_who_sent_message")
                val _columnIndexOfServerId: Int =
                    getColumnIndexOrThrow(_stmt, "server_id")
                val _columnIndexOfAutomatic: Int =
                    getColumnIndexOrThrow(_stmt, "automatic")
                val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
                val _columnIndexOfSocketId: Int =
                    getColumnIndexOrThrow(_stmt, "socket_id")
                val _columnIndexOfCreateAt: Int =
                    getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfUpdateAt: Int =
                    getColumnIndexOrThrow(_stmt, "update_at")
                val _columnIndexOfForwarded: Int =
                    getColumnIndexOrThrow(_stmt, "forwarded")
                val _columnIndexOfIdOfMessageAnswer: Int =
                    getColumnIndexOrThrow(_stmt, "id_of_message_answer")
                val _columnIndexOfDeleted: Int =
                    getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfActive: Int =
                    getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfTimeZone: Int =
                    getColumnIndexOrThrow(_stmt, "time_zone")
                // First pass collects the message ids so their files can be loaded together
                val _collectionFile:
                        LongSparseArray<MutableList<FileMessageEntity>> = LongSparseArray()
                // A row whose message id is NULL adds no key. A repeated id keeps the list it
                // already has, so each id maps to exactly one list.
                while (_stmt.step()) {
                    val _tmpKey: Long?
                    _tmpKey = if (_stmt.isNull(_columnIndexOfMessageId)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfMessageId)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionFile.containsKey(_tmpKey)) {
                            _collectionFile.put(_tmpKey, ArrayList())
                        }
                    }
                }
                // Reset rewinds the statement to before its first row while SQLite keeps the bound
                // values, so the second walk sees the same page of rows.
                _stmt.reset()
                // This fills the per-id lists in the shared map in place, loading files for all
                // collected ids in one call instead of one query per message.
                messageDao.`__fetchRelationshipfileMessageAscomGlobalImacLibdata360DataLocalRoomEntititesChatMessageFileMessageEntity`(
                    _connection,
                    _collectionFile
                )
                // Items are appended in the order the statement returns rows, so the page keeps
                // the query's sort order.
                val _result: MutableList<MessageWithFile> = ArrayList()
                while (_stmt.step()) {
                    val _item: MessageWithFile
                    val _tmpMessage: MessageEntity
                    val _tmpMessageId: Long?
                    if (_stmt.isNull(_columnIndexOfMessageId)) {
                        _tmpMessageId = null
                    } else {
                        _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
                    }
                    val _tmpTypeMessage: String
                    // The type, type id, status id, room id and time zone columns are read without
                    // a NULL check, unlike the optional text and sender columns.
                    _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
                    val _tmpTypeMessageId: String
                    _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
                    val _tmpStatusMessageId: String
                    _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
                    val _tmpTextOfMessage: String?
                    if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
                        _tmpTextOfMessage = null
                    } else {
                        _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
                    }
                    val _tmpWhoSentMessageUserId: String?
                    if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
                        _tmpWhoSentMessageUserId = null
                    } else {
                        _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
                    }
                    val _tmpAndroidId: String?
                    if (_stmt.isNull(_columnIndexOfAndroidId)) {
                        _tmpAndroidId = null
                    } else {
                        _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
                    }
                    val _tmpNameUserWhoSentMessage: String?
                    if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
                        _tmpNameUserWhoSentMessage = null
                    } else {
                        _tmpNameUserWhoSentMessage =
                            _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
                    }
                    val _tmpEmailWhoSentMessage: String?
                    if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
                        _tmpEmailWhoSentMessage = null
                    } else {
                        _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
                    }
                    val _tmpServerId: String?
                    if (_stmt.isNull(_columnIndexOfServerId)) {
                        _tmpServerId = null
                    } else {
                        _tmpServerId = _stmt.getText(_columnIndexOfServerId)
                    }
                    val _tmpAutomatic: String?
                    if (_stmt.isNull(_columnIndexOfAutomatic)) {
                        _tmpAutomatic = null
                    } else {
                        _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
                    }
                    val _tmpRoomId: String
                    _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
                    val _tmpSocketId: String?
                    if (_stmt.isNull(_columnIndexOfSocketId)) {
                        _tmpSocketId = null
                    } else {
                        _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
                    }
                    val _tmpCreateAt: Long?
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmpCreateAt = null
                    } else {
                        _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
                    }
                    val _tmpUpdateAt: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmpUpdateAt = null
                    } else {
                        _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
                    }
                    val _tmpForwarded: Boolean
                    // Flags are stored as integers: any nonzero value reads as true, so 1 gives
                    // true and 0 gives false. deleted and active below follow the same rule.
                    _tmpForwarded = _stmt.getLong(_columnIndexOfForwarded).toInt() != 0
                    val _tmpIdOfMessageAnswer: String?
                    if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
                        _tmpIdOfMessageAnswer = null
                    } else {
                        _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
                    }
                    val _tmpDeleted: Boolean
                    _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt() != 0
                    val _tmpActive: Boolean
                    _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                    val _tmpTimeZone: String
                    _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                    // The values are passed by position, so this order must match the
                    // MessageEntity constructor parameter by parameter.
                    _tmpMessage = MessageEntity(
                        _tmpMessageId,
                        _tmpTypeMessage,
                        _tmpTypeMessageId,
                        _tmpStatusMessageId,
                        _tmpTextOfMessage,
                        _tmpWhoSentMessageUserId,
                        _tmpAndroidId,
                        _tmpNameUserWhoSentMessage,
                        _tmpEmailWhoSentMessage,
                        _tmpServerId,
                        _tmpAutomatic,
                        _tmpRoomId,
                        _tmpSocketId,
                        _tmpCreateAt,
                        _tmpUpdateAt,
                        _tmpForwarded,
                        _tmpIdOfMessageAnswer,
                        _tmpDeleted,
                        _tmpActive,
                        _tmpTimeZone
                    )
                    // The id is read again for this row to find the files the first walk keyed
                    // under it.
                    val _tmpKey_1: Long?
                    if (_stmt.isNull(_columnIndexOfMessageId)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getLong(_columnIndexOfMessageId)
                    }
                    val _tmpFilesCollection: MutableList<FileMessageEntity>?
                    if (_tmpKey_1 != null) {
                        // Every non-NULL id got a list in the first walk, so this lookup finds a
                        // list, which may be empty if the message has no files.
                        _tmpFilesCollection = _collectionFile[_tmpKey_1]
                        // If the lookup ever found nothing, this throws IllegalStateException and
                        // the page load fails instead of pairing a message with a null list.
                        checkNotNull(_tmpFilesCollection) { "Required value was null." }
                    } else {
                        // A message with a NULL id was never a key in the map, so it gets a fresh
                        // empty list.
                        _tmpFilesCollection = ArrayList()
                    }
                    _item = MessageWithFile(_tmpMessage, _tmpFilesCollection)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                // Closing in finally frees the statement even when a column lookup, the file fetch
                // or a row read throws.
                _stmt.close()
            }
        }
    }
}
