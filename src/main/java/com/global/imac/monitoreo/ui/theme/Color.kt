package com.global.imac.monitoreo.ui.theme

import androidx.compose.ui.graphics.Color

// Fondo oscuro de la app (el mismo de la pantalla de bienvenida y del icono).
val backgroundDark = Color(0xFF232121)

// Titulos y botones sobre el fondo oscuro.
val colorTitleFont = Color(0xFFFFFFFF)

val red = Color(0xFFE53935)

// Tarjetas de acciones del inicio y sus iconos.
val Graphite70 = Color(0xFF3A3A3C)
val BlueDark = Color(0xFF4F8DF5)
