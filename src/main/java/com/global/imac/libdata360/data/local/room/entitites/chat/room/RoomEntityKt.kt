/*
 * Builds RoomEntity rows for the chat_rooms table, either from a domain RoomModel or from a server
 * RoomResponse. The model path copies fields one for one. The response path throws when the id is
 * missing, makes a fresh androidId on every call, and falls back for title, photo and timestamps.
 * It leaves pinned, muted, read state and deleted at the entity defaults.
 */
@file:JvmName("RoomEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator

/**
 * Keeps the model's localId, so a non-null value targets an existing row; type is stored as the
 * enum constant's name.
 */
fun RoomModel.toRoomEntity() = RoomEntity(
    localId = this.localId,
    serverId = this.serverId,
    androidId = this.androidId,
    type = this.type.name,  // Convertimos el Enum a String
    title = this.title,
    description = this.description,
    photoUrl = this.photoUrl,
    createdAt = this.createdAt,
    lastActivityAt = this.lastActivityAt,
    lastMessageServerId = this.lastMessageServerId,
    lastMessagePreview = this.lastMessagePreview,
    unreadCount = this.unreadCount,
    lastReadAt = this.lastReadAt,
    muted = this.muted,
    mutedUntil = this.mutedUntil,
    pinned = this.pinned,
    archived = this.archived,
    deleted = this.deleted,
    closed = this.closed
)

@Throws(Exception::class)
fun RoomResponse.toRoomEntity(): RoomEntity {

    // Only a null id throws; an empty id passes through and meets the unique server_id index.
    val serverId = this.id ?: throw Exception("The RoomResponse doesn't contains id")
    // Each call generates a new androidId, so converting the same response twice gives rows with
    // different androidIds.
    val androidId = UniqueIdGenerator.buildUniqueId()
    val type = GroupTypeEnum.getByTypeNameServer(this.type ?: "").name
    // A group with a non-empty name wins; otherwise the user's names are used. For example, a
    // group with an empty name plus a user with name "A" and lastName "B" gives "A B".
    val title = when {
        group != null && !group.name.isNullOrEmpty() -> group.name
        (user != null) -> {
            if (!user.name.isNullOrEmpty())
                // A user title joins the name and the last name; a user with only a first name
                // gets just the first name.
                if (!user.lastName.isNullOrEmpty()) user.name + " " + user.lastName else user.name
            else
                ""
        }
        else -> ""
    }
    val description = group?.description
    // A group whose iconUrl is null falls through to the user's icon, and a user without an icon
    // gets an empty string.
    val photoUrl = when {
        group?.iconUrl != null -> group.iconUrl
        user != null -> user.urlIcon ?: ""
        else -> ""
    }

    // Parses only when both the date and the time are non-empty; a missing part or a null parse
    // result falls back to the current time.
    val createdAt =
        (if (
            dateCreated.isNullOrEmpty().not() && timeCreated.isNullOrEmpty().not()
        )
            DateUtils.parseServerDateToMillis(
                dateCreated!!,
                timeCreated!!
            )
        else
            null) ?: System.currentTimeMillis()
    // Prioridad: actualización de la sala, último mensaje y, por último, creación
    val lastActivityAt =
        (if (
            (dateUpdated.isNullOrEmpty().not() && timeUpdated.isNullOrEmpty().not())
        )
            DateUtils.parseServerDateToMillis(
                dateUpdated!!,
                timeUpdated!!
            )
        else if (
            (lastMessage != null) &&
            (lastMessage.dateCreated.isNullOrEmpty().not() && lastMessage.timeCreated.isNullOrEmpty().not())
        )
            DateUtils.parseServerDateToMillis(
                lastMessage.dateCreated!!,
                lastMessage.timeCreated!!
            )
        else if (
            (timeCreated.isNullOrEmpty().not() && dateCreated.isNullOrEmpty().not())
        )
            DateUtils.parseServerDateToMillis(
                dateCreated!!,
                timeCreated!!
            )
        else
            null) ?: System.currentTimeMillis()

    val lastMessageServerId = lastMessage?.id
    // A missing last message leaves the server id null but sets the preview to an empty string.
    val lastMessagePreview = lastMessage?.previewRoom ?: ""
    val unreadCount = unreadMessagesCount?.toInt() ?: 0
    // Only the exact string "1" means true; null or any other value is false.
    val archived = archived == "1"
    val closed = blocked == "1"
    // localId stays null so Room autogenerates it on insert.
    return RoomEntity(
        serverId = serverId,
        androidId = androidId,
        type = type,
        title = title,
        description = description,
        photoUrl = photoUrl,
        createdAt = createdAt,
        lastActivityAt = lastActivityAt,
        lastMessageServerId = lastMessageServerId,
        lastMessagePreview = lastMessagePreview,
        unreadCount = unreadCount,
        archived = archived,
        closed = closed
    )
}
