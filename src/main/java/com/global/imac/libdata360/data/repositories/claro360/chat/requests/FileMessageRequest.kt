package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.google.gson.annotations.SerializedName

/**
 * A file sent with a chat message, with the keys of FileMessageResponse.
 */
data class FileMessageRequest(
    @SerializedName("url")
    val url: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("extension")
    val extension: String
)

fun FileChatMessageModel.toFileMessageRequest() = FileMessageRequest(
    url = urlFile,
    name = nameFile,
    size = size.toString(),
    extension = extension
)
