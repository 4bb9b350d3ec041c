/*
 * Decodes an image from a content URI at reduced size, applies its EXIF rotation, flattens
 * transparency onto a background colour and re-encodes it as JPEG into the cache directory, all on
 * Dispatchers.Default. Below API 28, decoding uses BitmapFactory with a bounds pass, a sample size
 * and a final scale; from API 28, ImageDecoder decodes at the target size directly. Each
 * intermediate bitmap is recycled once the next stage has replaced it.
 */
package com.global.imac.libdata360.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

suspend fun compressImageFromUri(
    context: Context,
    uri: Uri,
    maxSidePx: Int = 1280,
    forceJPEG: Boolean = true,
    startQuality: Int = 80,
    maxBytes: Long = 1_800_000L,
    jpegBgColor: Int = Color.WHITE
): CompressImageUtils.ImageCompressionResult = withContext(Dispatchers.Default) {

    // Details are taken from the source URI here and later copied with the output file's URI, size
    // and extension.
    val fileDetail = UriUtils.getFileDetailWithDocumentFile(context, uri)
    val cr = context.contentResolver

    // Leer orientación. From API 28 ImageDecoder applies it itself, so it is read only for the
    // legacy decoder.
    val orientation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ExifInterface.ORIENTATION_NORMAL else try {
        cr.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
    } catch (_: Exception) {
        ExifInterface.ORIENTATION_NORMAL
    }

    // Decodificar con downsampling
    val src: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // ---- LEGACY (API < 28) ----
        // 1) Bounds
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This bounds-only decode returns no bitmap and only fills opts.outWidth and outHeight for
        // the sample-size calculation.
        cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        val sample = CompressImageUtils.calculateInSampleSize(opts.outWidth, opts.outHeight, maxSidePx, maxSidePx)

        // 2) Decodificar con inSampleSize
        val decodeOpts = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inSampleSize = sample
        }
        val decoded = cr.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, decodeOpts)
        } ?: error("No se pudo decodificar el bitmap.")

        // 3) Escalar si aún supera
        val (tw, th) = CompressImageUtils.targetSize(decoded.width, decoded.height, maxSidePx)
        // The decoded bitmap is reused when it already has the target size; otherwise the scaled
        // copy replaces it and the original is recycled.
        if (decoded.width == tw && decoded.height == th) decoded
        else decoded.scale(tw, th).also { if (decoded !== it) decoded.recycle() }

    } else {
        // ---- MODERNO (API 28+) ----
        ImageDecoder.decodeBitmap(
            ImageDecoder.createSource(cr, uri)
        ) { decoder, info, _ ->
            val (tw, th) = CompressImageUtils.targetSize(info.size.width, info.size.height, maxSidePx)
            decoder.setTargetSize(tw, th)
            decoder.isMutableRequired = true
        }
    }

    // Rotar si corresponde
    val oriented = CompressImageUtils.rotateIfNeeded(src, orientation).also { if (src !== it) src.recycle() }

    // Aplanar alpha si se quiere JPEG
    val finalSrc = if (forceJPEG && oriented.hasAlpha()) {
        // JPEG stores no alpha, so the bitmap is drawn over jpegBgColor first and transparent
        // areas take that colour.
        val out = createBitmap(oriented.width, oriented.height)
        Canvas(out).apply {
            drawColor(jpegBgColor)
            drawBitmap(oriented, 0f, 0f, null)
        }
        oriented.recycle()
        out
    } else oriented

    // Comprimir (calidad descendente si supera maxBytes)
    val format = Bitmap.CompressFormat.JPEG
    var quality = startQuality.coerceIn(0, 100)
    var bytes: ByteArray

    var attempts = 0
    while (true) {
        val baos = ByteArrayOutputStream()
        finalSrc.compress(format, quality, baos)
        bytes = baos.toByteArray()
        // The loop stops when the output fits maxBytes, when quality has reached 60 or below, or
        // after six attempts, so the result can still exceed maxBytes. Starting from 80, the tried
        // qualities are 80, 72, 66 and 60; starting from 100, they end at 64 when the attempt cap
        // is reached.
        if (bytes.size <= maxBytes || quality <= 60 || ++attempts >= 6) break
        quality -= if (quality >= 80) 8 else 6
    }

    // Escribir a archivo
    val outFile = File(context.cacheDir, "img_compressed_${System.currentTimeMillis()}.jpg")
    outFile.outputStream().use { it.write(bytes) }

    finalSrc.recycle()

    // Width and height are read back from the written file rather than taken from finalSrc.
    CompressImageUtils.ImageCompressionResult(
        fileDetail = fileDetail.copy(uri = Uri.fromFile(outFile), sizeBytes = outFile.length(), extension = "jpg"),
        mimeType = "image/jpeg",
        width = CompressImageUtils.getImageWidthHeight(outFile).first,
        height = CompressImageUtils.getImageWidthHeight(outFile).second,
        size = outFile.length()
    )
}
