/*
 * Amplify S3 storage plugin stand-in (stubs/amplify), not Amplify's aws-storage-s3 plugin, which is not served
 * here. It lets Amplify take a storage plugin under the key of the configuration (awsS3StoragePlugin). This code
 * uploads through the Kotlin facade (../../kotlin/storage/Storage.kt), which keeps the files on this machine, and
 * makes no call on the plugin itself: each of its storage calls reports a StorageException to its error consumer.
 */
package com.amplifyframework.storage.s3

import android.content.Context
import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.core.Consumer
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
import org.json.JSONObject

@OptIn(InternalAmplifyApi::class)
class AWSS3StoragePlugin : StoragePlugin<Any?>() {
    override fun getPluginKey() = "awsS3StoragePlugin"

    /** The bucket and region of the configuration name no place here: the files stay on this machine. */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {}

    override fun getEscapeHatch(): Any? = null

    override fun getVersion() = "stand-in"

    private fun refuse(onError: Consumer<StorageException>) =
        onError.accept(StorageException("This storage plugin stand-in takes no calls", "Upload with the Kotlin facade, Amplify.Storage.uploadFile"))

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

    private fun refusedUpload(onError: Consumer<StorageException>): StorageUploadFileOperation<*> =
        object : StorageUploadFileOperation<Any?>(null, "", { }, { }, onError) {
            override fun getTransferState() = TransferState.FAILED
            override fun start() = refuse(onError)
            override fun pause() {}
            override fun resume() {}
            override fun cancel() {}
        }.also { it.start() }

    private fun refusedStream(onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> =
        object : StorageUploadInputStreamOperation<Any?>(null, "", { }, { }, onError) {
            override fun getTransferState() = TransferState.FAILED
            override fun start() = refuse(onError)
            override fun pause() {}
            override fun resume() {}
            override fun cancel() {}
        }.also { it.start() }

    override fun uploadFile(key: String, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> = refusedUpload(onError)
    override fun uploadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> = refusedUpload(onError)
    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> = refusedUpload(onError)
    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> = refusedUpload(onError)
    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> = refusedUpload(onError)
    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> = refusedUpload(onError)

    override fun uploadInputStream(key: String, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> = refusedStream(onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> = refusedStream(onError)
    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> = refusedStream(onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> = refusedStream(onError)
    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> = refusedStream(onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> = refusedStream(onError)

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
