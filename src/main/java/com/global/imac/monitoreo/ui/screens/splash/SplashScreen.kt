/*
 * Shows a full-screen looping Lottie animation on a dark background while asking SplashViewModel
 * whether a session exists, then calls one of the two navigation callbacks passed in by the
 * caller. The animation and the session check run side by side, and the animation loops with no
 * end of its own, so leaving the screen is left to those callbacks.
 */
package com.global.imac.monitoreo.ui.screens.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.splash.SplashViewModel
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

@Composable
fun SplashScreen (
    navigateHome: () -> Unit,
    navigateLogin: () -> Unit
) {
    // Hilt supplies the view model from the nearest ViewModelStoreOwner, so recompositions reuse
    // the same instance.
    val splashViewModel = hiltViewModel<SplashViewModel>()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash360))
    // The progress is read inside a lambda given to LottieAnimation, so each frame redraws the
    // animation without recomposing this whole function.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        speed = 1f,
        iterations = LottieConstants.IterateForever,
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF232121)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier
                .fillMaxSize()
        )
        // Route to home or login depending on the stored session state
        LaunchedEffect(Unit) {
            // The Unit key starts this effect once on entering composition, and recomposition does
            // not restart it. The answer arrives through the callback, which calls exactly one
            // navigation each time it runs.
            splashViewModel.itsLogged { itsLogged ->
                if (itsLogged) {
                    navigateHome()
                } else {
                    navigateLogin()
                }
            }
        }

    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SplashScreenPreview() {
    MonitoreoTheme {
        // The empty lambdas let the preview render without navigating anywhere.
        SplashScreen (
            navigateHome = {},
            navigateLogin = {}
        )
    }
}
