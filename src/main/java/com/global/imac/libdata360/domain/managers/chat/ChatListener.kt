package com.global.imac.libdata360.domain.managers.chat

import androidx.paging.PagingData
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum
import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.flow.Flow

/**
 * What the chat offers its callers: rooms, their state and members, and messages.
 */
interface ChatListener {
    fun observeRooms(): Flow<List<RoomModel>>
    fun roomsPager(): Flow<PagingData<RoomModel>>
    fun observeRoom(roomId: String): Flow<RoomModel?>
    suspend fun createPrivateRoom(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Result<String>
    suspend fun createGroupRoom(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Result<Unit>
    suspend fun updateRoomDescription(roomId: String, newDescription: String): Result<Unit>
    suspend fun updateRoomIcon(roomId: String, newIconUrl: String): Result<Unit>
    suspend fun updateRoomName(roomId: String, newName: String): Result<Unit>
    suspend fun setRoomPinned(roomId: String, pinned: Boolean): Result<Unit>
    suspend fun setRoomArchived(roomId: String, archived: Boolean): Result<Unit>
    suspend fun setRoomMuted(roomId: String, muted: Boolean): Result<Unit>
    suspend fun setRoomMutedUntil(roomId: String, mutedUntil: Long): Result<Unit>
    suspend fun markRoomRead(roomId: String): Result<Unit>
    suspend fun leaveRoom(roomId: String)
    suspend fun emptyRoom(roomId: String): Result<Unit>
    suspend fun addMembers(roomId: String, userIds: List<String>): Result<Unit>
    suspend fun removeMember(roomId: String, userId: String): Result<Unit>
    suspend fun updateMemberRole(roomId: String, userId: String, groupRoleEnum: GroupRoleEnum): Result<Unit>
    fun messagesPager(roomId: String): Flow<PagingData<ChatMessageModel>>
    suspend fun sendMessageText(roomId: String, text: String)
    suspend fun sendMessageFiles(roomId: String, pairFiles: Pair<String, List<FileChatMessageModel>>)
    suspend fun sendMessage(chatMessageModel: ChatMessageModel)
    suspend fun editTextMessage(textMessage: String, messageId: String)
    suspend fun deleteMessage(messageServerId: String, forEveryone: Boolean)
    suspend fun downloadFile(fileId: Long)
    suspend fun cancelDownload(fileId: Long)
    suspend fun deleteLocalFile(fileId: Long)
    suspend fun searchMessages(roomId: String, query: String, limit: Int): List<ChatMessageModel>
    suspend fun syncRoomsAndDirectory()
    suspend fun syncRooms()
    suspend fun syncAllMessages(roomId: String, upsert: Boolean)
    suspend fun syncMessagesUntilId(roomId: String, lastMessageId: String, updateRoomLastActivityAt: Boolean)
}
