/*
 * Holds the video card's composable lambdas as fields of one object, so each lambda is built once
 * and the same instance is passed as content on every recomposition.
 */
package com.global.imac.monitoreo.ui.screens.meeting.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.global.imac.monitoreo.R

internal object ComposableSingletonsCardVideo {
    // Empty content slot
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Draws the collapse drawable at 16 dp, rotated 45 degrees clockwise and tinted white whatever
     * the surrounding content color is.
     */
    val collapseVideoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_colpase_video),
            contentDescription = "Ocultar video",
            modifier = Modifier.size(16.dp).rotate(45f),
            tint = Color.White
        )
    }
}
