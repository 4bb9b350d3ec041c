/*
 * Builds FileMessageEntity rows tied to a given message id, from either the domain file model or
 * the network file response. The domain mapping carries local URIs and download progress across,
 * while the response mapping leaves progress at the entity defaults and starts every file as not
 * downloaded.
 */
@file:JvmName("FileMessageEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.message

import com.global.imac.libdata360.data.repositories.claro360.chat.responses.FileMessageResponse
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel

/**
 * Enum values are stored by name, so renaming a constant changes what is written.
 */
fun FileChatMessageModel.toFileMessageEntity(
    messageId: Long
) = FileMessageEntity(
    messageId = messageId,
    typeFile = type.name,
    url = urlFile,
    name = nameFile,
    size = size,
    extension = extension,
    uriFileLocal = uriLocalFile.toString(),
    status = statusFile.name,
    duration = durationInSeconds,
    originalUriFile = originalUriFile,
    totalBytes = totalBytes,
    currentBytes = currentBytes,
    indeterminate = indeterminate,
    percentage = percentage
)

/**
 * The url must be non-null or this throws; an explicit type wins, otherwise it comes from the
 * extension.
 */
fun FileMessageResponse.toFileMessageEntity(
    messageId: Long,
    duration: Long?,
    typeFileOfMessageModel: TypeFileOfMessageModel? = null
) = FileMessageEntity(
    messageId = messageId,
    url = url!!,
    typeFile = typeFileOfMessageModel?.name ?: TypeFileOfMessageModel.getByExtension(extension).name,
    name = name,
    // A missing or unparseable size falls back to 0
    size = runCatching { size!!.toLong() }.getOrElse { 0L },
    extension = extension,
    status = "NOT_DOWNLOADED",
    duration = duration,
)
