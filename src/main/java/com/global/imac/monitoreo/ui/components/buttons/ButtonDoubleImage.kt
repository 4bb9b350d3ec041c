package com.global.imac.monitoreo.ui.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Componente ButtonDoubleImage
 *
 * Un botón redondeado que alterna entre dos iconos según su estado interno.
 * Cambia visualmente mediante `imageOn` y `imageOff`, y ejecuta una acción cada vez que se presiona.
 *
 * Características:
 * - Alterna entre dos iconos según estado ON/OFF.
 * - Admite fondo redondeado con o sin elevación.
 * - El ícono se dibuja al 60% del tamaño del botón.
 * - Compatible con texto accesible (`contentDescription`) para accesibilidad.
 *
 * Parámetros:
 * @param imageOn Ícono a mostrar cuando el botón está activado. Formato `Painter`.
 * @param imageOff Ícono a mostrar cuando el botón está desactivado. Formato `Painter`.
 * @param initialState Estado inicial del botón (`true` para ON, `false` para OFF). Por defecto es `true`.
 * @param iconTintColor Color opcional a aplicar como tinte al ícono. Si es `Color.Unspecified`, se usan los colores originales.
 * @param backgroundColor Color de fondo del botón. Por defecto es gris claro (`Color(0xFFCCCCCC)`).
 * @param useElevation Indica si se aplica sombra al contenedor. Por defecto es `false`.
 * @param size Tamaño del contenedor del botón. Por defecto `56.dp`. El ícono se renderiza al 60% de este tamaño.
 * @param onClick Callback que se ejecuta al hacer clic, devolviendo el nuevo valor del estado (`true`/`false`). Opcional.
 * @param modifier Modificador de Compose para personalizar el diseño del botón.
 *
 * Ejemplo de uso:
 * ```
 * var estado by remember { mutableStateOf(true) }
 *
 * ButtonDoubleImage(
 *     imageOn = painterResource(id = R.drawable.ic_play),
 *     imageOff = painterResource(id = R.drawable.ic_pause),
 *     iconTintColor = Color.White,
 *     backgroundColor = Color(0xFF3C1D95),
 *     useElevation = true,
 *     size = 60.dp,
 *     onClick = { nuevoEstado -> estado = nuevoEstado },
 *     modifier = Modifier.padding(8.dp)
 * )
 * ```
 *
 * Notas:
 * - El color de fondo (`backgroundColor`) se dibuja con forma circular y el contenido se recorta mediante `clip(CircleShape)`.
 * - Para controlar el estado desde el exterior, usar `ButtonDoubleImageControlled`.
 */
@Composable
fun ButtonDoubleImage(
    imageOn: Painter,
    imageOff: Painter,
    initialState: Boolean = true,
    iconTintColor: Color = Color.Unspecified,
    backgroundColor: Color = Color(0xFFCCCCCC),
    useElevation: Boolean = false,
    size: Dp = 56.dp,
    onClick: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // initialState is read only on the first composition. Later changes to it do not reset isOn,
    // and the state falls back to initialState if the button leaves composition and returns.
    var isOn by remember { mutableStateOf(initialState) }
    val currentImage = if (isOn) imageOn else imageOff
    // With 0.dp elevation no shadow is drawn, but the shadow modifier stays in the chain.
    val elevation = if (useElevation) 10.dp else 0.dp

    // Modifier order matters here. The shadow is drawn first, then the circular background, then
    // the clip. Because clickable comes after the clip, its press ripple is drawn inside the
    // circle instead of the square bounds.
    Box(
        modifier = modifier
            .size(size)
            .shadow(elevation, shape = CircleShape)
            .background(backgroundColor, shape = CircleShape)
            .clip(CircleShape)
            .clickable {
                // The flip happens before the callback, so onClick receives the new state rather
                // than the old one.
                isOn = !isOn
                onClick?.invoke(isOn)
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon is 60% of the button, so the default 56.dp gives a 33.6.dp icon. A tint of
        // Color.Unspecified keeps the image's own colors. The description names the current state,
        // not the action a click will perform.
        Icon(
            painter = currentImage,
            contentDescription = if (isOn) "Estado activado" else "Estado desactivado",
            modifier = Modifier.size(size * 0.6f),
            tint = iconTintColor
        )
    }
}

/**
 * Variante de [ButtonDoubleImage] que recibe los iconos como `ImageVector`.
 */
@Composable
fun ButtonDoubleImage(
    imageOn: ImageVector,
    imageOff: ImageVector,
    initialState: Boolean = true,
    iconTintColor: Color = Color.Unspecified,
    backgroundColor: Color = Color(0xFFCCCCCC),
    useElevation: Boolean = false,
    size: Dp = 56.dp,
    onClick: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // As in the Painter overload, initialState only seeds the state on the first composition, and
    // the flip precedes onClick.
    var isOn by remember { mutableStateOf(initialState) }
    val currentImage = if (isOn) imageOn else imageOff
    val elevation = if (useElevation) 10.dp else 0.dp

    Box(
        modifier = modifier
            .size(size)
            .shadow(elevation, shape = CircleShape)
            .background(backgroundColor, shape = CircleShape)
            .clip(CircleShape)
            .clickable {
                isOn = !isOn
                onClick?.invoke(isOn)
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = currentImage,
            contentDescription = if (isOn) "Estado activado" else "Estado desactivado",
            modifier = Modifier.size(size * 0.6f),
            tint = iconTintColor
        )
    }
}

/**
 * Variante de [ButtonDoubleImage] que recibe los iconos como identificadores de recursos drawable.
 */
@Composable
fun ButtonDoubleImage(
    imageOnRes: Int,
    imageOffRes: Int,
    initialState: Boolean = true,
    iconTintColor: Color = Color.Unspecified,
    backgroundColor: Color = Color(0xFFCCCCCC),
    useElevation: Boolean = false,
    size: Dp = 56.dp,
    onClick: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // This delegates to the Painter overload, so the toggle state and its initialState rule live
    // there.
    ButtonDoubleImage(
        imageOn = painterResource(id = imageOnRes),
        imageOff = painterResource(id = imageOffRes),
        initialState = initialState,
        iconTintColor = iconTintColor,
        backgroundColor = backgroundColor,
        useElevation = useElevation,
        size = size,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Versión controlada: el estado lo mantiene el llamador mediante `isOn`,
 * y cada clic invoca `onToggle` con el valor opuesto.
 */
@Composable
fun ButtonDoubleImageControlled(
    imageOn: Painter,
    imageOff: Painter,
    isOn: Boolean,
    onToggle: (Boolean) -> Unit,
    iconTintColor: Color = Color.Unspecified,
    backgroundColor: Color = Color(0xFFCCCCCC),
    useElevation: Boolean = false,
    size: Dp = 56.dp,
    modifier: Modifier = Modifier
) {
    val currentImage = if (isOn) imageOn else imageOff
    val elevation = if (useElevation) 10.dp else 0.dp

    Box(
        modifier = modifier
            .size(size)
            .shadow(elevation, shape = CircleShape)
            .background(backgroundColor, shape = CircleShape)
            .clip(CircleShape)
            .clickable { onToggle(!isOn) },
        contentAlignment = Alignment.Center
    ) {
        // This variant never changes isOn itself. If the caller does not pass the value from
        // onToggle back in, the icon does not switch.
        Icon(
            painter = currentImage,
            contentDescription = if (isOn) "Estado activado" else "Estado desactivado",
            modifier = Modifier.size(size * 0.6f),
            tint = iconTintColor
        )
    }
}
