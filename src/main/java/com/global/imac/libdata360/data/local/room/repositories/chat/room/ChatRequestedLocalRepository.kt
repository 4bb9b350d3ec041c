/*
 * Wraps a chat-request DAO, running each write on the IO dispatcher and turning affected-row
 * counts into Booleans. Reads pass through as DAO Flows, and awaitRequestDone watches one request
 * by id until its status leaves "PENDING". The insert methods hand back the caller's own entities,
 * not rows read back from storage.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.room

import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ChatRequestedLocalRepository(private val chatRequestedDao: ChatRequestedDao) {

    fun getAllRequested(): Flow<List<ChatRequestEntity>> = chatRequestedDao.getAllRequested()

    // Waits until the stored request is no longer "PENDING", failing once the timeout elapses.
    suspend fun awaitRequestDone(
        requestId: String,
        timeOutMillis: Long = 1500L
    ): ChatRequestEntity? {
        // When the time runs out (1500 ms by default), withTimeout throws
        // TimeoutCancellationException rather than returning null. filterNotNull skips null
        // emissions while the row is absent, so a request that has not been inserted yet keeps the
        // wait going.
        return withTimeout(timeOutMillis) {
            chatRequestedDao.observeRequest(requestId)
                .filterNotNull()
                .distinctUntilChanged()
                .first { it.status != "PENDING" }
        }
    }

    suspend fun insert(chatRequestEntity: ChatRequestEntity): ChatRequestEntity? = withContext(Dispatchers.IO) {
        chatRequestedDao.insert(chatRequestEntity)

        // The result of the DAO insert is not checked, so the argument is returned unchanged.
        return@withContext chatRequestEntity
    }

    suspend fun update(chatRequestEntity: ChatRequestEntity): Boolean = withContext(Dispatchers.IO) {
        val rowAffected = chatRequestedDao.update(chatRequestEntity)

        // For example, if no row matches the entity, 0 rows are affected and the result is false.
        return@withContext rowAffected > 0
    }

    suspend fun updateStatusRequest(requestId: String, statusRequest: StatusRequestChatSocketEnum): Boolean = withContext(Dispatchers.IO) {
        // The status is stored as the enum's name, which is the same text awaitRequestDone
        // compares against "PENDING".
        val rowAffected = chatRequestedDao.updateStatusRequest(requestId, statusRequest.name)

        return@withContext rowAffected > 0
    }

    suspend fun insertAll(chatRequestEntities: Array<ChatRequestEntity>): List<ChatRequestEntity>? = withContext(Dispatchers.IO) {
        chatRequestedDao.insertAll(chatRequestEntities)

        return@withContext chatRequestEntities.toList()
    }

    suspend fun delete(chatRequestEntity: ChatRequestEntity): Boolean = withContext(Dispatchers.IO) {
        val rowAffected = chatRequestedDao.delete(chatRequestEntity)

        return@withContext rowAffected > 0
    }
}
