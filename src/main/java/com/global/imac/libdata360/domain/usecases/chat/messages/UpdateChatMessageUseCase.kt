/*
 * Saves an edited chat message to local storage. It rejects a missing local id, stamps the update
 * time, converts the model using the current user's socket id and updates the message row. It then
 * optionally rewrites the message's file attachments under that same local id. Every exception,
 * including the validation failure, is printed and swallowed, so callers get no failure signal.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel

class UpdateChatMessageUseCase(
    private val chatMessageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository) {

    suspend operator fun invoke(messageModel: ChatMessageModel, updateFiles: Boolean = false){
        try {
            // A null or non-positive local id, such as 0, throws here, and the catch below
            // swallows it.
            if(messageModel.localId == null || messageModel.localId!! <= 0){
                throw IllegalArgumentException("Not possible save one message without localId")
            }

            val data = Datastore360.getDataUser()

            // This changes the caller's model in place, so the new timestamp stays even if the
            // write fails.
            messageModel.updatedAt = System.currentTimeMillis()
            val entity = messageModel.toMessageEntity(data.socketId)
            chatMessageLocalRepository.updateMessage(entity)

            // Files are rewritten only when asked and present; an empty list leaves existing file
            // rows untouched.
            if(updateFiles && messageModel.filesChatMessageModel.isNotEmpty()){
                fileMessageLocalRepository.updateAll(messageModel.filesChatMessageModel.map {
                    it.toFileMessageEntity(messageModel.localId!!)
                }.toTypedArray())
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
}
