/*
 * Amplify S3 storage plugin stand-in (stubs/amplify), not Amplify's aws-storage-s3 plugin, which is not served
 * here. It lets Amplify take a storage plugin under the key of the configuration (awsS3StoragePlugin). Uploads of
 * files and streams are kept on this machine by the Kotlin facade's store (see ../../kotlin/storage/Storage.kt);
 * the other storage calls, which this code never makes, report a StorageException to their error consumer.
 */
package com.amplifyframework.storage.s3

import android.content.Context
import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.core.Consumer
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StoragePlugin
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.operation.StorageDownloadFileOperation
import com.amplifyframework.storage.operation.StorageGetUrlOperation
import com.amplifyframework.storage.operation.StorageListOperation
import com.amplifyframework.storage.operation.StorageRemoveOperation
import com.amplifyframework.storage.operation.StorageTransferOperation
import com.amplifyframework.storage.operation.StorageUploadFileOperation
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StoragePagedListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageGetUrlResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageTransferResult
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

@OptIn(InternalAmplifyApi::class)
class AWSS3StoragePlugin : StoragePlugin<Any?>() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getPluginKey() = "awsS3StoragePlugin"

    /** The bucket and region of the configuration name no place here: the files stay on this machine. */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {}

    override fun getEscapeHatch(): Any? = null

    override fun getVersion() = "stand-in"

    /** An upload run by the Kotlin facade's store, told to the given consumers. */
    private class Upload(
        private val path: StoragePath,
        private val local: File,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>,
        private val scope: CoroutineScope,
        private val done: () -> Unit = {},
    ) : StorageUploadFileOperation<Any?>(null, local.name, onProgress, onSuccess, onError) {
        private var state = TransferState.WAITING
        override fun getTransferState() = state
        override fun start() {
            state = TransferState.IN_PROGRESS
            val operation = Amplify.Storage.uploadFile(path, local)
            val progress = scope.launch { operation.progress().collect { onProgress.accept(it) } }
            scope.launch {
                try {
                    val result = operation.result()
                    state = TransferState.COMPLETED
                    onSuccess.accept(result)
                } catch (e: StorageException) {
                    state = TransferState.FAILED
                    onError.accept(e)
                } finally {
                    progress.cancel()
                    done()
                }
            }
        }
        override fun pause() {}
        override fun resume() {}
        override fun cancel() {}
    }

    private fun upload(path: StoragePath, local: File, onProgress: Consumer<StorageTransferProgress>?, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        Upload(path, local, onProgress ?: Consumer { }, onSuccess, onError, scope).also { it.start() }

    /** A stream is kept as the file it is copied to. */
    private fun uploadStream(path: StoragePath, input: InputStream, onProgress: Consumer<StorageTransferProgress>?, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> {
        val tmp = File.createTempFile("stream", ".upload").apply { outputStream().use { input.copyTo(it) } }
        val upload = Upload(path, tmp, onProgress ?: Consumer { }, { onSuccess.accept(StorageUploadInputStreamResult(it.path, it.path)) }, onError, scope) { tmp.delete() }
        return object : StorageUploadInputStreamOperation<Any?>(null, tmp.name, onProgress ?: Consumer { }, onSuccess, onError) {
            override fun getTransferState() = upload.transferState
            override fun start() = upload.start()
            override fun pause() {}
            override fun resume() {}
            override fun cancel() {}
        }.also { it.start() }
    }

    private fun refuse(onError: Consumer<StorageException>) =
        onError.accept(StorageException("This storage stand-in keeps uploads only", "Upload with Storage.uploadFile"))

    private fun refusedUrl(onError: Consumer<StorageException>): StorageGetUrlOperation<*> =
        object : StorageGetUrlOperation<Any?>(null) { override fun start() = refuse(onError) }.also { it.start() }

    private fun refusedRemove(onError: Consumer<StorageException>): StorageRemoveOperation<*> =
        object : StorageRemoveOperation<Any?>(null) { override fun start() = refuse(onError) }.also { it.start() }

    private fun refusedList(onError: Consumer<StorageException>): StorageListOperation<*> =
        object : StorageListOperation<Any?>(null) { override fun start() = refuse(onError) }.also { it.start() }

    private fun refusedDownload(onError: Consumer<StorageException>): StorageDownloadFileOperation<*> =
        object : StorageDownloadFileOperation<Any?>(null, "", { }, { }, onError) {
            override fun getTransferState() = TransferState.FAILED
            override fun start() = refuse(onError)
            override fun pause() {}
            override fun resume() {}
            override fun cancel() {}
        }.also { it.start() }

    override fun uploadFile(key: String, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        upload(StoragePath.fromString(key), local, null, onSuccess, onError)
    override fun uploadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        upload(path, local, null, onSuccess, onError)
    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        upload(StoragePath.fromString(key), local, onProgress, onSuccess, onError)
    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        upload(path, local, onProgress, onSuccess, onError)
    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        upload(StoragePath.fromString(key), local, null, onSuccess, onError)
    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        upload(path, local, null, onSuccess, onError)

    override fun uploadInputStream(key: String, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(StoragePath.fromString(key), local, null, onSuccess, onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(path, local, null, onSuccess, onError)
    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(StoragePath.fromString(key), local, null, onSuccess, onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(path, local, null, onSuccess, onError)
    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(StoragePath.fromString(key), local, onProgress, onSuccess, onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(path, local, onProgress, onSuccess, onError)

    override fun getUrl(key: String, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>): StorageGetUrlOperation<*> = refusedUrl(onError)
    override fun getUrl(path: StoragePath, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>): StorageGetUrlOperation<*> = refusedUrl(onError)
    override fun getUrl(key: String, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>): StorageGetUrlOperation<*> = refusedUrl(onError)
    override fun getUrl(path: StoragePath, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>): StorageGetUrlOperation<*> = refusedUrl(onError)
    override fun downloadFile(key: String, local: File, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> = refusedDownload(onError)
    override fun downloadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> = refusedDownload(onError)
    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> = refusedDownload(onError)
    override fun downloadFile(path: StoragePath, local: File, options: StorageDownloadFileOptions, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> = refusedDownload(onError)
    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> = refusedDownload(onError)
    override fun downloadFile(path: StoragePath, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> = refusedDownload(onError)
    override fun getTransfer(transferId: String, onReceived: Consumer<StorageTransferOperation<*, out StorageTransferResult>>, onError: Consumer<StorageException>) = refuse(onError)
    override fun remove(key: String, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>): StorageRemoveOperation<*> = refusedRemove(onError)
    override fun remove(path: StoragePath, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>): StorageRemoveOperation<*> = refusedRemove(onError)
    override fun remove(key: String, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>): StorageRemoveOperation<*> = refusedRemove(onError)
    override fun remove(path: StoragePath, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>): StorageRemoveOperation<*> = refusedRemove(onError)
    override fun list(path: String, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> = refusedList(onError)
    override fun list(path: String, options: StorageListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> = refusedList(onError)
    override fun list(path: String, options: StoragePagedListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> = refusedList(onError)
    override fun list(path: StoragePath, options: StoragePagedListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> = refusedList(onError)
}
