/*
 * Converts a stored file-message entity into the domain FileChatMessageModel, filling null fields
 * with defaults; JvmName sets the class name Java callers use.
 */
@file:JvmName("FileChatMessageModelKt")

package com.global.imac.libdata360.domain.models.chat

import androidx.core.net.toUri

import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile

fun FileMessageEntity.toFileChatMessageModel(): FileChatMessageModel {
    // A null name becomes File_ plus the current epoch milliseconds, so mapping the same entity
    // twice can give different names; null numbers become zero and a null extension becomes file.
    return FileChatMessageModel(
        id = id ?: 0,
        nameFile = name ?: "File_${System.currentTimeMillis()}",
        size = size ?: 0,
        extension = extension ?: "file",
        urlFile = url,
        uriLocalFile = uriFileLocal?.toUri(),
        durationInSeconds = duration ?: 0,
        type = TypeFileOfMessageModel.getByName(typeFile),
        statusFile = StatusFile.getByName(status),
        originalUriFile = originalUriFile,
        totalBytes = totalBytes ?: 0,
        currentBytes = currentBytes ?: 0,
        indeterminate = indeterminate,
        percentage = percentage ?: 0
    )
}
