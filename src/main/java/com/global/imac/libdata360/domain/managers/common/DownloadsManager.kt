/*
 * Downloads a URL with an HTTP GET into a local file and reports progress as a cold Flow of
 * statuses that runs on the IO dispatcher. download opens the connection and rejects non-2xx
 * codes. It builds a file name from the URL path and Content-Type, then gets a directory and open
 * stream from openOutputFile and resolveSaveDir. It copies bytes while emitting Progress, asks the
 * media scanner to index the file and emits Success. Cancellation deletes the partial file and
 * rethrows, while any other failure deletes it and is emitted as Error; each new collection starts
 * a new download.
 */
package com.global.imac.libdata360.domain.managers.common

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.global.imac.libdata360.domain.models.common.FileDirectory
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * DownloadsManager descarga por HTTP y escribe en el FileDirectory indicado o, si no hay,
 * en context.externalMediaDirs.first()/media/<subdir> (fallback a getExternalFilesDir).
 */
class DownloadsManager(
    private val context: Context
) {

    /**
     * A collector sees Started first, then Progress events, then Success or Error, unless the flow
     * is cancelled.
     */
    sealed class DownloadStatus {
        data object Started : DownloadStatus()
        /**
         * percent stays -1 when the length is unknown, and speedBytesPerSec stays 0 until the
         * first 250 ms sample.
         */
        data class Progress(
            val bytesDownloaded: Long,  // Bytes descargados hasta ahora
            val totalBytes: Long,       // Total esperado (-1 si desconocido)
            val percent: Int,           // 0..100 o -1 si Content-Length ausente
            val speedBytesPerSec: Long  // Velocidad estimada
        ) : DownloadStatus()

        /**
         * totalBytes is the Content-Length header value and can be -1 even on success, so it is
         * not the number of bytes written.
         */
        data class Success(val uri: Uri, val totalBytes: Long) : DownloadStatus()
        data class Error(val throwable: Throwable) : DownloadStatus()
    }

    /** Descarga a [fileDirectory] o a externalMediaDirs.first()/media/[subDirPath]. */
    fun download(
        url: String,
        fileDirectory: FileDirectory? = null,
        subDirPath: String? = null
    ): Flow<DownloadStatus> = flow {
        // Started is emitted before any network work, so a collector sees it even when the URL
        // fails to parse.
        emit(DownloadStatus.Started)
        var outUri: Uri? = null
        var outFile: File? = null
        // Kept outside the try so the finally block can disconnect whichever step fails.
        var conn: HttpURLConnection? = null
        try {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                instanceFollowRedirects = true
                // Both values are milliseconds: 15 s to connect and 30 s of read inactivity.
                connectTimeout = 15000
                readTimeout = 30000
                requestMethod = "GET"
            }
            conn = connection
            connection.connect()

            val code = connection.responseCode
            if (code !in 200..299) {
                // Leer error corto para diagnóstico
                val err = buildString {
                    append("HTTP $code")
                    // The whole error body is read and then cut to 512 characters; when
                    // errorStream is null the message is just the status code.
                    connection.errorStream?.buffered()?.use { es ->
                        val text = es.readBytes().toString(Charsets.UTF_8).take(512)
                        if (text.isNotBlank()) append(" - $text")
                    }
                }
                throw RuntimeException(err.ifBlank { "HTTP $code" })
            }

            // Returns -1 when the header is absent, and that value drives both percent and
            // Success.totalBytes.
            val totalBytes = connection.contentLengthLong // -1 si desconocido
            val mimeFromHeader = connection.contentType?.takeIf { it.isNotBlank() }

            // Nombre final deducido (URL → header → fallback)
            val displayName = guessDisplayName(url, mimeFromHeader)

            // Abrir destino en externalMediaDirs/media[/subDir]
            val target = openOutputFile(
                displayName = displayName,
                mime = mimeFromHeader,
                saveDirPath = fileDirectory,
                subDirPath = subDirPath
            )
            // Stored before copying starts so both catch blocks can delete a partially written
            // file.
            outUri = target.uri
            outFile = target.file

            connection.inputStream.buffered().use { input ->
                target.stream.use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var written = 0L
                    var lastPercent = -1

                    // Para velocidad por muestreo periódico
                    var lastSampleTime = System.nanoTime()
                    var lastSampleBytes = 0L
                    var speedBytesPerSec = 0L
                    val sampleEveryNs = 250_000_000L // 250 ms

                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                        written += read

                        // Velocidad cada ~250ms
                        val now = System.nanoTime()
                        // Speed is measured over the window since the last sample, not the whole
                        // download: 2,000,000 bytes over a 0.5 s window gives 4,000,000 B/s.
                        val dt = now - lastSampleTime
                        if (dt >= sampleEveryNs) {
                            val delta = written - lastSampleBytes
                            val dtSec = dt / 1_000_000_000.0
                            speedBytesPerSec = (delta / dtSec).toLong()
                            lastSampleTime = now
                            lastSampleBytes = written
                        }

                        // Example: 512,000 of 1,024,000 bytes gives 50. Progress is emitted only
                        // when percent changes, so a known length yields at most one event per
                        // percent step. Because lastPercent starts at -1, an unknown length
                        // (percent -1) never differs from it and emits no Progress.
                        val percent = if (totalBytes > 0) ((written * 100) / totalBytes).toInt() else -1
                        if (percent != lastPercent) {
                            lastPercent = percent
                            emit(
                                DownloadStatus.Progress(
                                    bytesDownloaded = written,
                                    totalBytes = totalBytes.coerceAtLeast(-1),
                                    percent = percent,
                                    speedBytesPerSec = speedBytesPerSec
                                )
                            )
                        }
                    }
                    output.flush()
                }
            }

            // Verificación mínima
            val f = outFile ?: throw IllegalArgumentException("outFile null")
            // An empty body counts as a failure, so a zero-byte file is deleted by the catch and
            // reported as Error.
            if (!f.exists() || f.length() <= 0L) {
                throw IllegalStateException("Archivo no existe o está vacío: ${f.absolutePath} size=${f.length()}")
            }

            // Pedir al MediaScanner que indexe el archivo
            val mime = mimeFromHeader ?: guessMimeFromName(f.name) ?: "application/octet-stream"
            // scanFile runs asynchronously and its callback only logs, so Success is emitted
            // without waiting for the scan to finish.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(f.absolutePath),
                arrayOf(mime)
            ) { path, uri -> Log.d("MediaScannerConnection", "Scanned $path -> $uri") }

            // outUri was set together with outFile before the copy, so it is non-null here.
            val uri = requireNotNull(outUri)
            emit(DownloadStatus.Success(uri, totalBytes))

        } catch (ce: CancellationException) {
            // Borrar el archivo parcial si existe
            outFile?.let { runCatching { it.delete() } }
            // Rethrown so cancellation reaches the collector instead of becoming an Error status;
            // this catch must stay ahead of the Throwable catch.
            throw ce
        } catch (t: Throwable) {
            outFile?.let { runCatching { it.delete() } }
            emit(DownloadStatus.Error(t))
        } finally {
            // Runs on success, error and cancellation alike.
            conn?.disconnect()
        }
    }.flowOn(Dispatchers.IO)

    // ===== Helpers =====

    private data class OutputTarget(
        val uri: Uri,              // file:// del archivo final
        val file: File,            // archivo final
        val stream: OutputStream
    )


    /** Abre archivo de salida en saveDirPath o en externalMediaDirs.first()/media[/subDirPath]. */
    private fun openOutputFile(
        displayName: String,
        mime: String?,
        saveDirPath : FileDirectory? = null,
        subDirPath: String?
    ): OutputTarget {
        // An explicit FileDirectory wins, and subDirPath is then ignored.
        val dir = saveDirPath?.file ?: resolveSaveDir(subDirPath)
        if (!dir.exists()) dir.mkdirs()

        // Garantizar extensión correcta según MIME si el nombre no tiene
        val safeName = ensureExtension(displayName, mime)
        // FileOutputStream truncates an existing file with the same name, so a repeated download
        // overwrites it.
        val file = File(dir, safeName)

        Log.d("DM_PATH", "saveDirPath=$saveDirPath subDirPath=$subDirPath -> dir=${dir.absolutePath}")
        Log.d("DM_PATH", "finalFile=${file.absolutePath}")

        // The stream is returned open, and the caller closes it through use.
        val stream: OutputStream = FileOutputStream(file)
        val uri: Uri = Uri.fromFile(file)
        return OutputTarget(uri, file, stream)
    }

    /** Resuelve el directorio base: externalMediaDirs.first()/media[/subDir]. Fallback a getExternalFilesDir(null)/media[/subDir] */
    private fun resolveSaveDir(subDir: String? = null): File {
        // Example: " \a\..\b/ " becomes "/a/../b/", then "a/../b", then "a//b". A value that ends
        // up blank falls back to the media base itself.
        val sub = subDir?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.replace("\\", "/")
            ?.trim('/')
            ?.replace("..", "")
            ?.takeIf { it.isNotEmpty() }

        // Fallback order: first external media dir, then the app external files dir, then internal
        // filesDir, each with "media" appended.
        val mediaBase: File = context.externalMediaDirs.firstOrNull()
            ?.let { File(it, "media") }
            ?: (context.getExternalFilesDir(null) ?: context.filesDir).let { File(it, "media") }

        return if (sub != null) File(mediaBase, sub) else mediaBase
    }

    /**
     * "clip.MP4" gives "mp4", and a name without a dot gives null.
     */
    private fun guessMimeFromName(name: String): String? {
        val ext = name.substringAfterLast('.', "").lowercase()
        if (ext.isBlank()) return null
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }


    /** Deduce nombre desde URL; si no trae extensión, la toma del Content-Type. */
    private fun guessDisplayName(url: String, mimeFromHeader: String?): String {
        // Takes the last path segment; a URL ending in '/' or one that fails to parse gets a
        // timestamped name.
        val pathName = runCatching { URL(url).path.substringAfterLast('/') }
            .getOrNull()
            .orEmpty()
            .ifBlank { "download_${System.currentTimeMillis()}" }

        // Malformed percent escapes leave the raw segment in place.
        val decoded = runCatching {
            URLDecoder.decode(pathName, "UTF-8")
        }.getOrElse { pathName }

        // Narrow no-break spaces become normal spaces, characters reserved in file names become
        // '_', and runs of whitespace collapse to one space.
        val normalized = decoded
            .replace('\u202F', ' ')                  // espacio “fino”
            .replace(Regex("[\\\\/:*?\"<>|]"), "_") // reservados → _
            .replace(Regex("\\s+"), " ")            // dobles espacios → uno
            .trim()

        val mimeMap = android.webkit.MimeTypeMap.getSingleton()
        val extFromMime = mimeMap.getExtensionFromMimeType(mimeFromHeader ?: "application/octet-stream")
        val (base, extExisting) = splitNameAndExt(normalized)
        // An extension already in the name wins over the MIME one, so "report" with
        // application/pdf becomes "report.pdf".
        val ext = (extExisting ?: extFromMime ?: "bin").lowercase(Locale.US)
        // Only the base is cut to 60 characters; the extension is appended whole.
        val safeBase = base.take(60).ifBlank { "download_${System.currentTimeMillis()}" }

        // The result always contains a dot, so ensureExtension returns it unchanged.
        return "$safeBase.$ext"
    }

    private fun splitNameAndExt(name: String): Pair<String, String?> {
        val dot = name.lastIndexOf('.')
        // dot > 0 means ".bashrc" and "file." have no extension; "archive.tar.gz" splits into
        // "archive.tar" and "gz".
        return if (dot > 0 && dot != name.length - 1) {
            name.substring(0, dot) to name.substring(dot + 1)
        } else name to null
    }

    private fun ensureExtension(name: String, mime: String?): String {
        // Any dot counts, including a leading one, and an unknown or null MIME type adds "bin".
        if (name.contains('.')) return name
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime ?: "") ?: "bin"
        return "$name.$ext"
    }
}
