/*
 * Converts users from the local chat repository into UserModel values, either as one-shot suspend
 * reads or as Flows. The one-shot reads catch any Throwable and fall back to an empty list or
 * null, while the Flow methods pass errors on to the collector.
 */
package com.global.imac.libdata360.domain.usecases.work

import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.domain.models.work.UserModel
import com.global.imac.libdata360.domain.models.work.toUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetDirectoryUseCase(
    private val userChatLocalRepository: UserChatLocalRepository
) {

    suspend fun getAll(): List<UserModel> {
        return try {
            userChatLocalRepository.getAllUsers().map { it.toUserModel() }
        } catch (_: Throwable) {
            arrayListOf()
        }
    }

    fun observerAll(): Flow<List<UserModel>> {
        return userChatLocalRepository.observerAll().map { users ->
            users.map { it.toUserModel() }
        }
    }

    fun observerUser(userId: String): Flow<UserModel> {
        // mapNotNull drops null emissions, so while the user is absent nothing is emitted instead
        // of a null.
        return userChatLocalRepository.observerUser(userId).mapNotNull { it?.toUserModel() }
    }

    suspend fun getUserById(userId: String): UserModel? {
        return try {
            userChatLocalRepository.getUserById(userId)?.toUserModel()
        } catch (_: Throwable) {
            null
        }
    }
}
