/*
 * Shows a bold text label inside a transparent card with a 2 dp outline, or a spinner in its place
 * while loading. One color tints the border, the text and the spinner, and the corner radius is
 * set by the caller.
 */
package com.global.imac.monitoreo.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Button360(
    text: String,
    isLoading: Boolean = false,
    radius : Dp = 20.dp,
    color: Color = Color.Red,
    onClick: () -> Unit
) {
    // While loading, the card and its onClick are not composed at all, so taps cannot fire until
    // isLoading turns false.
    if (isLoading) {
        CircularProgressIndicator(color = color)
    } else {
        Card(
            onClick = onClick,
            shape = RoundedCornerShape(radius),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = BorderStroke(2.dp, color)
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 25.dp, top = 13.dp, end = 25.dp, bottom = 13.dp),
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
