/*
 * Draws a modal alert inside the platform Dialog: a centered title and message, a thin rule, and a
 * row of one or two equal-width action buttons. AlertDialogIOS builds the layout from Divider,
 * DividerVertical and ButtonAction. Each button runs its own callback and then onDismiss, so a
 * button tap always closes the dialog without the caller doing it. Whether textButtonRight is null
 * decides if the second button and the vertical rule appear, and it also sets the row height.
 */
package com.global.imac.monitoreo.ui.screens.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

/**
 * The left label defaults to a string resource, read during composition. onDismiss is the last
 * parameter, so a trailing lambda binds to it.
 */
@Composable
fun AlertDialogIOS(
    title: String = "Monitoreo de Unidades",
    message: String,
    textButtonLeft: String = stringResource(R.string.accept),
    textButtonRight: String? = null,
    clickButtonLeft: () -> Unit = {},
    clickButtonRight: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // A back press or a tap outside calls only onDismiss. Neither button callback runs in that
    // case.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Padding is applied after background, so it insets the content inside the rounded 14.dp
        // panel rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(14.dp)
                )
                .padding(horizontal = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(17.dp))
                Text(
                    text = message,
                    color = Color(0xFFB4B4B4),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(15.dp))
                Divider()
                // One button gives a 48.dp row. Two buttons give 40.dp, for example with
                // textButtonRight = "No" as in Preview.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            if (textButtonRight == null) 48.dp
                            else 40.dp
                        )
                ) {
                    // Equal weight lets a single button take the full width. With two buttons,
                    // each takes half of the width left after the 0.5.dp rule.
                    ButtonAction(
                        text = textButtonLeft,
                        modifier = Modifier.weight(1f),
                    ) {
                        // The caller's action runs first, then the dialog is dismissed.
                        clickButtonLeft()
                        onDismiss()
                    }
                    if (textButtonRight != null) {
                        DividerVertical()
                        ButtonAction(
                            text = textButtonRight,
                            modifier = Modifier.weight(1f),
                        ) {
                            clickButtonRight()
                            onDismiss()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun Divider() {
    // A background on a Spacer draws a hairline that spans the parent's width.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(.5.dp)
            .background(color = Color(0xFFE5E5EA))
    )
}

@Composable
fun DividerVertical() {
    // fillMaxHeight takes the Row's fixed 40.dp or 48.dp height, so the rule matches the button
    // height.
    Spacer(
        Modifier
            .fillMaxHeight()
            .width(.5.dp)
            .background(color = Color(0xFFE5E5EA))
    )
}

@Composable
fun ButtonAction(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // clickable comes before fillMaxHeight, so the whole full-height box is the touch target. The
    // caller's modifier supplies the weight.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text,
            color = Color(0xFF007AFF),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview(
    backgroundColor = 0xFFFFFFFF,
    showBackground = true,
)
@Composable
fun Preview() {
    MonitoreoTheme {
        // The trailing `{}` binds to onDismiss, and both button callbacks keep their no-op
        // defaults.
        AlertDialogIOS(
            message = "Desea iniciar turno?",
            textButtonLeft = "Si",
            textButtonRight = "No"
        ) {}
    }
}
