/*
 * Names a storage location built from an Android Context, joining a subdirectory onto one of five
 * app-specific roots and exposing the result as file. Slashes are stripped from the subdirectory
 * so it stays one path segment, e.g. "Pictures/Chat" becomes "PicturesChat".
 */
package com.global.imac.libdata360.domain.models.common

import android.content.Context
import android.os.Environment
import java.io.File

sealed class FileDirectory(val file: File) {

    //    /data/data/com.yourapp/cache/
    class InternalCache(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) : FileDirectory(
        File(context.cacheDir, subDirectory.replace("/", ""))
    )

    //    /data/data/com.yourapp/files/
    class InternalFiles(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) : FileDirectory(
        File(context.filesDir, subDirectory.replace("/", ""))
    )

    //    /storage/emulated/0/Android/data/com.yourapp/cache/
    class ExternalCache(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) : FileDirectory(
        File(context.externalCacheDir!!, subDirectory.replace("/", ""))
    )

    //    /storage/emulated/0/Android/data/com.yourapp/files/
    class ExternalFiles(context: Context, subDirectory: String = Environment.DIRECTORY_DOWNLOADS) : FileDirectory(
        context.getExternalFilesDir(subDirectory.replace("/", ""))!!
    )

    //    /storage/emulated/0/Android/media/com.yourapp/
    class ExternalMedia(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) : FileDirectory(
        File(context.externalMediaDirs.first(), subDirectory.replace("/", ""))
    )
}
