package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile
import kotlinx.coroutines.flow.Flow

/**
 * Chat messages (messages) with their files. Calls that leave out updatedAt take the current time.
 */
@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(messageEntity: MessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(messageEntities: Array<MessageEntity>): List<Long>

    @Update
    suspend fun updateMessage(messageEntity: MessageEntity): Int

    @Query("SELECT * FROM messages WHERE room_id =:roomId ORDER BY COALESCE(update_at, create_at) DESC, create_at DESC, message_id DESC")
    suspend fun getAllChats(roomId: String): List<MessageEntity>

    @Query("SELECT * FROM messages WHERE room_id =:roomId ORDER BY COALESCE(update_at, create_at) DESC, create_at DESC, message_id DESC")
    fun observerMessages(roomId: String): Flow<List<MessageEntity>>

    @Query("SELECT * FROM messages WHERE room_id = :roomId ORDER BY create_at DESC, message_id DESC")
    @Transaction
    fun pagingMessages(roomId: String): PagingSource<Int, MessageWithFile>

    @Query("SELECT * FROM messages WHERE status_message_id = :statusId ORDER BY create_at DESC, message_id DESC")
    @Transaction
    suspend fun getMessagesByStatusId(statusId: String): List<MessageWithFile>

    @Query("SELECT * FROM messages Where room_id =:roomId ORDER BY create_at DESC LIMIT 1")
    suspend fun getLastCreatedMessage(roomId: String): MessageEntity?

    @Query("SELECT message_id FROM messages WHERE android_id = :androidId LIMIT 1")
    suspend fun getMessageIdByAndroidId(androidId: String): Long?

    @Query("SELECT message_id FROM messages WHERE server_id = :serverId LIMIT 1")
    suspend fun getMessageIdByServerId(serverId: String): Long?

    @Query("SELECT * FROM messages WHERE server_id = :serverId LIMIT 1")
    suspend fun getMessageByServerId(serverId: String): MessageEntity

    @Query("SELECT * FROM messages WHERE android_id = :androidId LIMIT 1")
    suspend fun getByAndroidId(androidId: String): MessageEntity?

    @Query("SELECT * FROM messages WHERE server_id = :serverId LIMIT 1")
    suspend fun getByServerId(serverId: String): MessageEntity?

    @Query("SELECT * FROM messages WHERE message_id = :messageId LIMIT 1")
    suspend fun getByMessageId(messageId: Long): MessageEntity?

    @Query("UPDATE messages SET deleted = 1, update_at = :updatedAt WHERE message_id = :messageId")
    suspend fun markAsMessageDeleted(messageId: Long, updatedAt: Long = System.currentTimeMillis()): Int

    @Query("UPDATE messages SET status_message_id = :statusMessageId, update_at = :updatedAt WHERE message_id = :messageId")
    suspend fun updateStatusMessage(messageId: Long, statusMessageId: String, updatedAt: Long = System.currentTimeMillis()): Int

    @Query("UPDATE messages SET status_message_id = :statusMessageId, update_at = :updatedAt WHERE room_id = :roomId AND (status_message_id != \"3\" AND status_message_id != \"4\")")
    suspend fun updateStatusAllMessageUnRead(statusMessageId: String, roomId: String, updatedAt: Long = System.currentTimeMillis()): Int

    @Query("UPDATE messages SET active = 0, update_at = :updatedAt WHERE room_id = :roomId")
    suspend fun emptyChat(roomId: String, updatedAt: Long = System.currentTimeMillis()): Int

    @Query("DELETE FROM messages")
    suspend fun truncateTable(): Int
}
