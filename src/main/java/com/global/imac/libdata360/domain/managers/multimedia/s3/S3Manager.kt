/*
 * Uploads local content to storage through Amplify and reports progress, success and errors as a
 * flow of UploadEvent values. uploadCompressImage first decides whether to compress the image,
 * based on a size threshold. It records any compressed file on the instance and passes the
 * resulting uri to upload. upload turns the uri into a local file, builds a random key under the
 * folder and emits events until the Amplify operation ends. The uploadWithCallback overloads
 * collect that flow and forward each event to an UploadCallback. fileDetailCompress is state
 * shared between compression and upload, and each uploadCompressImage call replaces it.
 */
package com.global.imac.libdata360.domain.managers.multimedia.s3

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.global.imac.libdata360.core.extensions.mbToBytes
import com.global.imac.libdata360.utils.CompressImageUtils
import com.global.imac.libdata360.utils.FileDetail
import com.global.imac.libdata360.utils.UriUtils
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class S3Manager(private val context: Context) {

    /**
     * upload reads this only when its uri equals the compressed uri. It then uses it to pick the
     * file extension and to delete the file after a successful upload.
     */
    var fileDetailCompress: FileDetail? = null

    sealed interface UploadEvent {
        /**
         * percentage is fraction times 100, truncated: a fraction of 0.456 gives 45.
         */
        data class Progress(
            val transferred: Long,
            val total: Long,
            val fraction: Double,
            val percentage: Int
        ) : UploadEvent
        /**
         * key holds the bucket URL built from the uploaded path, not the bare storage key.
         */
        data class Success(val key: String) : UploadEvent
        data class Error(val cause: Throwable) : UploadEvent
    }

    private fun getBucketFileURL(fileKey: String): String {
        val base = "https://upload-bucket.example"
        val safe = fileKey.replace("@", "%40")
        return "%1\$s/%2\$s".format(base, safe)
    }

    /** metadata enviada cuando se indica mimeType */
    var metadata = hashMapOf(
        "Content-Disposition" to "inline"
    )

    /**
     * With a null threshold the size check is skipped and compression is always attempted. If the
     * size can't be read, the file is uploaded uncompressed. If compression throws, the original
     * uri is uploaded.
     */
    suspend fun uploadCompressImage(
        uri: Uri,
        minSizeForCompressed: Long? = 2L.mbToBytes(),
        folderUrl: String = "public/mobil/android"
    ): Flow<UploadEvent> {
        var uriUpload = uri
        var compress = true

        // Cleared first so that a skipped or failed compression leaves no stale detail that upload
        // could match.
        fileDetailCompress = null

        if(minSizeForCompressed != null) {
            try {
                val sizeFile = UriUtils.getSize(uri, context)
                if(sizeFile < minSizeForCompressed) {
                    compress = false
                    Log.d("uploadCompressImage", " no se comprime $sizeFile < $minSizeForCompressed")
                }
            } catch (e: Exception) {
                compress = false
                e.printStackTrace()
            }
        }

        if(compress) {
            try {
                fileDetailCompress = CompressImageUtils.compressImageFromUri(context, uri).fileDetail
                Log.d("uploadCompressImage", "compress $fileDetailCompress")
                uriUpload = fileDetailCompress!!.uri
            } catch (e: Exception) {
                uriUpload = uri
                e.printStackTrace()
            }
        }

        // No mime type is passed, so this upload sends no content type and no metadata.
        return upload(uriUpload, folderUrl, null)
    }

    fun upload(
        uri: Uri,
        folderUrl: String = "public/mobil/android",
        mimeType: String? = null
    ): Flow<UploadEvent> = callbackFlow {
        val folderUser = formatFolderUser(folderUrl)

        // The extension from the latest compression on this instance applies only when this
        // uri is the compressed one.
        val compressDetail = fileDetailCompress?.takeIf { it.uri == uri }
        val localFile = resolveFileFromUri(uri, compressDetail?.extension)
        // The random UUID keeps repeated uploads of the same file name from colliding.
        val keyName = "$folderUser/${UUID.randomUUID()}-${localFile.name}"

        // Metadata is attached only together with an explicit content type.
        val options = mimeType?.let {
            StorageUploadFileOptions.builder()
                .contentType(it)
                .metadata(metadata)
                .build()
        }

        val op = if (options == null) {
            Amplify.Storage.uploadFile(StoragePath.fromString(keyName), localFile)
        } else {
            Amplify.Storage.uploadFile(StoragePath.fromString(keyName), localFile, options)
        }

        // Colector de progreso
        val progressJob = launch {
            op.progress().collect { progress ->
                trySend(
                    UploadEvent.Progress(
                        progress.currentBytes,
                        progress.totalBytes,
                        progress.fractionCompleted,
                        (progress.fractionCompleted * 100).toInt()
                    )
                )
            }
        }

        try {
            val result = op.result()
            val uploadedPath = result.path
            trySend(UploadEvent.Success(getBucketFileURL(uploadedPath)))
            // Only a temporary copy or compressed file is deleted, and only once uploaded: after
            // a failure it stays for a retry.
            if (uri.scheme != "file" || compressDetail != null) localFile.delete()
        } catch (e: StorageException) {
            // Only StorageException becomes an Error event. Any other exception propagates to the
            // collector of the flow.
            trySend(UploadEvent.Error(e))
        } finally {
            progressJob.cancel()
            // Closing the channel ends the flow after either outcome, so awaitClose returns at
            // once.
            close()
        }

        // callbackFlow requires this call. It also stops progress collection if the collector
        // cancels early.
        awaitClose { progressJob.cancel() }
    }.flowOn(Dispatchers.IO)

    private fun resolveFileFromUri(uri: Uri, explicitExt: String? = null): File {
        // si ya viene como file://, usa directo
        if (uri.scheme == "file") return File(requireNotNull(uri.path))

        // content:// o android.resource://  → copiar a tmp con extensión correcta
        val resolver = context.contentResolver
        val mime = resolver.getType(uri)
        val extFromMime = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }

        // For example, a segment "photo.PNG" yields "PNG", which is lowercased below. A segment
        // with no dot is blank, so the whole path's extension is tried next.
        val extFromUri = uri.lastPathSegment
            ?.substringAfterLast('.', "")
            ?.ifBlank { null }
            ?: File(uri.path ?: "").extension.ifBlank { null }

        val extension = (explicitExt ?: extFromMime ?: extFromUri ?: "bin").lowercase()
        val normalized = if (extension == "jpeg") "jpg" else extension
        val tmp = File.createTempFile("upload_", ".$normalized", context.cacheDir)

        // A failure here throws out of the flow instead of emitting an Error event.
        resolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(tmp).use { output -> input.copyTo(output) }
        }
        return tmp
    }

    private fun formatFolderUser(folderUrl: String): String {
        // Removes at most one slash at each end: "/public/x/" becomes "public/x".
        return folderUrl.removePrefix("/").removeSuffix("/")
    }

    fun uploadWithCallback(
        file: File,
        folderUrl: String = "mobil/android",
        callback: UploadCallback
    ): Job {
        return uploadWithCallback(Uri.fromFile(file), folderUrl, null, callback)
    }

    fun uploadWithCallback(
        uri: Uri,
        folderUrl: String = "public/mobil/android",
        mime: String? = null,
        callback: UploadCallback
    ): Job {
        // Each call creates its own scope. The caller stops the upload through the returned Job,
        // and callbacks run on an IO thread.
        return CoroutineScope(Dispatchers.IO).launch {
            upload(uri, folderUrl, mime).collect { ev ->
                when (ev) {
                    is UploadEvent.Progress -> callback.onProgress(ev.transferred, ev.total, ev.fraction, ev.percentage)
                    is UploadEvent.Success -> callback.onSuccess(ev.key)
                    is UploadEvent.Error -> callback.onError(ev.cause)
                }
            }
        }
    }
}
