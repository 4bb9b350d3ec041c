package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow
import kotlinx.coroutines.flow.Flow

/**
 * Members of each chat room and their role (room_members).
 */
@Dao
interface RoomMembersDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(roomMembersEntities: RoomMembersEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(roomMembersEntities: Array<RoomMembersEntity>): List<Long>

    @Query("SELECT u.*, rm.role AS role, rm.joined_at AS joined_at, rm.is_active AS is_active_in_room FROM users_chats u INNER JOIN room_members rm ON rm.user_id = u.user_id WHERE rm.room_server_id = :roomId ORDER BY u.name COLLATE NOCASE")
    fun observeUsersWithRole(roomId: String): Flow<List<UserWithRoleRow>>

    @Query("SELECT * FROM room_members WHERE room_server_id =:roomId")
    fun observerRoom(roomId: String): Flow<List<RoomMembersEntity>>

    @Query("SELECT * FROM room_members WHERE room_server_id =:roomId and user_id = :userId LIMIT 1")
    suspend fun getMember(roomId: String, userId: String): RoomMembersEntity?

    @Query("UPDATE room_members SET role = :role WHERE room_server_id = :roomServerId AND user_id = :userId")
    suspend fun updateRole(roomServerId: String, userId: String, role: String): Int

    @Query("DELETE FROM room_members WHERE room_server_id = :roomServerId AND user_id = :userId")
    suspend fun remove(roomServerId: String, userId: String): Int

    @Query("DELETE FROM room_members WHERE room_server_id = :roomServerId")
    suspend fun clearRoom(roomServerId: String): Int
}
