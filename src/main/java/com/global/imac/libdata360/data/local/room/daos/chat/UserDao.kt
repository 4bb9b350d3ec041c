package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import kotlinx.coroutines.flow.Flow

/**
 * Users of the chat directory (users_chats).
 */
@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(userChatEntity: Array<UserChatEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(userChatEntity: Array<UserChatEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(userChatEntity: UserChatEntity): Long

    @Update
    suspend fun update(userChatEntity: UserChatEntity): Int

    @Query("SELECT * FROM users_chats")
    fun observerAll(): Flow<List<UserChatEntity>>

    @Query("SELECT * FROM users_chats")
    suspend fun getAll(): List<UserChatEntity>

    @Query("SELECT * FROM users_chats WHERE user_id = :userId")
    suspend fun getUserById(userId: String): UserChatEntity

    @Query("SELECT * FROM users_chats WHERE user_id = :userId LIMIT 1")
    fun observeUser(userId: String): Flow<UserChatEntity?>
}
