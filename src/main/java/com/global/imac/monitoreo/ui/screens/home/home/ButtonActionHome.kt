/*
 * Draws one Home action as a Material3 Button with a Graphite70 background and 8 dp rounded
 * corners. Inside is a centered column that stacks a 40 dp BlueDark icon, a white title and a
 * smaller gray description. The icon comes from the vector when one is given, and otherwise from
 * the drawable resource id. A call with neither throws before anything is composed. A preview
 * shows the resource-id path inside MonitoreoTheme.
 */
package com.global.imac.monitoreo.ui.screens.home.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.ui.theme.BlueDark
import com.global.imac.monitoreo.ui.theme.Graphite70
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

/**
 * Una accion de la pantalla Home es una tarjeta con fondo, un titulo,
 * una descripcion y un icono.
 */
@Composable
fun ButtonAction(
    title: String,
    description: String,
    icon: ImageVector? = null,
    iconResource: Int? = null,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // This guard runs before the Button is built, so a bad call fails at once. It is also what
    // makes the iconResource!! in the painter branch below safe to reach.
    if (icon == null && iconResource == null)
        throw AssertionError("Deebes proporcionar icon o iconResource")

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Graphite70)
    ) {
        // Reuses the caller's modifier, then adds full width, 15 dp vertical and 0 dp horizontal
        // padding, and vertical centering inside the button row.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 15.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vector takes priority. For example, if both icon and iconResource are set, only
            // the vector is drawn and the resource id is ignored.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = title,
                    modifier = Modifier.size(40.dp),
                    tint = BlueDark
                )
            } else
                Icon(
                    painter = painterResource(id = iconResource!!),
                    contentDescription = title,
                    modifier = Modifier.size(40.dp),
                    tint = BlueDark
                )
            // A 4 dp gap separates the icon from the title.
            Spacer(Modifier.height(4.dp))
            Text(
                text = title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                ),
            )
            // Another 4 dp gap sits between the title and the description, so the stack is icon, 4
            // dp, title, 4 dp, description.
            Spacer(Modifier.height(4.dp))
            // The description uses a fixed gray at 11 sp instead of a theme style, so it reads
            // smaller than the 16 sp semibold title.
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFFAFAEAE),
                    fontSize = 11.sp
                )
            )
        }
    }


}

@Preview
@Composable
private fun ButtonActionPreview() {
    MonitoreoTheme {
        // Only iconResource is passed here, so the preview exercises the painterResource branch
        // rather than the vector one.
        ButtonAction(
            title = "Test",
            description = "Item prueba de los botones de acciones",
            iconResource = R.drawable.icono_fuego,
            modifier = Modifier,
            onClick = {}
        )
    }
}
