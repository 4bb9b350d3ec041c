package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import kotlinx.coroutines.flow.Flow

/**
 * Requests sent over the chat socket and their status (chat_request). Calls that leave out the
 * update time take the current time.
 */
@Dao
interface ChatRequestedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(chatRequestEntity: Array<ChatRequestEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chatRequestEntity: ChatRequestEntity)

    @Delete
    suspend fun delete(chatRequestEntity: ChatRequestEntity): Int

    @Update
    suspend fun update(chatRequestEntity: ChatRequestEntity): Int

    @Query("SELECT * FROM chat_request")
    fun getAllRequested(): Flow<List<ChatRequestEntity>>

    @Query("SELECT * FROM chat_request WHERE id = :requestId LIMIT 1")
    fun observeRequest(requestId: String): Flow<ChatRequestEntity?>

    @Query("UPDATE chat_request SET status = :statusName, updated_at = :updateAt WHERE id = :requestId")
    suspend fun updateStatusRequest(requestId: String, statusName: String, updateAt: Long = System.currentTimeMillis()): Int
}
