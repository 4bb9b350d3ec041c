package com.global.imac.libdata360.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtils {

    /**
     * Crea un drawable de iniciales basado en el nombre completo del usuario
     *
     * @param context Contexto de la aplicación
     * @param fullName Nombre completo del usuario
     * @param backgroundColor Color de fondo opcional (si es null, se usa un color aleatorio)
     * @param textColor Color del texto opcional (si es null, se usa un color que contraste con el fondo)
     * @param sizeInDp Tamaño del drawable en dp
     * @param textSizeSp Tamaño del texto en sp
     * @return Drawable con las iniciales del usuario
     */
    fun createInitialsDrawable(
        context: Context,
        fullName: String,
        backgroundColor: Int? = null,
        textColor: Int? = null,
        sizeInDp: Int = 48,
        textSizeSp: Float = 18f
    ): Drawable {
        // Determinar color de fondo
        val bgColor = backgroundColor ?: ColorUtils.getRandomColor()

        // Si no hay nombre, devolver un cuadrado de color
        if (fullName.isEmpty()) {
            return createColorDrawable(context, bgColor, sizeInDp)
        }

        // Obtener las iniciales (primera letra de cada palabra, máximo 2)
        val initials = fullName
            .trim()
            .split("\\s+".toRegex())
            .take(2)
            .mapNotNull { it.firstOrNull()?.uppercaseChar() }
            .joinToString("")

        // Convertir dp a px
        val density = context.resources.displayMetrics.density
        val sizeInPx = (sizeInDp * density).toInt()

        // Determinar color del texto
        val txtColor = textColor ?: ColorUtils.getContrastingTextColor(bgColor)

        // Crear el bitmap y canvas
        val bitmap = createBitmap(sizeInPx, sizeInPx)
        val canvas = Canvas(bitmap)

        // Dibujar fondo (estilo cuadrado)
        val bgPaint = Paint().apply {
            color = bgColor
            isAntiAlias = true
        }
        canvas.drawRect(0f, 0f, sizeInPx.toFloat(), sizeInPx.toFloat(), bgPaint)

        // Configurar y dibujar texto
        val textPaint = Paint().apply {
            color = txtColor
            // scaledDensity makes the text follow the user's font scale as well as the screen
            // density.
            textSize = context.resources.displayMetrics.scaledDensity * textSizeSp
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

        // Centrar el texto en el cuadrado
        val x = sizeInPx / 2f
        // Ascent is negative, so this moves the baseline to centre the glyphs vertically. Example:
        // ascent -40 and descent 10 give y = half + 15.
        val y = sizeInPx / 2f - ((textPaint.descent() + textPaint.ascent()) / 2)
        canvas.drawText(initials, x, y, textPaint)

        return bitmap.toDrawable(context.resources)
    }

    /**
     * Crea un drawable de color
     */
    fun createColorDrawable(
        context: Context,
        color: Int,
        sizeInDp: Int = 48,
        cornerRadiusInDp: Float = 0f
    ): Drawable {
        val density = context.resources.displayMetrics.density
        val sizeInPx = (sizeInDp * density).toInt()
        val cornerRadiusPx = cornerRadiusInDp * density

        val bitmap = createBitmap(sizeInPx, sizeInPx)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            this.color = color
            isAntiAlias = true
        }

        if (cornerRadiusPx > 0) {
            val rectF = RectF(0f, 0f, sizeInPx.toFloat(), sizeInPx.toFloat())
            canvas.drawRoundRect(rectF, cornerRadiusPx, cornerRadiusPx, paint)
        } else {
            canvas.drawRect(0f, 0f, sizeInPx.toFloat(), sizeInPx.toFloat(), paint)
        }

        return bitmap.toDrawable(context.resources)
    }

    suspend fun createCircularImageDrawable(
        context: Context,
        imageUrl: String,
        sizeInDp: Int = 48,
        drawBackground: Boolean = false,
        backgroundColor: Int? = null,
        paddingDp: Float = 0f,
        strokeWidthDp: Float = 0f,
        strokeColor: Int = Color.TRANSPARENT,
        fallbackInitials: String? = null,
        initialsTextColor: Int? = null,
        initialsTextSizeSp: Float = 18f,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Drawable {

        // Si no hay imagen -> fallback de iniciales
        // Si no hay imagen ni iniciales -> drawable plano
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val scaledDensity = displayMetrics.scaledDensity
        // The minimum of 2 px keeps the bitmap valid and the fallback radius (half - 1)
        // non-negative. A sizeInDp of 0 yields a 2 px bitmap with radius 0.
        val sizePx = (sizeInDp * density).toInt().coerceAtLeast(2)
        val strokeWidthPx = strokeWidthDp * density
        val paddingPx = paddingDp * density

        // 1) Carga imagen (si la URL no está vacía)
        val loadedBitmap: Bitmap? = if (imageUrl.isNotBlank()) {
            val imageLoader = ImageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(sizePx, sizePx)
                .allowHardware(false) // evita HardwareBitmap
                .build()
            val result = try {
                imageLoader.execute(request)
            } catch (_: Throwable) {
                // Si la carga falla, cae al fallback
                null
            }

            when (result) {
                is SuccessResult -> {
                    (result.drawable as BitmapDrawable).bitmap
                }
                else -> null
            }
        } else {
            null
        }

        // 2) Determina color de fondo (si se pidió dibujarlo y no se proporcionó uno explícito)
        var resolvedBg: Int? = backgroundColor
        // A dominant colour is taken only when an image loaded, a background was requested and
        // none was passed in.
        if (loadedBitmap != null && drawBackground && resolvedBg == null) {
            resolvedBg = ColorUtils.dominantColorFrom(loadedBitmap, ColorUtils.getRandomColor())
        }

        // Color de fondo final: si falta, se elige uno aleatorio una sola vez y se reutiliza
        fun bg(): Int {
            val c = resolvedBg ?: ColorUtils.getRandomColor()
            resolvedBg = c
            return c
        }

        // 3) Prepara bitmap destino
        val outBitmap = createBitmap(sizePx, sizePx, bitmapConfig)
        val canvas = Canvas(outBitmap)

        // 4) Fondo opcional bajo el círculo
        if (drawBackground) {
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = bg()
            }
            canvas.drawRect(0f, 0f, sizePx.toFloat(), sizePx.toFloat(), bgPaint)
        }

        // 5) Geometría del círculo considerando padding+borde
        val half = sizePx / 2f
        // The stroke is centred on the circle's edge, so only half its width is subtracted.
        // Example: sizePx 96, paddingPx 6, strokeWidthPx 4 gives 48 - 6 - 2 = 40. If padding and
        // stroke use up the whole half, the radius falls back to half - 1.
        val radius = (half - paddingPx - strokeWidthPx / 2f).let { if (it > 0) it else half - 1f }
        val cx = half
        val cy = half

        if (loadedBitmap != null) {
            // 5a) Dibuja imagen recortada en círculo (usamos shader para cubrir todo el círculo sin deformar)
            val shader = BitmapShader(loadedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val matrix = Matrix()
            val diameter = radius * 2f
            val scale: Float
            val dx: Float
            val dy: Float

            // Escala “centerCrop” hacia el círculo
            val scaleX = diameter / loadedBitmap.width
            val scaleY = diameter / loadedBitmap.height
            // Taking the larger factor makes the shorter side fill the diameter, so the circle has
            // no empty edges. The longer side is cropped rather than stretched.
            scale = max(scaleX, scaleY)

            // Centra
            dx = (sizePx - loadedBitmap.width * scale) * 0.5f
            dy = (sizePx - loadedBitmap.height * scale) * 0.5f

            matrix.setScale(scale, scale)
            matrix.postTranslate(dx, dy)
            shader.setLocalMatrix(matrix)

            val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.shader = shader
                isFilterBitmap = true
                isDither = true
            }

            canvas.drawCircle(cx, cy, radius, fullPaint)

        } else {
            // 5b) No hay imagen: usa fallback de texto (iniciales) o color plano
            if (fallbackInitials.isNullOrBlank()) {
                // Fallback sin texto: usa createColorDrawable para fondo circular
                return createColorDrawable(context, bg(), sizeInDp, sizeInDp / 2f)
            }

            // Dibuja un círculo de color de fondo
            val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = bg()
            }
            canvas.drawCircle(cx, cy, radius, circlePaint)

            // Calcula iniciales (primera letra de cada palabra, máximo 2)
            val initials = fallbackInitials
                .trim()
                .split("\\s+".toRegex())
                .take(2)
                .mapNotNull { it.firstOrNull()?.uppercaseChar() }
                .joinToString("")

            val txtColor = initialsTextColor ?: ColorUtils.getContrastingTextColor(bg())

            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = txtColor
                textSize = initialsTextSizeSp * scaledDensity
                textAlign = Paint.Align.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }
            // Centra el texto verticalmente en el círculo
            val y = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(initials, cx, y, textPaint)
        }

        // 6) Borde opcional (después de dibujar imagen/texto)
        if (strokeWidthPx > 0f) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = strokeWidthPx
                color = strokeColor
            }
            // The border is drawn last so it sits over the image or initials.
            canvas.drawCircle(cx, cy, radius, borderPaint)
        }

        return outBitmap.toDrawable(context.resources)
    }

    /**
     * Draws [text] along the bottom of the image at [uri] and returns a JPEG copy of it in the
     * cache; the image at [uri] is left as it was.
     */
    suspend fun addWatermark(context: Context, uri: Uri, text: String): Uri = withContext(Dispatchers.IO) {
        val mutable = BitmapFactory.Options().apply { inMutable = true }
        val image = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, mutable) }
            ?: error("No se pudo leer la imagen.")
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = max(image.width / 20f, 12f)
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
        Canvas(image).drawText(text, paint.textSize / 2, image.height - paint.textSize / 2, paint)
        val file = File(context.cacheDir, "watermark_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        image.recycle()
        Uri.fromFile(file)
    }

    /**Obtiene el thumnail de un video remoto*/
    suspend fun Context.getVideoThumbnail(
        videoUrl: String,
        frameTimeSecond: Long = 1
    ): Uri? = withContext(Dispatchers.IO) {

        val retriever = MediaMetadataRetriever()

        try {
            // An empty map means the remote URL is requested with no extra headers.
            retriever.setDataSource(videoUrl, emptyMap())

            // Expresado en microsegundos; si no hay frame, se intenta con el inicio del video
            val bitmap = retriever.getFrameAtTime(
                frameTimeSecond * 1_000_000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            ) ?: retriever.getFrameAtTime(
                0L,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            ) ?: return@withContext null

            val cacheDir = File(this@getVideoThumbnail.cacheDir, "thumbnails")
            cacheDir.mkdirs()

            // The timestamp gives every call a new file. Nothing in this method deletes earlier
            // thumbnails.
            val file = File(cacheDir, "thumb_${System.currentTimeMillis()}.jpg")

            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }

            // The bitmap is recycled only after it has been written, since only the file Uri is
            // returned.
            bitmap.recycle()

            return@withContext Uri.fromFile(file)

        } catch (e: Exception) {
            return@withContext null
        } finally {
            // Release runs on every path, including the early null return, and its own failure is
            // ignored.
            try { retriever.release() } catch (_: Exception) {}
        }
    }
}
