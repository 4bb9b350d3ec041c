@file:JvmName("ChatRequestEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.socket.chat.requests.room.DataChatForSocketCommonRequest

/**
 * The row that follows a group request until the server answers it: keyed by the request's id,
 * with the request type's id and its current status name.
 */
fun DataChatForSocketCommonRequest.toChatRequestEntity() = ChatRequestEntity(
    id = requestId,
    userId = socketCommon.id360,
    typeRequest = socketCommon.nameSocketEvent.id,
    status = socketCommon.statusRequest.name,
    createdAt = System.currentTimeMillis(),
)
