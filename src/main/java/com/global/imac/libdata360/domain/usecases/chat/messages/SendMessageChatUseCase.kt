/*
 * Saves an outgoing chat message and its file attachments to the local database, then sends it
 * through the socket chat manager. The saved row's generated messageId is copied into the model as
 * localId before the request is built, so the socket request carries the local id. The user's
 * socketId, email and sessionId are read from Datastore360 on every call.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.chat.requests.toMessageRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel

class SendMessageChatUseCase(
    private val chatMessageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository
) {
    private val socketChatManager = LibData360Provider.provideSocketChatManager()

    suspend operator fun invoke(
        chatMessageModel: ChatMessageModel,
        nameOfGroup: String? = null,
        urlProfileGroup: String? = null
    ) {
        val dataUser = Datastore360.getDataUser()
        // The insert has to run first because its returned entity holds the messageId that the
        // attachments and the request both need. A null result throws a NullPointerException here,
        // and nothing is sent.
        val messageEntity = chatMessageLocalRepository.insertMessage(
            chatMessageModel.toMessageEntity(
                socketId = dataUser.socketId,
                emailThatSendMessage = dataUser.email
            )
        )!!
        var queuedMessageModel: ChatMessageModel =
            chatMessageModel.copy(localId = messageEntity.messageId)

        // Text-only messages skip this step. Each file row is linked to its parent message through
        // messageId.
        if (chatMessageModel.filesChatMessageModel.isNotEmpty()) {
            fileMessageLocalRepository.insertAll(
                chatMessageModel.filesChatMessageModel.map { fileMessage ->
                    fileMessage.toFileMessageEntity(messageEntity.messageId!!)
                }.toTypedArray()
            )
        }

        socketChatManager.sendMessage(
            queuedMessageModel.toMessageRequest(
                sessionId = dataUser.sessionId,
                socketId = dataUser.socketId,
                nameOfGroup = nameOfGroup,
                urlProfileGroup = urlProfileGroup
            )
        )
    }
}
