/*
 * Converts a hex color string to a Compose Color with Android's parser, or returns the default
 * when the string is null or blank.
 */
package com.global.imac.monitoreo.extras.utils

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color

object ColorUtils {

    fun hexToColor(colorHex: String?, colorDefault: Color): Color {
        if (colorHex.isNullOrBlank()) return colorDefault
        val color = AndroidColor.parseColor(colorHex)
        return Color(color)
    }
}
