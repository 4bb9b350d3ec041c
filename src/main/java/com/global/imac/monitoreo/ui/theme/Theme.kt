package com.global.imac.monitoreo.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Esquema de color de la app. El de cada dependencia se arma sobre [darkScheme] cambiando solo el
 * fondo (ver DependencyDataModel.toColorScheme).
 */
object MonitoringColorScheme {
    val darkScheme: ColorScheme = darkColorScheme(
        primary = BlueDark,
        onPrimary = Color.White,
        secondary = Graphite70,
        onSecondary = Color.White,
        background = backgroundDark,
        onBackground = colorTitleFont,
        surface = backgroundDark,
        onSurface = colorTitleFont,
        surfaceVariant = Graphite70,
        onSurfaceVariant = Color(0xFFAFAEAE),
        error = red,
    )
}

/**
 * Tema de la app. Un [colorScheme] dado (el de la dependencia) tiene prioridad; sin él se usa el
 * color dinámico del sistema (Android 12+, oscuro o claro según [darkTheme]) cuando [dynamicColor]
 * lo pide, y si no el esquema oscuro de la app, el único que tiene.
 */
@Composable
fun MonitoreoTheme(
    colorScheme: ColorScheme? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Read unconditionally: a composable read inside the elvis would change this function's group structure when
    // the dependency's scheme arrives, and the whole content (the open screen with it) would be composed anew.
    val context = LocalContext.current
    val scheme = colorScheme ?: when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        else -> MonitoringColorScheme.darkScheme
    }

    MaterialTheme(
        colorScheme = scheme,
        content = content
    )
}
