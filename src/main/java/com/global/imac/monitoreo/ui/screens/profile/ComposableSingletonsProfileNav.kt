package com.global.imac.monitoreo.ui.screens.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel

/**
 * Composable lambdas for the profile navigation destinations.
 */
object ComposableSingletonsProfileNav {

    /**
     * Profile destination: shows the profile screen with a Hilt view model
     * scoped to the back stack entry.
     */
    internal val profileDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry: NavBackStackEntry ->
            val profileViewModel = hiltViewModel<ProfileViewModel>(
                viewModelStoreOwner = navBackStackEntry,
            )
            ProfileScreen(
                profileViewModel = profileViewModel,
            )
        }

    /**
     * Profile edit destination: shows the edit screen with a Hilt view model
     * scoped to the back stack entry and a no-op back callback.
     */
    internal val profileEditDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry: NavBackStackEntry ->
            val profileViewModel = hiltViewModel<ProfileViewModel>(
                viewModelStoreOwner = navBackStackEntry,
            )
            ProfileEditScreen(
                profileViewModel = profileViewModel,
                onBack = remember {
                    {}
                },
            )
        }
}
