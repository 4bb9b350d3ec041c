/*
 * Wraps the chat user DAO as suspend calls and Flows for reading, inserting and updating users.
 * Insert row ids decide the outcome: insert throws when the row id is -1, while upsertUser falls
 * back to updateUser in that case.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.room

import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class UserChatLocalRepository(private val userDao: UserDao) {

    suspend fun getAllUsers(): List<UserChatEntity> = userDao.getAll()

    fun observerAll(): Flow<List<UserChatEntity>> = userDao.observerAll()

    // The DAO's getUserById throws for a missing user; the observed row is null instead.
    suspend fun getUserById(userId: String): UserChatEntity? = userDao.observeUser(userId).first()

    fun observerUser(userId: String): Flow<UserChatEntity?> { return userDao.observeUser(userId) }

    /**
     * True only when the DAO reports at least one updated row; zero rows gives false rather than
     * an error.
     */
    suspend fun updateUser(userChatEntity: UserChatEntity): Boolean { return  userDao.update(userChatEntity) > 0
    }

    suspend fun insertUsers(userChatEntities: Array<UserChatEntity>) {
        userDao.insertAll(userChatEntities)
    }

    suspend fun insertAllReplace(userChatEntities: Array<UserChatEntity>) {
        userDao.insertAllReplace(userChatEntities)
    }

    suspend fun insert(userChatEntity: UserChatEntity) {
        val rowId = userDao.insert(userChatEntity)
        // A row id of -1 means no row was written, which is treated as a duplicate user here.
        if (rowId == -1L) {
            throw Exception("The user ${userChatEntity.name} with id ${userChatEntity.userId} already exist")
        }
    }

    suspend fun upsertUser(userChatEntity: UserChatEntity){
        val rowId = userDao.insert(userChatEntity)

        // -1 indica que el usuario ya existía; en ese caso se actualiza.
        if (rowId != -1L) return

        // The Boolean from updateUser is dropped, so an update touching zero rows passes silently.
        updateUser(userChatEntity)
    }
}
