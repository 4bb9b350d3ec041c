/*
 * Fetches the directory for the stored id360 through CommuteRepository, maps each entry to a
 * user-chat entity and hands them all to insertAllReplace. The outcome is reported as Success,
 * EmptyDirectory or Error.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toUserChatEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository

class SynchronizeDirectoryUseCase(
    private val commuteRepository: CommuteRepository,
    private val userChatLocalRepository: UserChatLocalRepository
) {

    suspend operator fun invoke() : Result {
        // Any throw while reading the id or fetching becomes Result.Error; a null message turns
        // into the text "null" through toString.
        val directory = try {
            val id360 = Datastore360.getId360()
            commuteRepository.getDirectory(
                id360 = id360
            )
        } catch (err: Throwable) { return Result.Error(err.message.toString()) }
        // A null or empty directory returns before the local store is touched, so existing local
        // rows stay as they were.
        if (directory.isNullOrEmpty()) return Result.EmptyDirectory()
        try {
            val userChatEntities = directory.map { it.toUserChatEntity() }.toTypedArray()
            userChatLocalRepository.insertAllReplace(userChatEntities)
        } catch (err: Throwable) { return Result.Error(err.message.toString()) }
        return Result.Success()
    }

    sealed class Result {
        class Success : Result()
        class EmptyDirectory : Result()
        data class Error(val message: String) : Result()
    }

}
