/*
 * Implements ChatListener as a facade that turns chat screen calls into use-case calls and
 * presents their outcomes as the common Result type. Room and message reads return Flows straight
 * from the use cases. Group edits build socket requests whose roomData comes from
 * Datastore360.getSocketCommon for the room and a request type, then flatten the three-way
 * ChatRequestResult into Result. Per-user operations and outgoing messages read the current user's
 * id and name from Datastore360. Send failures are logged rather than returned, and the sync
 * methods call the synchronization use cases in sequence.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.content.Context
import android.util.Log
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.AddParticipantInGroupRequestChat
import com.global.imac.libdata360.data.socket.chat.requests.room.AppointAsAdministratorChatRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.RemoveParticipantInGroupRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomDescriptionRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomIconRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomNameRequest
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.chat.enums.TypeRequestSocketChat
import com.global.imac.libdata360.domain.models.common.Id360Model
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.messages.GetChatMessagesUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.SendMessageChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.GetRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeMessagesRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AppointAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.ArchivedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.CreateNewRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.EmptyChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MarkReadRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MutedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.PinnedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomDescriptionUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomIconUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomNameUseCase
import com.global.imac.libdata360.utils.UniqueIdGenerator
import kotlinx.coroutines.flow.Flow
import java.util.TimeZone

/**
 * Holds no mutable state of its own, so every call depends only on its arguments, on Datastore360
 * and on the injected use cases.
 */
