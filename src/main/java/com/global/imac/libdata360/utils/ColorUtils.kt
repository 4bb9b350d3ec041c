package com.global.imac.libdata360.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Color.blue
import android.graphics.Color.green
import android.graphics.Color.red
import android.graphics.Color.rgb
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import kotlin.random.Random

object ColorUtils {

    /** Devuelve un color aleatorio. */
    fun getRandomColor(): Int {
        val rnd = Random.Default
        return rgb(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }

    /** Color de texto contrastante (#000 o #FFF) basado en luminancia. */
    fun getContrastingTextColor(@ColorInt color: Int): Int {
        val r = red(color)
        val g = green(color)
        val b = blue(color)
        // Weighted luma scaled to 0..1. Pure red gives 0.299, below 0.5, so it gets white text.
        val luminance = (0.299 * r + 0.587 * g + 0.114 * b) / 255
        return if (luminance > 0.5) Color.BLACK else Color.WHITE
    }

    /**
     * Extrae el color dominante con Palette (androidx.palette).
     * Si Palette no produce swatch, usa [averageColor] con [fallback].
     */
    fun dominantColorFrom(bitmap: Bitmap, @ColorInt fallback: Int): Int {
        val palette = Palette.from(bitmap)
            .clearFilters()
            .maximumColorCount(16)
            .generate()

        return palette.dominantSwatch?.rgb
                ?: averageColor(bitmap, fallback) // fallback a promedio
    }

    /**
     * Promedio simple como alternativa cuando Palette no aporta swatch dominante.
     * Escala a tamaño pequeño para eficiencia y calcula el color medio.
     */
    fun averageColor(src: Bitmap, @ColorInt fallback: Int): Int {
        val w = 32
        val h = 32
        // Downscaling to 32x32 caps the loop at 1024 pixels whatever the source size.
        val bmp = Bitmap.createScaledBitmap(src, w, h, true)
        var r = 0L
        var g = 0L
        var b = 0L
        var count = 0

        for (y in 0 until h) {
            for (x in 0 until w) {
                val p = bmp.getPixel(x, y)
                // Ignora píxeles casi transparentes
                if (android.graphics.Color.alpha(p) > 16) {
                    r += android.graphics.Color.red(p).toLong()
                    g += android.graphics.Color.green(p).toLong()
                    b += android.graphics.Color.blue(p).toLong()
                    count++
                }
            }
        }
        // createScaledBitmap returns the source itself when the size already matches, and
        // recycling it then would free the caller's bitmap.
        if (bmp !== src) bmp.recycle()
        // If every pixel is nearly transparent there is nothing to average, so fallback is
        // returned.
        return if (count > 0) {
            rgb((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
        } else {
            fallback
        }
    }
}
