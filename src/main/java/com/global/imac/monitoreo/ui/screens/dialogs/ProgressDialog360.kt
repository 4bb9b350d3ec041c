/*
 * Shows a modal dialog that loops a Lottie loader animation for as long as the caller keeps it in
 * composition. The composition is loaded from a raw resource and its progress is animated forever.
 * Back presses and outside taps are ignored, so the dialog closes only when the caller removes it.
 */
package com.global.imac.monitoreo.ui.screens.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.monitoreo.R

@Composable
fun ProgressDialog360(
    modifier: Modifier = Modifier
) {

    // Loads asynchronously, so the composition is null until it is parsed.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.circular_loader_lottie)
    )

    // Controla la animación
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true,
        speed = 1f
    )

    // The empty callback and both false flags keep the dialog open on back presses and outside
    // taps.
    Dialog(
        onDismissRequest = { /* No permitir cerrar */ },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Progress is passed as a lambda, so each frame reads it during drawing.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier.size(200.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewProgressDialog360() {
    ProgressDialog360()
}
