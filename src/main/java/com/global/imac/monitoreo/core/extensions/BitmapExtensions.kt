package com.global.imac.monitoreo.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Decodes an image given in Base64, bare or as a data URL ("data:image/png;base64,...").
 * Returns null when the text is not Base64 or not an image.
 */
fun decodeBase64ToBitmap(base64: String): Bitmap? {
    val payload = if (base64.startsWith("data:", ignoreCase = true)) base64.substringAfter(',') else base64
    val bytes = try {
        Base64.decode(payload, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Downloads the image at [url] as a software bitmap (usable in notifications). A data URL is
 * decoded in place. Returns null when the image can't be had.
 */
suspend fun loadBitmapFromUrl(context: Context, url: String): Bitmap? {
    if (url.startsWith("data:image", ignoreCase = true)) return decodeBase64ToBitmap(url)
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .build()
    val result = ImageLoader(context).execute(request)
    return if (result is SuccessResult) {
        (result.drawable as? BitmapDrawable)?.bitmap ?: result.drawable.toBitmap()
    } else null
}
