/*
 * Tells whether a `Uri` points to an existing resource.
 */
package com.global.imac.libdata360.core.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

@Throws(FileNotFoundException::class)
fun Uri.exist(context: Context): Boolean = when (this.scheme) {
    // A null path becomes "", which does not exist; other schemes throw `FileNotFoundException`
    // instead of returning false.
    ContentResolver.SCHEME_FILE -> File(this.path ?: "").exists()
    else -> context.contentResolver.openInputStream(this)?.use { true } ?: false
}
