/*
 * Streams one chat room's paged messages as domain models and rebuilds the paging stream whenever
 * the user's id360 changes to a non-blank value, passing that id into each message's conversion.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import androidx.paging.PagingData
import androidx.paging.map

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.toChatMessageModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetChatMessagesUseCase(private val chatMessageLocalRepository: ChatMessageLocalRepository) {
    /**
     * Because of distinctUntilChanged, dataUser updates that keep the same id360 do not restart
     * the pager, and flatMapLatest cancels the old pager when the id360 changes. A blank id emits
     * nothing, so collectors wait.
     */
    operator fun invoke(roomId: String): Flow<PagingData<ChatMessageModel>> =
        Datastore360.dataUser
            .map { it.id360 }
            .distinctUntilChanged()
            .filter { it.isNotBlank() }
            .flatMapLatest { currentId360 ->

                chatMessageLocalRepository.messagesPager(roomId)
                    .map { pagingData ->
                        pagingData.map { it.toChatMessageModel(currentId360) }
                    }
            }
}
