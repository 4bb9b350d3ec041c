/*
 * Finds a remote file's size without downloading it, by sending an HTTP HEAD request on the IO
 * dispatcher and reading Content-Length.
 */
package com.global.imac.libdata360.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object FileUtils {

    suspend fun getUrlFileSizeBytes(url: String): Long? = withContext(Dispatchers.IO) {
        val client = OkHttpClient()
        val req = Request.Builder().url(url).head().build()
        client.newCall(req).execute().use { res ->
            if (!res.isSuccessful) return@withContext null
            val len = res.header("Content-Length")?.toLongOrNull()
            // A failed response, or a missing, non-numeric or zero header, gives null.
            len?.takeIf { it > 0 }
        }
    }

}
