/*
 * Writes chat messages that arrive over the socket into the local database and keeps each chat
 * room's preview current. Both invoke entry points pass every response through newMessage.
 * newMessage either handles a recorded-audio message or looks up a stored copy by server or
 * Android id. It updates the stored copy if one exists; otherwise it inserts the message and its
 * file attachments and then refreshes the room preview. Failures in the preview step are only
 * logged, so they never fail the save itself.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import android.util.Log
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.utils.DateUtils

class SaveNewChatMessageUseCase(
    private val roomLocalRepository: RoomLocalRepository,
    private val chatMessageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository,
) {

    /**
     * Single-message entry point: any exception from newMessage becomes Result.Error carrying the
     * exception message; a null message yields the text "null".
     */
    suspend operator fun invoke(
        messageResponse: MessageResponse,
        lastActivityAt: Long?
    ): Result<Unit> = try {
        newMessage(messageResponse, lastActivityAt)
        Result.Success(Unit)
    } catch (ex: Exception) {
        val message = "We can't save the message with id ${messageResponse.idMessage}, cause : ${ex.printStackTrace()}"
        Log.w("ErrorSaveMessage", message)
        Result.Error(ex.message.toString())
    }


    /**
     * Batch entry point: each response is saved on its own, so one failure is logged and the loop
     * continues with the rest; no result is reported to the caller.
     */
    suspend operator fun invoke(messageResponses: List<MessageResponse>, lastActivityAt: Long?) {
        messageResponses.forEach { messageResponse ->
            try {
                newMessage(messageResponse, lastActivityAt)
            } catch (ex: Exception) {
                ex.printStackTrace()
                val message =
                    "We can't save the message with id ${messageResponse.idMessage}, cause : ${ex.printStackTrace()}"
                Log.w("ErrorSaveMessage", message)
            }
        }
    }

    private suspend fun newMessage(messageResponse: MessageResponse, lastActivityAt: Long?) {
        // A message counts as a recorded audio when its extension equals one of the
        // RECORDING_AUDIO extensions. That path also refreshes the preview and skips the
        // attachment-list handling below.
        val isRecordingAudio = TypeFileOfMessageModel.RECORDING_AUDIO
            .extensions.any { it == messageResponse.extension }
        if (isRecordingAudio) {
            messageRecordAudio(messageResponse)
            updatePreviewRoom(messageResponse, lastActivityAt)
            return
        }

        // The lookup matches on either the server id or the Android id, so the same message is
        // updated rather than duplicated when either id is already stored.
        var messageDb = getMessageDataBase(messageResponse)

        // The server flag "0" maps to active = true; any other value, including null, maps to
        // false.
        if (messageDb != null) {
            // updateAt is cleared to null unless both date and time are present.
            messageDb = messageDb.copy(
                textOfMessage = messageResponse.textOfMessage,
                active = messageResponse.active == "0",
                updateAt = if (
                    !messageResponse.dateUpdated.isNullOrEmpty() &&
                    !messageResponse.timeUpdate.isNullOrEmpty()
                )
                    DateUtils.parseServerDateToMillis(
                        messageResponse.dateUpdated,
                        messageResponse.timeUpdate
                    )
                else
                    null
            )
            // An update returns here without touching the room preview; only newly inserted
            // messages refresh it.
            updateMessage(messageDb)
            return
        }

        val message = saveNewMessage(messageResponse)

        // Attachments are stored only for newly inserted messages. The insert must return an
        // entity with a non-null messageId, otherwise the forced unwraps throw and the caller's
        // catch reports the failure. Duration is set only for recorded-audio files and is null
        // when the text is not numeric, for example "12s".
        if (!messageResponse.fileMessages.isNullOrEmpty()) {
            fileMessageLocalRepository.insertAll(
                messageResponse.fileMessages!!
                    .map { fileMessage ->
                        val typeFile =
                            TypeFileOfMessageModel.getByExtension(fileMessage.extension)
                        fileMessage.toFileMessageEntity(
                            messageId = message!!.messageId!!,
                            duration = if (typeFile == TypeFileOfMessageModel.RECORDING_AUDIO)
                                messageResponse.durationOfFileAudio?.toLongOrNull()
                            else
                                null,
                            typeFileOfMessageModel = typeFile,
                        )
                    }
                    .toTypedArray()
            )
        }

        updatePreviewRoom(messageResponse, lastActivityAt)
    }

    /**
     * Any failure here, including a null idRoom hitting the forced unwrap, is caught and logged,
     * so the message stays saved.
     */
    private suspend fun updatePreviewRoom(messageResponse: MessageResponse, lastActivityAt: Long?) {
        val preview = messageResponse.getPreviewRoom()

        runCatching {
            roomLocalRepository.updatePreviewRoom(
                messageResponse.idRoom!!,
                preview,
                lastActivityAt
            )
        }.onFailure {
            Log.e(
                "save_new_message",
                "No fue posible actualizar el preview de la sala ${messageResponse.idRoom}"
            )
        }
    }

    /**
     * For an existing audio message only active and updateAt are refreshed, and its stored text is
     * kept. A new one is stored with text and extension cleared. Its text moves into a separate
     * file entry, using an empty string when it is null. That entry is named from the current time
     * in milliseconds and marked NOT_DOWNLOADED.
     */
    private suspend fun messageRecordAudio(messageResponse: MessageResponse) {
        val messageDb = getMessageDataBase(messageResponse)

        if (messageDb != null) {
            updateMessage(
                messageDb.copy(
                    active = messageResponse.active == "0",
                    updateAt = if (
                        !messageResponse.dateUpdated.isNullOrEmpty() &&
                        !messageResponse.timeUpdate.isNullOrEmpty()
                    )
                        DateUtils.parseServerDateToMillis(
                            messageResponse.dateUpdated,
                            messageResponse.timeUpdate
                        )
                    else
                        null
                )
            )
            return
        }

        val newMessageEntity = saveNewMessage(
            messageResponse.copy(textOfMessage = null, extension = null)
        )!!

        val newAudioFile = FileMessageEntity(
            null,
            newMessageEntity.messageId!!,
            messageResponse.textOfMessage ?: "",
            "RECORDING_AUDIO",
            "record_audio_${System.currentTimeMillis()}",
            0L,
            0L,
            messageResponse.extension!!,
            null,
            status = "NOT_DOWNLOADED"
        )
        fileMessageLocalRepository.insert(newAudioFile)
    }

    /**
     * Returns null when neither id matches a stored message, which callers treat as "insert new".
     */
    private suspend fun getMessageDataBase(messageResponse: MessageResponse): MessageEntity? {
        return chatMessageLocalRepository.getMessageEntityByDifferentIds(
            serverId = messageResponse.idMessage,
            androidId = messageResponse.idAndroid
        )
    }

    /**
     * The nullable result is force-unwrapped by both callers, so a null insert result surfaces as
     * an exception.
     */
    private suspend fun saveNewMessage(messageResponse: MessageResponse): MessageEntity? {

        return chatMessageLocalRepository.insertMessage(
            messageEntity = messageResponse.toMessageEntity()
        )
    }

    private suspend fun updateMessage(messageEntity: MessageEntity) {
        chatMessageLocalRepository.updateMessage(messageEntity)
    }

}
