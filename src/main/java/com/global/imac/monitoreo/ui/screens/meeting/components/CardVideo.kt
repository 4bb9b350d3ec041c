/*
 * Draws a rounded, half-transparent black card, sized by the caller's modifier, with a collapse
 * button in its top-right corner over the content the caller supplies. The button only forwards
 * its click to onHideVideoCard, so hiding the card is up to the caller.
 */
package com.global.imac.monitoreo.ui.screens.meeting.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.global.imac.monitoreo.R

@Composable
fun CardVideo(
    modifier : Modifier = Modifier,
    onHideVideoCard: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Black.copy(alpha = 0.5f)
        )
    ) {

        // The Box fills the card, so TopEnd alignment puts the button at the card's corner rather
        // than the content's.
        Box(modifier = Modifier.fillMaxSize()) {
            // zIndex 1 keeps the button drawn above the content, which would otherwise cover it
            // because it is composed later in the Box.
            IconButton(onClick = { onHideVideoCard() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(32.dp)
                    .zIndex(1f)) {
                Icon(
                    painter = painterResource(R.drawable.ic_colpase_video),
                    contentDescription = "Close the Camera",
                    tint = Color.White
                )
            }
            content()
        }
    }

}
