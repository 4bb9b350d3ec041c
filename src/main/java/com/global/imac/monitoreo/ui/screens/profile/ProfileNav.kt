/*
 * Adds the profile section to a navigation graph as a nested graph under the Profile route. That
 * graph holds the profile and edit-profile destinations.
 */
package com.global.imac.monitoreo.ui.screens.profile

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.global.imac.monitoreo.core.navigation.Profile

fun NavGraphBuilder.navProfile(navController: NavController) {

    // Entering Profile opens the ProfileScreen route first, and EditProfile is reached by
    // navigating to its own route type.
    navigation<Profile>(startDestination = ProfileScreen) {

        composable<ProfileScreen>(content = ComposableSingletonsProfileNav.profileDestination)

        composable<EditProfile>(content = ComposableSingletonsProfileNav.profileEditDestination)

    }

}
