/*
 * Turns activity-result launchers (document picker, content picker, camera photo, camera video)
 * into one suspending requestFile call that returns a FileResult. requestFile saves the caller's
 * context and a CompletableDeferred in shared fields, then picks a launcher by FileType. Each
 * launcher callback completes that deferred with NoSelectFile or Success and clears it. Completing
 * the deferred resumes the suspended caller, after an optional size check against maxSizeBytes.
 * Only one request can be pending at a time. The launchers are registered at construction, so the
 * object must exist before its caller is started.
 */
package com.global.imac.libdata360.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FileRequester(caller: ActivityResultCaller) {

    /**
     * Deferred of the single request in flight; while non-null, requestFile rejects new calls, and
     * every callback and camera error path sets it back to null after completing it.
     */
    private var pending: CompletableDeferred<FileResult>? = null
    /**
     * Set by each requestFile call and cleared when the deferred completes or the call is
     * cancelled; the callbacks read it with !!, so it must still be set when a result arrives.
     */
    private var context: Context? = null

    private val launcher = caller.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        val result = if (uri == null) {
            FileResult.NoSelectFile()
        } else {
            val fileDetail = UriUtils.getFileDetailWithDocumentFile(this.context!!,uri)
            FileResult.Success(fileDetail)
        }
        // Completing triggers the invokeOnCompletion handler in requestFile; clearing the field
        // afterwards lets the next request in.
        pending?.complete(result)
        pending = null
    }

    private val launcherIntent = caller.registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        val result = if (uri == null) {
            FileResult.NoSelectFile()
        } else {
            // Keep read access to the document across restarts
            context?.contentResolver?.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            val fileDetail = UriUtils.getFileDetailWithDocumentFile(this.context!!,uri)
            FileResult.Success(fileDetail)
        }
        pending?.complete(result)
        pending = null
    }


    /**
     * URI of the MediaStore row the camera app writes into; it is set before launching because
     * TakePicture reports only a Boolean, not the URI.
     */
    private var uriPhotoCamera: Uri? = null
    private val launcherTakePhoto = caller.registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { takePhoto: Boolean ->
        val result = if (!takePhoto) {
            FileResult.NoSelectFile()
        } else {
            val fileDetail = UriUtils.getFileDetailWithDocumentFile(this.context!!,this.uriPhotoCamera!!)
            FileResult.Success(fileDetail)
        }
        pending?.complete(result)
        pending = null
    }

    private var uriVideoCamera: Uri? = null
    private val launcherRecordVideo = caller.registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { takePhoto: Boolean ->
        val result = if (!takePhoto) {
            FileResult.NoSelectFile()
        } else {
            val fileDetail = UriUtils.getFileDetailWithDocumentFile(this.context!!,this.uriVideoCamera!!)
            FileResult.Success(fileDetail)
        }
        pending?.complete(result)
        pending = null
    }

    private fun takeVideoCamera(
        displayName: String? = "video_${System.currentTimeMillis()}.mp4",
        mimeType: String? = "video/mp4",
    ) {
        val values = ContentValues().apply {
            displayName?.let { put(MediaStore.MediaColumns.DISPLAY_NAME, it) }
            mimeType?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
        }
        // The insert creates an empty video row, named for example video_<millis>.mp4, to give the
        // camera app a target; if the insert returns null, the pending request ends with an Error
        // and no camera is launched.
        val uri = this.context!!.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            this.pending!!.complete(FileResult.Error("No fue posible crear el archivo origen"))
            this.pending = null
        } else {
            this.uriVideoCamera = uri
            launcherRecordVideo.launch(uri)
        }
    }

    private fun takePhotoCamera(
        displayName: String? = "photo_${System.currentTimeMillis()}.jpg",
        mimeType: String? = "image/jpeg",
    )  {
        val values = ContentValues().apply {
            displayName?.let { put(MediaStore.MediaColumns.DISPLAY_NAME, it) }
            mimeType?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
        }
        // Same flow as the video helper, with a jpg name and image/jpeg type in the images
        // collection.
        val uri = this.context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            this.pending!!.complete(FileResult.Error("No fue posible crear el archivo origen"))
            this.pending = null
        } else {
            this.uriPhotoCamera = uri
            launcherTakePhoto.launch(uri)
        }
    }

    /**
     * mime overrides fileType.mime for the document picker only; the camera types ignore it, and
     * maxSizeBytes applies only to Success results.
     */
    suspend fun requestFile(
        fileType: FileType,
        maxSizeBytes: Long? = null,
        mime: String? = null,
        context: Context,
    ): FileResult = suspendCancellableCoroutine { cont ->

        this.context = context

        // A second call while one is pending resumes at once with an Error and does not touch the
        // first request's deferred.
        if (pending != null) {
            cont.resume(FileResult.Error("Another request is already running"))
            return@suspendCancellableCoroutine
        }

        // The deferred is stored before launching because a failed MediaStore insert completes it
        // synchronously; invokeOnCompletion then runs its handler immediately, so the Error still
        // reaches the caller.
        val deferred = CompletableDeferred<FileResult>().also { pending = it }

        when(fileType){
            FileType.PICTURE_CAMERA -> this.takePhotoCamera()
            FileType.RECORD_CAMERA -> this.takeVideoCamera()
            else -> launcherIntent.launch(arrayOf(mime ?: fileType.mime))
        }

        // Cancelling the caller cancels the deferred, which fires the completion handler below
        // with a non-null cause, so cont is never resumed twice.
        cont.invokeOnCancellation {
            this.context = null
            if (pending === deferred) pending = null
            deferred.cancel()
        }

        deferred.invokeOnCompletion {
            this.context = null
            // A non-null cause means the deferred was cancelled, and the coroutine is already
            // cancelled, so nothing is resumed.
            if (it != null) return@invokeOnCompletion
            val completed = deferred.getCompleted()
            // Reject a selected file larger than the allowed size
            if (completed is FileResult.Success && maxSizeBytes != null) {
                // This uses the context parameter because the field was just cleared. For example,
                // with maxSizeBytes 1000000 and a 2500000-byte file, the result is an Error "File
                // exceeds max size (2500000 B > 1000000 B)"; an unknown size lets the file
                // through.
                val size = uriSize(context.contentResolver, completed.fileDetail.uri)
                if (size != null && size > maxSizeBytes) {
                    cont.resume(FileResult.Error("File exceeds max size ($size B > $maxSizeBytes B)"))
                    return@invokeOnCompletion
                }
            }
            cont.resume(completed)
        }
    }

    /**
     * Returns the SIZE column of the first row, or null if there is no cursor, no such column, or
     * an empty cursor.
     */
    private fun uriSize(resolver: ContentResolver, uri: Uri): Long? =
        resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
            val idx = c.getColumnIndex(OpenableColumns.SIZE)
            if (idx != -1 && c.moveToFirst()) c.getLong(idx) else null
        }

    /**
     * Builds a FileDetail from the provider's display name and size; if the query returns no row,
     * these stay as an empty name and 0 bytes.
     */
    private fun getFileDetail(context: Context, uri: Uri): FileDetail {
        val resolver = context.contentResolver
        var displayName = ""
        var sizeBytes = 0L

        val projection = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
        )

        resolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIdx != -1) displayName = cursor.getString(nameIdx)
                if (sizeIdx != -1) sizeBytes = cursor.getLong(sizeIdx)
            }
        }


        // Fall back to the MIME type when the name has no extension
        var ext = displayName.substringAfterLast('.', "")
        if (ext.isEmpty()) {
            val mime = resolver.getType(uri)
            if (mime != null) {
                // For example, a file named "scan" with type image/png gets the extension png; an
                // unknown type leaves it empty.
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: ""
            }
        }

        // The extension is lowercased, so "report.PDF" yields "pdf".
        return FileDetail(
            uri = uri,
            sizeBytes = sizeBytes,
            extension = ext.lowercase(),
            fileName = displayName
        )
    }

}
