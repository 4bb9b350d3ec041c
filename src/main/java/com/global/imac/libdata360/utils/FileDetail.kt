package com.global.imac.libdata360.utils

import android.net.Uri

/**
 * A picked or made file: extension is lower case and without the dot.
 */
data class FileDetail(
    val uri: Uri,
    val sizeBytes: Long,
    val extension: String,
    val fileName: String,
)
