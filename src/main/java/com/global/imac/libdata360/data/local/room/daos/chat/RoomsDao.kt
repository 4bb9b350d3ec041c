package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import kotlinx.coroutines.flow.Flow

/**
 * Chat rooms (chat_rooms), keyed by the server's room id.
 */
@Dao
interface RoomsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg roomEntity: RoomEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(vararg roomEntity: RoomEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(roomEntity: RoomEntity): Long

    @Update
    suspend fun update(roomEntity: RoomEntity): Int

    @Query("SELECT * FROM chat_rooms")
    suspend fun getAllRoms(): List<RoomEntity>

    @Query("SELECT * FROM chat_rooms WHERE server_id = :roomServerId LIKE 1")
    suspend fun getRoom(roomServerId: String): RoomEntity?

    @Query("SELECT * FROM chat_rooms WHERE server_id = :roomServerId LIMIT 1")
    fun observeRoom(roomServerId: String): Flow<RoomEntity?>

    @Query("SELECT * FROM chat_rooms ORDER BY last_activity_at DESC")
    fun getRoomsPaging(): PagingSource<Int, RoomEntity>

    @Query("SELECT unread_count FROM chat_rooms WHERE server_id = :serverRoomId LIMIT 1")
    @Transaction
    suspend fun getUnReadCount(serverRoomId: String): Int

    @Query("UPDATE chat_rooms SET last_message_preview = :preview, last_activity_at = :lastActivityAt WHERE server_id = :serverRoomId")
    suspend fun updatePreviewRoom(serverRoomId: String, preview: String, lastActivityAt: Long): Int

    @Query("UPDATE chat_rooms SET last_message_preview = :preview WHERE server_id = :serverRoomId")
    suspend fun updatePreviewRoom(serverRoomId: String, preview: String): Int

    @Query("UPDATE chat_rooms SET pinned = :pinned WHERE server_id = :serverRoomId")
    suspend fun pinnedRoom(serverRoomId: String, pinned: Boolean): Int

    @Query("UPDATE chat_rooms SET closed = :closed, last_activity_at = :lastActivityAt WHERE server_id = :serverRoomId")
    suspend fun closedRoom(serverRoomId: String, closed: Boolean, lastActivityAt: Long): Int

    @Query("UPDATE chat_rooms SET archived = :archived WHERE server_id = :serverRoomId")
    suspend fun archivedRoom(serverRoomId: String, archived: Boolean): Int

    @Query("UPDATE chat_rooms SET muted = :muted WHERE server_id = :serverRoomId")
    suspend fun mutedRoom(serverRoomId: String, muted: Boolean): Int

    @Query("UPDATE chat_rooms SET muted_until = :mutedUntil WHERE server_id = :serverRoomId")
    suspend fun mutedUntil(serverRoomId: String, mutedUntil: Long): Int

    @Query("UPDATE chat_rooms SET unread_count = 0, last_activity_at = :lastActivityAt WHERE server_id = :serverRoomId")
    suspend fun markReadRoom(serverRoomId: String, lastActivityAt: Long): Int

    @Query("UPDATE chat_rooms SET unread_count = :unReadCount, last_activity_at = :lastActivityAt WHERE server_id = :serverRoomId")
    suspend fun setUnReadCount(serverRoomId: String, unReadCount: Int, lastActivityAt: Long): Int

    @Query("UPDATE chat_rooms SET deleted = 1, last_activity_at = :lastActivityAt WHERE server_id = :serverRoomId")
    suspend fun delete(serverRoomId: String, lastActivityAt: Long): Int
}