class ChatManager(
    private val applicationContext: Context,
    private val getRoomsUseCase: GetRoomsUseCase,
    private val createNewRoomUseCase: CreateNewRoomUseCase,
    private val updateRoomDescriptionUseCase: UpdateRoomDescriptionUseCase,
    private val updateRoomNameUseCase: UpdateRoomNameUseCase,
    private val updateRoomIconUseCase: UpdateRoomIconUseCase,
    private val pinnedRoomUseCase: PinnedRoomUseCase,
    private val archivedRoomUseCase: ArchivedRoomUseCase,
    private val mutedRoomUseCase: MutedRoomUseCase,
    private val markReadRoomUseCase: MarkReadRoomUseCase,
    private val emptyChatUseCase: EmptyChatUseCase,
    private val addParticipantToChatGroupUseCase: AddParticipantToChatGroupUseCase,
    private val removeParticipantToChatGroupUseCase: RemoveParticipantToChatGroupUseCase,
    private val appointAsAdministratorChatGroupUseCase: AppointAsAdministratorChatGroupUseCase,
    private val removeAsAdministratorChatGroupUseCase: RemoveAsAdministratorChatGroupUseCase,
    private val getChatMessagesUseCase: GetChatMessagesUseCase,
    private val sendMessageChatUseCase: SendMessageChatUseCase,
    private val synchronizeDirectoryUseCase: SynchronizeDirectoryUseCase,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val synchronizeMessagesRoomUseCase: SynchronizeMessagesRoomUseCase
) : ChatListener {

    override fun observeRooms(): Flow<List<RoomModel>> {
        throw Exception("Not yet work")
    }

    /**
     * Paging is built entirely by GetRoomsUseCase, and this method adds no filtering or mapping.
     */
    override fun roomsPager(): Flow<PagingData<RoomModel>> = getRoomsUseCase.getAllRoomsPaging()

    /**
     * The Flow carries a nullable RoomModel, so collectors must handle null for a room id the use
     * case cannot resolve.
     */
    override fun observeRoom(roomId: String): Flow<RoomModel?> =
        getRoomsUseCase.getRoomWithMembers(roomId)

    /**
     * Only the private variant returns a payload (a String), while createGroupRoom returns Unit,
     * so callers can't get a group identifier from this method.
     */
    override suspend fun createPrivateRoom(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Result<String> =
        createNewRoomUseCase.privateRoom(createNewRoomPrivateRequest)


    override suspend fun createGroupRoom(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Result<Unit> =
        createNewRoomUseCase.groupRoom(createNewRoomGroupRequest)

    /**
     * Follows the same pattern as the icon, name and member methods: build a request with socket
     * room data, await the admin use case, then map its result.
     */
    override suspend fun updateRoomDescription(
        roomId: String,
        newDescription: String
    ): Result<Unit> {
        // The request type passed to getSocketCommon must match the operation, here
        // UPDATE_DESCRIPTION_GROUP, because each method sends a different TypeRequestSocketChat
        // value for the same room id.
        val request = UpdateRoomDescriptionRequest(
            description = newDescription,
            roomData = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.UPDATE_DESCRIPTION_GROUP)
        )
        // Both Error and TimeOut become Result.Error, so a caller sees only a message string and
        // cannot tell a rejected request from one that got no reply. Error carries its text in
        // `error`, while TimeOut carries it in `message`.
        return when (val socketResult = updateRoomDescriptionUseCase(request)) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(socketResult.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(socketResult.message)
        }
    }

    override suspend fun updateRoomIcon(roomId: String, newIconUrl: String): Result<Unit> {
        // Stores newIconUrl as given, with no check that it is a URL or non-empty.
        val request = UpdateRoomIconRequest(
            icon = newIconUrl,
            roomData = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.UPDATE_ICON_GROUP)
        )
        return when (val socketResult = updateRoomIconUseCase(request)) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(socketResult.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(socketResult.message)
        }
    }

    override suspend fun updateRoomName(roomId: String, newName: String): Result<Unit> {
        // newName is passed through unchanged, so trimming or length limits are left to the caller
        // or the server.
        val request = UpdateRoomNameRequest(
            name = newName,
            roomData = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.UPDATE_NAME_GROUP)
        )
        return when (val socketResult = updateRoomNameUseCase(request)) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(socketResult.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(socketResult.message)
        }

    }

    /**
     * Returns the use case's Result unchanged, unlike markRoomRead and emptyRoom, which rebuild
     * it.
     */
    override suspend fun setRoomPinned(roomId: String, pinned: Boolean): Result<Unit> =
        pinnedRoomUseCase(roomId, pinned)


    override suspend fun setRoomArchived(roomId: String, archived: Boolean): Result<Unit> =
        archivedRoomUseCase(roomId, archived)


    /**
     * The boolean form and setRoomMutedUntil go through two different entry points of the same
     * MutedRoomUseCase.
     */
    override suspend fun setRoomMuted(
        roomId: String,
        muted: Boolean
    ): Result<Unit> = mutedRoomUseCase.muted(roomId, muted)

    /**
     * mutedUntil is forwarded as a raw Long with no range check here, so its unit and meaning are
     * whatever mutedUntil in the use case expects.
     */
    override suspend fun setRoomMutedUntil(
        roomId: String,
        mutedUntil: Long
    ): Result<Unit> = mutedRoomUseCase.mutedUntil(roomId, mutedUntil)

    /**
     * The user id is read from Datastore360 on every call, so the read marker is written for
     * whoever is signed in at that moment.
     */
    override suspend fun markRoomRead(roomId: String): Result<Unit> {
        val idUser = Datastore360.getId360()
        // The argument order is user id then room id, the reverse of emptyChatUseCase. Any success
        // payload is dropped and replaced with Unit, and only the error message is carried over.
        return when (val result = markReadRoomUseCase(idUser, roomId)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.message)
        }
    }

    override suspend fun leaveRoom(roomId: String) {
    }

    /**
     * The user id is passed with the room id, so the use case receives the signed-in user's
     * identity for this room.
     */
    override suspend fun emptyRoom(roomId: String): Result<Unit> {
        val idUser = Datastore360.getId360()
        // The argument order is room id then user id, the opposite of markReadRoomUseCase, so keep
        // it when editing either call.
        return when (val result = emptyChatUseCase(roomId, idUser)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.message)
        }
    }

    override suspend fun addMembers(
        roomId: String,
        userIds: List<String>
    ): Result<Unit> {
        // Each raw id string is wrapped in an Id360Model, keeping list order, e.g. ["u1","u2"]
        // becomes two Id360Model values. An empty list is not rejected here and still produces a
        // request.
        val ids = userIds.map { Id360Model(it) }
        val request = AddParticipantInGroupRequestChat(
            listParticipants = ids,
            roomData = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.ADD_MEMBER_TO_GROUP)
        )
        return when (val result = addParticipantToChatGroupUseCase(request)) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    override suspend fun removeMember(
        roomId: String,
        userId: String
    ): Result<Unit> {
        // Only one participant can be removed per call, unlike addMembers, which sends a list.
        val request = RemoveParticipantInGroupRequest(
            idParticipant = userId,
            roomData = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.REMOVE_MEMBER_TO_GROUP)
        )
        return when (val result = removeParticipantToChatGroupUseCase(request)) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    override suspend fun updateMemberRole(
        roomId: String,
        userId: String,
        groupRoleEnum: GroupRoleEnum
    ): Result<Unit> {

        // OWNER is refused by throwing AssertionError instead of returning Result.Error.
        // AssertionError is not an Exception, so the caller must catch Throwable or Error to
        // handle it.
        if(groupRoleEnum == GroupRoleEnum.OWNER) throw AssertionError("You can't to update the role to Owner")

        // This `when` is used as an expression, so Kotlin requires it to cover every GroupRoleEnum
        // value, OWNER included, for socketResult to have a type.
        val socketResult = when (groupRoleEnum) {
            GroupRoleEnum.ADMIN -> {
                // ADMIN promotes the participant through the appoint use case with the
                // APPOINT_AS_ADMINISTRATOR_GROUP request type.
                appointAsAdministratorChatGroupUseCase(
                    AppointAsAdministratorChatRequest(
                        idParticipant = userId,
                        roomData = Datastore360.getSocketCommon(
                            roomId,
                            TypeRequestSocketChat.APPOINT_AS_ADMINISTRATOR_GROUP
                        )
                    )
                )
            }

            GroupRoleEnum.USER -> {
                // USER demotes through the remove-administrator use case. It reuses
                // AppointAsAdministratorChatRequest, and only the use case and the
                // REMOVE_AS_ADMINISTRATOR_GROUP type distinguish the two paths.
                removeAsAdministratorChatGroupUseCase(
                    AppointAsAdministratorChatRequest(
                        idParticipant = userId,
                        roomData = Datastore360.getSocketCommon(
                            roomId,
                            TypeRequestSocketChat.REMOVE_AS_ADMINISTRATOR_GROUP
                        )
                    )
                )
            }

            GroupRoleEnum.OWNER -> {
                SendRequestAdminSocketChatUseCase.ChatRequestResult.Error(
                    "Esto no deberia pasar, no es posible actualizar el rol a propietario"
                )
            }
        }

        // Flattens the result the same way as the room edit methods, so a timeout and a server
        // error both reach the caller as Result.Error.
        return when(socketResult){
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(socketResult.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(socketResult.message)
        }

    }

    /**
     * The message list is paged per room by GetChatMessagesUseCase, and this method only forwards
     * the room id.
     */
    override fun messagesPager(roomId: String): Flow<PagingData<ChatMessageModel>> =
        getChatMessagesUseCase(roomId)

    /**
     * Builds a local outgoing message before the server knows it. Its androidId is a temporary one
     * from UniqueIdGenerator and status starts as WAIT. createdAt is device time in epoch
     * milliseconds, stored with the device's default zone id.
     */
    private suspend fun buildChatMessageModelGeneric(
        roomId: String,
        chatMessageType: ChatMessageType
    ): ChatMessageModel {
        val idTemp = UniqueIdGenerator.buildUniqueId()
        // Every generic message sets itsMe true, forwarded and deleted false, and an empty file
        // list. Callers fill in text and files afterwards with copy.
        return ChatMessageModel(
            roomId = roomId,
            androidId = idTemp,
            transmitterId = Datastore360.getId360(),
            nameTransmitter = Datastore360.getNameComplete(),
            createdAt = System.currentTimeMillis(),
            statusMessageModel = StatusChatMessage.WAIT,
            filesChatMessageModel = mutableListOf(),
            forwarded = false,
            itsMe = true,
            deleted = false,
            timeZone = TimeZone.getDefault().id,
            chatMessageType = chatMessageType
        )
    }

    /**
     * The caller never gets a result: a valid message is handed to the use case, and any Exception
     * it throws is only logged.
     */
    override suspend fun sendMessageText(
        roomId: String,
        text: String
    ) {
        // validacion
        if (text.length <= 0) throw AssertionError("No puedes enviar mensaje vacios")
        // A fresh temporary androidId is generated for each call, so two sends of the same text
        // create two distinct local messages.
        val messageModel = buildChatMessageModelGeneric(
            roomId = roomId,
            chatMessageType = ChatMessageType.TEXT
        )
        try {
            // The text is added by copy, so the model passed to the use case differs from
            // messageModel, which still has the text left unset by buildChatMessageModelGeneric
            // and is what the log line reads.
            sendMessageChatUseCase(messageModel.copy(textOfMessage = text))
        } catch (ex: Exception) {
            Log.w(
                "send_chat_message_socket",
                "Error al enviar mensaje ${messageModel.roomId} -> ${messageModel.textOfMessage} con ${messageModel.filesChatMessageModel.size} archivos \n ${ex.message}"
            )
        }
    }

    /**
     * pairFiles.first is the text sent with the files and pairFiles.second is the attachment list.
     * The check below requires at least one file but not any text.
     */
    override suspend fun sendMessageFiles(roomId: String, pairFiles: Pair<String, List<FileChatMessageModel>>) {

        //validacion
        if (pairFiles.second.isEmpty()) throw AssertionError("Se necesita al menos un archivo")

        // The message is typed FILE even when pairFiles.first holds text, so the type depends only
        // on which send method was called.
        val messageModel = buildChatMessageModelGeneric(
            roomId = roomId,
            chatMessageType = ChatMessageType.FILE
        ).copy(
            textOfMessage = pairFiles.first,
            filesChatMessageModel = pairFiles.second
        )

        // runCatching catches any Throwable the use case throws, not just Exception. The failure
        // is logged and the method still returns normally.
        runCatching {
            sendMessageChatUseCase(messageModel)
        }.onFailure { ex ->
            Log.w(
                "send_chat_message_socket",
                "Error al enviar mensaje ${messageModel.roomId} -> ${messageModel.textOfMessage} con ${messageModel.filesChatMessageModel.size} archivos \n ${ex.message}"
            )
        }

    }

    /**
     * Sends a caller-built model as it is, without calling buildChatMessageModelGeneric, so
     * androidId, status and createdAt must already be set by the caller.
     */
    override suspend fun sendMessage(chatMessageModel: ChatMessageModel) {
        try {
            // The check fails only when both parts are missing: null or "" text with no files.
            // Text "" with one file, or "hi" with no files, passes. The AssertionError thrown here
            // is not an Exception, so the catch below lets it reach the caller.
            if(chatMessageModel.textOfMessage.isNullOrEmpty() && chatMessageModel.filesChatMessageModel.isEmpty()) throw AssertionError("No existe información en el mensaje")
            sendMessageChatUseCase(chatMessageModel)
        } catch (ex: Exception) {
            // The log tag and message format match the other send methods, so all send failures
            // appear together under "send_chat_message_socket".
            Log.w(
                "send_chat_message_socket",
                "Error al enviar mensaje ${chatMessageModel.roomId} -> ${chatMessageModel.textOfMessage} con ${chatMessageModel.filesChatMessageModel.size} archivos \n ${ex.message}"
            )
        }
    }

    override suspend fun editTextMessage(textMessage: String, messageId: String) {
        throw Exception("Not yet work")
    }

    override suspend fun deleteMessage(messageServerId: String, forEveryone: Boolean) {
        throw Exception("Not yet work")
    }

    override suspend fun downloadFile(fileId: Long) {
        throw Exception("Not yet work")
    }

    override suspend fun cancelDownload(fileId: Long) {
        throw Exception("Not yet work")
    }

    override suspend fun deleteLocalFile(fileId: Long) {
        throw Exception("Not yet work")
    }

    /**
     * Returns a new empty list on each call, whatever roomId, query and limit are.
     */
    override suspend fun searchMessages(
        roomId: String,
        query: String,
        limit: Int
    ): List<ChatMessageModel> {
        return mutableListOf<ChatMessageModel>()
    }

    /**
     * The calls run one after the other in this coroutine, so the room sync starts only after the
     * directory sync returns, and an exception from the first skips the second.
     */
    override suspend fun syncRoomsAndDirectory() {
        synchronizeDirectoryUseCase()
        synchronizeUserRoomsUseCase()
    }

    override suspend fun syncRooms() {
        // Syncs rooms only. Use syncRoomsAndDirectory when the directory must be refreshed too.
        synchronizeUserRoomsUseCase()
    }

    /**
     * upsert is not passed on, and updateRoomLastActivityAt is always false here, so a full
     * message sync leaves the room's last activity time alone.
     */
    override suspend fun syncAllMessages(roomId: String, upsert: Boolean) {
        // The signed-in user's id is sent as the reference id, so the sync is scoped to that
        // user's view of the room.
        val idReference = Datastore360.getId360()
        synchronizeMessagesRoomUseCase.allMessages(idReference, roomId, updateRoomLastActivityAt = false)
    }

    override suspend fun syncMessagesUntilId(
        roomId: String,
        lastMessageId: String,
        updateRoomLastActivityAt: Boolean
    ) {
        // Unlike syncAllMessages, this forwards the caller's updateRoomLastActivityAt, so an
        // incremental sync up to lastMessageId can update the room's last activity.
        val idReference = Datastore360.getId360()
        synchronizeMessagesRoomUseCase.untilId(idReference, roomId, lastMessageId, updateRoomLastActivityAt)

    }

}
