/*
 * Amplify Kotlin facade stand-in (stubs/amplify), not Amplify's core-kotlin library: the storage calls this code
 * makes. An upload copies the file under the folder named by the system property amplify.storage.dir (default
 * <java.io.tmpdir>/amplify-storage), at the object's path, reporting the bytes copied as it goes.
 */
package com.amplifyframework.kotlin.storage

import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StringStoragePath
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageUploadFileResult
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@OptIn(InternalAmplifyApi::class)
class Storage internal constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Where uploaded objects are kept: one file per object path. */
    val root: File get() = File(System.getProperty("amplify.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "amplify-storage").path)

    /** An upload under way: its progress, and its result once the file is stored. */
    class UploadOperation internal constructor() {
        internal val progress = MutableStateFlow<StorageTransferProgress?>(null)
        internal val result = CompletableDeferred<StorageUploadFileResult>()

        fun progress(): Flow<StorageTransferProgress> = progress.filterNotNull()

        suspend fun result(): StorageUploadFileResult = result.await()
    }

    fun uploadFile(
        path: StoragePath,
        local: File,
        options: StorageUploadFileOptions = StorageUploadFileOptions.defaultInstance()
    ): UploadOperation {
        val operation = UploadOperation()
        scope.launch {
            try {
                val key = (path as? StringStoragePath)?.resolvePath()
                    ?: throw StorageException("Only paths given as text are kept here", "Use StoragePath.fromString")
                if (key.isBlank() || key.startsWith("/")) throw StorageException("Invalid path: $key", "A path has no leading slash")
                if (!local.isFile) throw StorageException("No file to upload: $local", "Check that the file exists")
                val target = File(root, key).also { it.parentFile?.mkdirs() }
                val total = local.length()
                var copied = 0L
                operation.progress.value = StorageTransferProgress(0, total)
                local.inputStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            copied += read
                            operation.progress.value = StorageTransferProgress(copied, total)
                        }
                    }
                }
                operation.result.complete(StorageUploadFileResult(key, key))
            } catch (e: StorageException) {
                operation.result.completeExceptionally(e)
            } catch (e: Exception) {
                operation.result.completeExceptionally(StorageException("Upload failed: ${e.message}", e, "Try again"))
            }
        }
        return operation
    }
}
