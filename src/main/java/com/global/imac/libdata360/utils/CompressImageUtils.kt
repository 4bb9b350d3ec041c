package com.global.imac.libdata360.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File

/**
 * Helpers of compressImageFromUri (CompressImageFromUri.kt), which does the compression.
 */
object CompressImageUtils {

    data class ImageCompressionResult(
        val fileDetail: FileDetail,
        val mimeType: String,
        val width: Int,
        val height: Int,
        val size: Long,
    )

    suspend fun compressImageFromUri(context: Context, uri: Uri): ImageCompressionResult =
        com.global.imac.libdata360.utils.compressImageFromUri(context, uri)

    /**
     * The largest power of two that keeps both sides at or above the requested ones.
     */
    fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var sample = 1
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) sample *= 2
        return sample
    }

    /**
     * The size that fits the longer side into maxSide, keeping the aspect ratio; smaller images
     * keep their size.
     */
    fun targetSize(width: Int, height: Int, maxSide: Int): Pair<Int, Int> {
        val longer = maxOf(width, height)
        if (longer <= maxSide || longer <= 0) return width to height
        val scale = maxSide.toDouble() / longer
        return maxOf(1, (width * scale).toInt()) to maxOf(1, (height * scale).toInt())
    }

    /**
     * Applies the EXIF orientation; returns the same bitmap when none is needed.
     */
    fun rotateIfNeeded(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.preScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(270f); matrix.preScale(-1f, 1f) }
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Width and height of an image file, read from its header only.
     */
    fun getImageWidthHeight(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth to options.outHeight
    }
}
