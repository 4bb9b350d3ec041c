/*
 * Keeps the meeting controls' icon lambdas as fields of one object. Buttons then get the same
 * lambda instances on each recomposition instead of new ones, and the object's fields are set up
 * once when it is first used.
 */
package com.global.imac.monitoreo.ui.screens.meeting.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.global.imac.monitoreo.R

internal object ComposableSingletonsMeetingControls {
    val endCallIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_end_call),
            contentDescription = "End Call",
            modifier = Modifier.padding(8.dp),
            tint = Color.White
        )
    }

    /**
     * With no modifier or tint given, Icon's default size and the current LocalContentColor apply,
     * so this icon follows its button's colors.
     */
    val switchCameraIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cam_switch),
            contentDescription = "Toggle Front/Back Camera"
        )
    }

    /**
     * rotate(-90f) turns the drawable a quarter turn counterclockwise, drawn in a 24 dp box.
     */
    val arrowUpIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = "Toggle Front/Back Camera",
            modifier = Modifier.size(24.dp).rotate(-90f)
        )
    }
}
