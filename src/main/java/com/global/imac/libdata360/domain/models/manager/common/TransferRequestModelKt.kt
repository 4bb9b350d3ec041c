@file:JvmName("TransferRequestModelKt")

package com.global.imac.libdata360.domain.models.manager.common

import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel

/**
 * The file's id becomes the transfer id, which is how the progress finds its file_message row.
 * With no directory the downloads manager picks its default one.
 */
fun FileChatMessageModel.toTransferRequestModel(subpath: String?) = TransferRequestModel(
    fileId = id.toString(),
    fileName = nameFile,
    remoteUrl = urlFile,
    sizeBytes = size,
    subpath = subpath,
    fileDirectory = null
)
