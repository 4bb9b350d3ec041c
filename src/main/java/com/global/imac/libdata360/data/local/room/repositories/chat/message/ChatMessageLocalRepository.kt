/*
 * Wraps MessageDao with suspend and Flow methods that store, find and update chat messages in the
 * local Room database. A message can be found by its local numeric messageId, its serverId string
 * or its androidId string. The status update, lookup and upsert methods try these keys in a fixed
 * order and stop at the first match. Paged reading for a room goes through a Pager that asks the
 * DAO for its paging source. The insert and upsert methods treat -1 from the DAO's insert as "no
 * row written" and turn it into null or a second lookup.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.message

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ChatMessageLocalRepository(private val messageDao: MessageDao) {

    /**
     * The factory lambda is called for each new PagingSource the Pager needs, since an invalidated
     * source cannot be reused. The first load asks for 40 rows and later pages ask for 50. The
     * next load starts once the list is within 10 items of an edge.
     */
    fun messagesPager(roomId: String): Flow<PagingData<MessageWithFile>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 10,
            enablePlaceholders = false,
            initialLoadSize = 40
        ),
        pagingSourceFactory = { messageDao.pagingMessages(roomId) }
    ).flow

    suspend fun getLastCreatedMessage(roomId: String): MessageEntity? = messageDao.getLastCreatedMessage(roomId)

    /**
     * Returns true only when the DAO reports at least one affected row.
     */
    suspend fun markAsMessageDeleted(messageId: Long) = messageDao.markAsMessageDeleted(messageId) > 0

    suspend fun getAllMessages(roomId: String): List<MessageEntity> {
        return messageDao.getAllChats(roomId)
    }

    suspend fun getMessagesByStatusId(statusChatMessage: StatusChatMessage): List<MessageWithFile> {
        return messageDao.getMessagesByStatusId(statusChatMessage.statusId)
    }

    suspend fun updateMessage(messageEntity: MessageEntity, updateAt: Long? = null) {
        // Only updateAt is replaced when a value is passed; with null, the entity's own value is
        // written unchanged.
        val finalMessage = if (updateAt != null) messageEntity.copy(updateAt = updateAt) else messageEntity
        messageDao.updateMessage(finalMessage)
    }

    suspend fun emptyChat(roomId: String) = messageDao.emptyChat(roomId) > 0

    suspend fun insertMessage(messageEntity: MessageEntity): MessageEntity? {
        val newId = messageDao.insert(messageEntity)
        // A -1 id is reported as null; otherwise the returned copy carries the generated key.
        return if (newId == -1L) null else messageEntity.copy(messageId = newId)
    }

    suspend fun insertAll(messageEntityList: List<MessageEntity>) {
        messageDao.insertAll(messageEntityList.toTypedArray())
    }

    /**
     * withContext(Dispatchers.IO) runs the query on the IO dispatcher whatever the caller's
     * context is.
     */
    suspend fun getMessageIdByMessageServerId(serverMessageId: String): Long? = withContext(Dispatchers.IO) {
        messageDao.getMessageIdByServerId(serverMessageId)
    }

    suspend fun getMessageByServerMessageId(serverMessageId: String): MessageEntity? = withContext(Dispatchers.IO) {
        messageDao.getMessageByServerId(serverMessageId)
    }

    /*region Status*/
    suspend fun updateStatusMessage(
        statusMessageId: String,
        messageId: Long? = null,
        serverId: String? = null,
        androidId: String? = null
    ) {
        // At least one key is required, so a call with all three null fails at once instead of
        // doing nothing.
        if (messageId == null && serverId == null && androidId == null) {
            throw AssertionError("It's required messageId, serverId or androidId")
        }
        // messageId wins outright, then serverId, then androidId. For example, if serverId "a" has
        // no row and androidId "b" does, the androidId row is updated. If no key matches, nothing
        // changes and no error is raised.
        if (messageId != null) {
            messageDao.updateStatusMessage(messageId, statusMessageId)
            return
        }
        val existingIdByServer = serverId?.let { messageDao.getMessageIdByServerId(it) }
        if (existingIdByServer != null) {
            messageDao.updateStatusMessage(existingIdByServer, statusMessageId)
            return
        }
        val existingIdByAndroid = androidId?.let { messageDao.getMessageIdByAndroidId(it) }
        if (existingIdByAndroid != null) {
            messageDao.updateStatusMessage(existingIdByAndroid, statusMessageId)
        }
    }

    suspend fun updateStatusAllMessageUnRead(statusMessageId: String, roomId: String) {
        messageDao.updateStatusAllMessageUnRead(statusMessageId, roomId)
    }

    suspend fun getMessageEntityByDifferentIds(
        messageId: Long? = null,
        serverId: String? = null,
        androidId: String? = null
    ): MessageEntity? {
        // Uses the same key priority as updateStatusMessage, but empty strings are skipped as well
        // as nulls, and null is returned when no usable key is given.
        return if (messageId != null) {
            messageDao.getByMessageId(messageId)
        } else if (!serverId.isNullOrEmpty()) {
            messageDao.getByServerId(serverId)
        } else if (!androidId.isNullOrEmpty()) {
            messageDao.getByAndroidId(androidId)
        } else {
            null
        }
    }

    suspend fun upsertByMessageIdOrAndroidIdOrIdServer(
        messageEntity: MessageEntity,
        updateAt: Long? = null
    ): MessageEntity {
        val id = messageEntity.messageId
        val androidId = messageEntity.androidId
        val serverId = messageEntity.serverId

        // ================== HAY ID: UPDATE ==================
        if (id != null) {
            // The row is updated without first checking that it exists, so an unknown messageId
            // leads to no insert.
            updateMessage(messageEntity, updateAt)
            return messageEntity
        }

        // ================== BUSCAR POR serverId ==================
        var existingId: Long? = null

        if (serverId != null) {
            existingId = messageDao.getMessageIdByServerId(serverId)
            if (existingId != null) {
                // Copying the found id onto the incoming entity makes the update overwrite the
                // stored row with the new field values.
                val mergedMessage = messageEntity.copy(messageId = existingId)
                updateMessage(mergedMessage, updateAt)
                return mergedMessage
            }
        }

        // ================== BUSCAR POR androidId ==================
        if (androidId != null) {
            existingId = messageDao.getMessageIdByAndroidId(androidId)
            if (existingId != null) {
                val mergedMessage = messageEntity.copy(messageId = existingId)
                updateMessage(mergedMessage, updateAt)
                return mergedMessage
            }
        }

        // ================== NO EXISTE: INSERT ==================
        val newId = messageDao.insert(messageEntity)

        // -1 means the insert wrote nothing, for example because a row with the same key was
        // written after the lookups above. In that case the keys are looked up again, serverId
        // first.
        if (newId != -1L) {
            return messageEntity.copy(messageId = newId)
        }

        // ================== CARRERA (INSERT IGNORE) ==================
        existingId = serverId?.let { messageDao.getMessageIdByServerId(it) }
            ?: androidId?.let { messageDao.getMessageIdByAndroidId(it) }

        if (existingId != null) {
            val mergedMessage = messageEntity.copy(messageId = existingId)
            updateMessage(mergedMessage, updateAt)
            return mergedMessage
        }

        // ================== FALLBACK FINAL ==================
        val fallbackId = messageDao.insert(messageEntity)
        // If the second lookup also finds nothing, one more insert is made and its returned id is
        // copied onto the result.
        return messageEntity.copy(messageId = fallbackId)
    }

    suspend fun truncateTable() {
        messageDao.truncateTable()
    }
}
