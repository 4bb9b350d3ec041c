/*
 * Converts user records from the chat socket and from the directory into UserChatEntity rows; both
 * throw when id360 is null, since it becomes the primary key. The socket path fills favorite,
 * department and marker with defaults and stamps the current time, while the directory path
 * carries them over and keeps the server's update time.
 */
@file:JvmName("UserChatEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.repositories.claro360.control.responses.directory.UserDirectoryResponse
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.utils.DateUtils

@Throws(Exception::class)
fun UserRoomResponse.toUserChatEntity(): UserChatEntity {
    val safeUserId = id360 ?: throw Exception("Doesn't exist id360 in the user $name")
    // An alias that is null or empty gives way to name, lastName and lastMotherName joined by
    // spaces.
    val safeName = if (alias.isNullOrEmpty()) "$name $lastName $lastMotherName" else alias
    val safeEmail = email ?: ""
    val safePhone = phone ?: ""
    val safeUrl = urlImage ?: ""
    // Only the exact string "1" means active; "0", null or any other value gives false.
    val safeActive = active == "1"
    return UserChatEntity(
        userId      = safeUserId,
        name        = safeName,
        email       = safeEmail,
        phoneNumber = safePhone,
        active      = safeActive,
        urlPhoto = safeUrl,
        urlIconMarker = "",
        favorite = false,
        department = "",
        updateAt = System.currentTimeMillis(),
    )
}

@Throws(Exception::class)
fun UserDirectoryResponse.toUserChatEntity(): UserChatEntity {
    val safeUserId = id360 ?: throw Exception("Doesn't exist id360 in the user $name")
    val safeName = "$name $lastName $motherLastName"
    val safeEmail = email ?: ""
    val safePhone = phone ?: ""
    val safeUrl = image ?: ""
    val safeFav = favorite == "1"
    val safeMarker = icon
    val safeActive = active == "1"
    val safeDepartment = position ?: ""
    // When parseServerDateToMillis returns null, the current time is stored instead.
    val safeTime = DateUtils.parseServerDateToMillis(
        yearMonthDay = dateUpdated,
        hourMinuteSecond = timeUpdated
    ) ?: System.currentTimeMillis()
    return UserChatEntity(
        userId      = safeUserId,
        name        = safeName,
        email       = safeEmail,
        phoneNumber = safePhone,
        active      = safeActive,
        urlPhoto   = safeUrl,
        favorite = safeFav,
        department = safeDepartment,
        urlIconMarker = safeMarker,
        updateAt = safeTime
    )
}
