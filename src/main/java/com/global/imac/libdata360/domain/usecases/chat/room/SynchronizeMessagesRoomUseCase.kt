/*
 * Fetches a room's chat messages from the remote repository and saves them locally. untilId and
 * allMessages each build a LoadMessagesRequest from the socket id in Datastore360, the user, the
 * room and a time zone, then pass it to syncMessages. syncMessages picks one of three remote loads
 * and hands the result to SaveNewChatMessageUseCase. Errors are returned as Result.Error instead
 * of being thrown. Two further private routines write responses straight into the message and file
 * tables: one merges each response into its stored row, and the other bulk-inserts and then
 * attaches files.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import android.icu.util.TimeZone
import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.LoadMessagesRequest
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.SaveNewChatMessageUseCase
import com.global.imac.libdata360.utils.DateUtils

class SynchronizeMessagesRoomUseCase(
    private val commuteRepository: CommuteRepository,
    private val messageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository,
    private val saveNewChatMessageUseCase: SaveNewChatMessageUseCase

) {

    /**
     * Syncs the messages that follow lastMessageId. When lastMessageId is null, syncMessages uses
     * the newest locally stored message of the room instead. The default timeZone is the device's
     * ICU zone id.
     */
    suspend fun untilId(
        userId: String,
        roomId: String,
        lastMessageId: String?,
        updateRoomLastActivityAt: Boolean,
        timeZone: String = TimeZone.getDefault().id
    ): Result<Unit> {
        // Read on every call, so each request carries the socket id stored at that moment.
        val socketId = Datastore360.getSocketId()
        // Arguments are positional. The last one is lastMessageId, and the two nulls are left
        // unset.
        val loadMessagesRequest = LoadMessagesRequest(
            userId,
            roomId,
            timeZone,
            null,
            null,
            socketId,
            lastMessageId
        )
        // Passing false lets syncMessages choose its branch from lastMessageId.
        return syncMessages(loadMessagesRequest, false, updateRoomLastActivityAt)
    }

    /**
     * Loads the whole room, with no starting message.
     */
    suspend fun allMessages(
        userId: String,
        roomId: String,
        updateRoomLastActivityAt: Boolean,
        timeZone: String = TimeZone.getDefault().id
    ): Result<Unit> {
        val socketId = Datastore360.getSocketId()
        val loadMessagesRequest = LoadMessagesRequest(
            userId,
            roomId,
            timeZone,
            null,
            null,
            socketId,
            null
        )
        // Passing true forces the whole-room load.
        return syncMessages(loadMessagesRequest, true, updateRoomLastActivityAt)
    }

    /**
     * Results are passed through SaveNewChatMessageUseCase rather than either private writer
     * below.
     */
    private suspend fun syncMessages(
        loadMessagesRequest: LoadMessagesRequest,
        allMessages: Boolean,
        updateRoomLastActivityAt: Boolean = true
    ): Result<Unit> {
        try {

            // Example: allMessages true loads the whole room; false with lastMessageId "42" loads
            // from "42"; false with null goes to the local lookup.
            val messages: List<MessageResponse> = if (allMessages) {
                commuteRepository.getMessagesFromRoom(loadMessagesRequest)
            } else if (loadMessagesRequest.lastMessageId != null) {
                commuteRepository.getMessagesFromRoomForId(loadMessagesRequest)
            } else {
                // A failed local lookup is treated like having no stored message, so it ends in a
                // full load.
                val lastMessage = runCatching {
                    messageLocalRepository.getLastCreatedMessage(
                        loadMessagesRequest.roomId
                    )
                }.getOrNull()

                // Without a known last message, fall back to loading the whole room
                if (lastMessage?.serverId == null) {
                    // The recursion is at most one level deep, because the allMessages branch
                    // never recurses.
                    return syncMessages(loadMessagesRequest, true, updateRoomLastActivityAt)
                }

                // copy keeps every other request field and only fills in the stored server id.
                val loadRequestWithNextMessage = loadMessagesRequest.copy(
                    lastMessageId = lastMessage.serverId
                )

                commuteRepository.getMessagesFromRoomForId(loadRequestWithNextMessage)
            }
            // This is the time of the sync, not of any message. It is null when the caller asked
            // not to touch the room's last activity.
            val timeToUpdate = if (updateRoomLastActivityAt) {
                System.currentTimeMillis()
            } else {
                null
            }
            saveNewChatMessageUseCase.invoke(messages, timeToUpdate)
            return Result.Success(Unit)
        } catch (e: Exception) {
            // When the exception has no message, toString() turns the null into the text "null".
            return Result.Error(e.message.toString())
        }
    }

    /**
     * For each response, inserts an entity. If the insert returns non-null, rereads the stored row
     * by server id, overlays the response fields, and falls back to the stored values wherever the
     * response is null. It then saves the message's files.
     */
    private suspend fun syncUpsertMessages(messages: List<MessageResponse>): Result<Unit> {
        try {
            messages.forEach { message ->
                val insert = messageLocalRepository.insertMessage(message.toMessageEntity())
                var savedMessage: MessageEntity? = null
                if (insert != null) {
                    val recentMessage = messageLocalRepository.getMessageByServerMessageId(
                        checkNotNull(message.idMessage)
                    )!!
                    val typeMessageId = message.idTypeMessage ?: recentMessage.typeMessageId
                    val statusId = message.statusMessageId ?: recentMessage.statusMessageId
                    val text = message.textOfMessage
                    val androidId = message.idAndroid ?: recentMessage.androidId
                    // With an empty alias, the name parts are joined by spaces. Parts "A", "B",
                    // "C" give "A B C", and missing parts appear as "null".
                    val aliasWhoSentMessage = if (message.aliasUserWhoSentMessage.isNullOrEmpty()) {
                        "${message.nameUserWhoSentMessage} ${message.lastNameWhoSentMessage} ${message.lastMotherNameWhoSentMessage}"
                    } else {
                        message.aliasUserWhoSentMessage
                    }
                    val emailWhoSentMessage = message.emailWhoSentMessage
                    val idMessage = message.idMessage
                    val automatic = message.automatic
                    val idSocket = message.idSocket
                    // The stored creation time is passed as the default for DateUtils.
                    val timeSentMessage = DateUtils.parseServerDateToMillis(
                        yearMonthDay = message.dateWhoSentMessageInYearMonthDay,
                        hourMinuteSecond = message.timeWhoSentMessageInHoursMinutesSeconds,
                        defaultMillis = recentMessage.createAt
                    )

                    // An update time is only produced when both dateUpdated and timeUpdate are
                    // non-empty. Otherwise null is written over any stored updateAt.
                    val timeUpdateMessage =
                        if (message.dateUpdated.isNullOrEmpty()) {
                            null
                        } else if (!message.timeUpdate.isNullOrEmpty()) {
                            DateUtils.parseServerDateToMillis(
                                yearMonthDay = message.dateUpdated,
                                hourMinuteSecond = message.timeUpdate,
                                defaultMillis = recentMessage.updateAt
                            )
                        } else {
                            null
                        }
                    // Only the exact string "1" counts as forwarded.
                    val forwarded = message.forwarded == "1"
                    val idMessageOfAnswer = message.idOfMessageAnswer
                    // An active value of "0" is what sets deleted.
                    val messageUpdateRead = message.active == "0"
                    // Records the device's java.util default zone at sync time, not the zone from
                    // the request.
                    val timeZone = java.util.TimeZone.getDefault().id
                    val newMessage = recentMessage.copy(
                        typeMessageId = typeMessageId,
                        statusMessageId = statusId,
                        textOfMessage = text,
                        androidId = androidId,
                        nameUserWhoSentMessage = aliasWhoSentMessage,
                        emailWhoSentMessage = emailWhoSentMessage,
                        serverId = idMessage,
                        automatic = automatic,
                        socketId = idSocket,
                        createAt = timeSentMessage,
                        updateAt = timeUpdateMessage,
                        forwarded = forwarded,
                        idOfMessageAnswer = idMessageOfAnswer,
                        deleted = messageUpdateRead,
                        timeZone = timeZone
                    )
                    // save message
                    messageLocalRepository.updateMessage(newMessage)
                    savedMessage = newMessage
                }
                val fileMessages = message.fileMessages
                // Messages without files continue with the next message.
                if (fileMessages.isNullOrEmpty()) return@forEach
                val files = fileMessages.map {

                    // Duration is only set for RECORDING_AUDIO. A non-numeric value makes toLong
                    // throw, and runCatching turns that into null.
                    val typeOfFile = TypeFileOfMessageModel.getByExtension(it.extension)
                    // map object
                    it.toFileMessageEntity(
                        messageId = checkNotNull(savedMessage!!.messageId),
                        duration = if (typeOfFile == TypeFileOfMessageModel.RECORDING_AUDIO) runCatching {
                            message.durationOfFileAudio?.toLong()
                        }.getOrNull() else null,
                        typeFileOfMessageModel = typeOfFile
                    )
                }

                // save files
                files.forEach { fileEntity ->
                    runCatching {
                        // A null insert result triggers an update of the server fields on the
                        // existing file row.
                        val inserted = fileMessageLocalRepository.insert(fileEntity)
                        if (inserted == null) {
                            fileMessageLocalRepository.updateServerFields(fileEntity)
                        }
                    }.onFailure {
                        // A failure on one file is logged, and the remaining files are still
                        // processed.
                        Log.w("sync_messages", "ocurrio un erorr al guardar archivos ${it.message}")
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable stops the loop. Messages saved before it stay in the database, and the
            // caller gets a generic error.
            Log.w("sync_messages", "ocurrio un erorr al sincronizar el mensaje ${e.message}")
            return Result.Error("An error ocurred while saving messages")
        }
        return Result.Success(Unit)
    }

    /**
     * Bulk-inserts every response, then walks all stored messages of the room. It matches each one
     * to a response by server id and inserts that response's files under the local message id.
     */
    private suspend fun syncReplaceMessages(
        roomId: String,
        messages: List<MessageResponse>
    ): Result<Unit> {
        try {
            // If the bulk insert fails, the function returns before any files are written.
            messageLocalRepository.insertAll(messages.map(MessageResponse::toMessageEntity))
        } catch (e: Throwable) {
            Log.w("sync_messages", "ocurrio un erorr al guardar archivos ${e.message}")
            return Result.Error("An error ocurred while saving messages")
        }


        // Reads the whole room, including rows absent from this response. Those rows find no match
        // below and are skipped.
        val messagesOnLocalDatabase = messageLocalRepository.getAllMessages(roomId = roomId)

        messagesOnLocalDatabase.forEach { message ->
            val serverId = message.serverId
            // If several responses share an id, the first one wins.
            val messageResponse = messages.firstOrNull { it.idMessage == serverId }
            val fileMessages = messageResponse?.fileMessages ?: return@forEach
            val files = fileMessages.map {

                val typeOfFile = TypeFileOfMessageModel.getByExtension(it.extension)
                // map object
                it.toFileMessageEntity(
                    messageId = checkNotNull(message.messageId),
                    duration = null,
                    typeFileOfMessageModel = typeOfFile
                )
            }

            runCatching {
                // The files of one message are inserted as a single array. A failure is only
                // logged, and the loop goes on.
                fileMessageLocalRepository.insertAll(files.toTypedArray())
            }.onFailure {
                Log.w("sync_messages", "ocurrio un erorr al guardar archivos ${it.message}")
            }
        }
        // Success is returned even when some file inserts failed.
        return Result.Success(Unit)
    }

}
