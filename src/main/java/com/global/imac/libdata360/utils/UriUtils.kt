package com.global.imac.libdata360.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.io.File

object UriUtils {

    /**
     * Size in bytes of a content:// or file:// uri, 0 when it can't be read.
     */
    fun getSize(uri: Uri, context: Context): Long {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it).length() } ?: 0L
        return context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
            val idx = c.getColumnIndex(OpenableColumns.SIZE)
            if (idx != -1 && c.moveToFirst() && !c.isNull(idx)) c.getLong(idx) else 0L
        } ?: 0L
    }

    /**
     * Name, size and extension of a uri, read through DocumentFile; the extension falls back to
     * the one of the uri's MIME type.
     */
    fun getFileDetailWithDocumentFile(context: Context, uri: Uri): FileDetail {
        val document = if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let { DocumentFile.fromFile(File(it)) }
        } else DocumentFile.fromSingleUri(context, uri)
        val name = document?.name ?: uri.lastPathSegment.orEmpty()
        var extension = name.substringAfterLast('.', "")
        if (extension.isEmpty()) {
            val mime = document?.type ?: context.contentResolver.getType(uri)
            extension = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }.orEmpty()
        }
        return FileDetail(
            uri = uri,
            sizeBytes = getSize(uri, context),
            extension = extension.lowercase(),
            fileName = name
        )
    }
}
