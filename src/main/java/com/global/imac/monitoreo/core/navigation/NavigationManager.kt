package com.global.imac.monitoreo.core.navigation

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.core.extensions.toMeetingCredentials
import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.monitoreo.ui.screens.account.LoginScreen
import com.global.imac.monitoreo.ui.screens.account.RegisterAccountDependencyScreen
import com.global.imac.monitoreo.ui.screens.account.RegisterAccountUserDataScreen
import com.global.imac.monitoreo.ui.screens.account.ValidateCodeDependencyScreen
import com.global.imac.monitoreo.ui.screens.common.WebViewScreen
import com.global.imac.monitoreo.ui.screens.home.HomeScreen
import com.global.imac.monitoreo.ui.screens.incidents.IncidentDetailScreen
import com.global.imac.monitoreo.ui.screens.meeting.MeetingScreen
import com.global.imac.monitoreo.ui.screens.profile.navProfile
import com.global.imac.monitoreo.ui.screens.splash.SplashScreen
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel

/**
 * Hosts the whole graph. changeColorScheme is passed only to the login screen.
 */
@Composable
fun NavigationManager(
    navController: NavHostController,
    changeColorScheme: (scheme: ColorScheme)->Unit
) {
    // Every normal launch begins at Splash, but the deep-linked destinations below can be opened
    // directly without passing through it.
    NavHost(
        navController = navController,
        startDestination = Splash,
    ) {
        composable<Splash> {
            SplashScreen(
                navigateHome = {
                    navController.navigate(HomeApp) {
                        // Popping Splash inclusively means that pressing back from home leaves the
                        // app instead of showing the splash screen again.
                        popUpTo(Splash) {
                            inclusive = true
                        }
                    }
                },
                navigateLogin = {
                    navController.navigate(Login) {
                        // Same reasoning for the login branch: Splash never stays beneath Login.
                        popUpTo(Splash) {
                            inclusive = true
                        }
                    }
                }
            )
        }

        composable<Login> { entry ->
            val parentEntry = remember(entry) { navController.getBackStackEntry(Login) }
            // The owner is the Login entry itself, looked up once per entry through remember.
            // RegisterAccountUserData resolves the same owner, so both screens get one view model
            // instance.
            val myViewModel = hiltViewModel<CreateAccountViewModel>(parentEntry)
            LoginScreen(
                createAccountViewModel = myViewModel,
                changeColorScheme = changeColorScheme,
                navigateToHome = {
                    navController.navigate(HomeApp) {
                        // Clears Login and everything above it, so after sign-in the back stack
                        // holds only HomeApp.
                        popUpTo(Login) { inclusive = true }
                    }
                },
                navigateToRegisterDependency = { email, fullName ->
                    navController.navigate(ValidateCodeDependency(email, fullName))
                },
                navigateToRegister = {
                    navController.navigate(RegisterAccountUserData)
                },
            )
        }

        composable<RegisterAccountUserData> { entry ->
            val parentEntry = remember(entry) { navController.getBackStackEntry(Login) }
            // getBackStackEntry throws if Login is absent from the stack. This works because
            // RegisterAccountUserData is only reached from Login here, so the form state lives in
            // Login's view model.
            val myViewModel = hiltViewModel<CreateAccountViewModel>(parentEntry)
            RegisterAccountUserDataScreen(
                createAccountViewModel = myViewModel,
                navigateLogin = {
                    navController.navigate(Login) {
                        // Pushing a new Login while popping the old one inclusively gives a fresh
                        // entry, and with it a new CreateAccountViewModel, since the old one's
                        // scope is gone.
                        popUpTo(Login) { inclusive = true }
                    }
                }
            )
        }

        composable<ValidateCodeDependency> { entry ->
            val validateCode = entry.toRoute<ValidateCodeDependency>()
            // toRoute decodes the ValidateCodeDependency(email, fullName) arguments sent from the
            // login screen.
            val fullName = validateCode.fullName
            val email = validateCode.email
            // navigateLogin only pops this screen, returning to the Login entry still beneath it.
            ValidateCodeDependencyScreen(
                fullName = fullName,
                email = email,
                navigateLogin = {
                    navController.popBackStack()
                },
                navigateToRegisterDependency = {
                    navController.navigate(RegisterAccountDependency)
                }
            )
        }

        composable<RegisterAccountDependency> {
            RegisterAccountDependencyScreen(
                navigateToHomeApp = {
                    navController.navigate(HomeApp) {
                        // Removes Login and every account screen pushed above it. For example, the
                        // stack Login → ValidateCodeDependency → RegisterAccountDependency becomes
                        // just HomeApp.
                        popUpTo(Login) { inclusive = true }
                    }
                }
            )
        }

        // Each call destination owns its MeetingCallViewModel, so the call state is dropped when
        // navigateUp pops the entry.
        composable<VideoCallRoute.RequestCredentials> { entry ->
            val myViewModel = hiltViewModel<MeetingCallViewModel>(entry)
            val route = entry.toRoute<VideoCallRoute.RequestCredentials>()
            // An id that SosType.getById cannot match yields null and falls back to VIDEO_CALL, so
            // an unknown modeId opens a plain video call.
            val sosType = SosType.getById(route.modeId) ?: SosType.VIDEO_CALL
            MeetingScreen(
                viewModel = myViewModel,
                sosType = sosType,
                navigateToHome = {
                    navController.navigateUp()
                }
            )
        }

        composable<VideoCallRoute.WithCredentials> { entry ->
            val myViewModel = hiltViewModel<MeetingCallViewModel>(entry)
            val route = entry.toRoute<VideoCallRoute.WithCredentials>()
            val alertNotificationId = route.notificationId
            val uidOperator = route.uidOperator
            val sosType = SosType.getById(route.modeId) ?: SosType.VIDEO_CALL
            // Unlike RequestCredentials, this route already carries the call credentials, which
            // the extension turns into a meeting credentials object.
            val meetingCredentials = route.toMeetingCredentials()

            MeetingScreen(
                viewModel = myViewModel,
                notificationId = alertNotificationId,
                sosType = sosType,
                uidOperator = uidOperator,
                callCredentials = meetingCredentials,
                navigateToHome = {
                    navController.navigateUp()
                }
            )
        }

        composable<VideoCallRoute.Directory>(
            deepLinks = listOf(
                navDeepLink {
                    // Query placeholders are matched by name to the Directory route's properties,
                    // so renaming a property without renaming its placeholder breaks this deep
                    // link.
                    uriPattern = "monitoreo://DirectoryCall?modeId={modeId}&channelName={channelName}&token={token}&appId={appId}&notificationId={notificationId}&callerId360={callerId360}&callId={callId}"
                }
            )
        ) { entry ->
            val myViewModel = hiltViewModel<MeetingCallViewModel>(entry)
            // The navigation library stores the launching intent under this key when opened by a deep link
            val fromDeepLink = entry.arguments?.containsKey("android-support-nav:controller:deepLinkIntent") ?: false

            // Only the deep-link branch forwards notificationId and callerId360. In-app navigation
            // leaves those parameters at MeetingScreen's defaults.
            if (fromDeepLink) {
                val route = entry.toRoute<VideoCallRoute.Directory>()
                val alertNotificationId = route.notificationId
                // Directory calls always use INTER_ELEMENT_CALL. The route's modeId is not used to
                // choose the type.
                val sosType = SosType.INTER_ELEMENT_CALL
                val callerId360 = route.callerId360
                val meetingCredentials = route.toMeetingCredentials()
                MeetingScreen(
                    viewModel = myViewModel,
                    notificationId = alertNotificationId,
                    sosType = sosType,
                    callerId360 = callerId360,
                    callCredentials = meetingCredentials,
                    navigateToHome = {
                        navController.navigateUp()
                    }
                )
            } else {
                val route = entry.toRoute<VideoCallRoute.Directory>()
                val sosType = SosType.INTER_ELEMENT_CALL
                val meetingCredentials = route.toMeetingCredentials()
                MeetingScreen(
                    viewModel = myViewModel,
                    sosType = sosType,
                    callCredentials = meetingCredentials,
                    navigateToHome = {
                        navController.navigateUp()
                    }
                )
            }
        }

        composable<HomeApp>(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern =
                        "monitoreo://home"
                }
            )
        ) { _ ->

            HomeScreen(
                actionCall = { sosType ->
                    navController.navigate(VideoCallRoute.RequestCredentials(sosType.id))
                },
                navigateToWebView = { url, title ->
                    navController.navigate(WebView(url, title))
                }
                ,
                navigateToLogin = {
                    navController.navigate(Login) {
                        // On logout, HomeApp is removed so that pressing back from Login cannot
                        // return to the signed-in screen.
                        popUpTo(HomeApp) { inclusive = true }
                    }
                }
            )
        }

        composable<WebView> { entry ->
            val webView = entry.toRoute<WebView>()
            val url = webView.url
            // title is optional in the route, and an empty string is shown when it is absent.
            val title = webView.title ?: ""
            WebViewScreen(
                url = url,
                title = title,
                onBack = {
                    navController.popBackStack()
                }
            )
        }

        composable<IncidentDetail>(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "monitoreo://IncidentDetail?modeId={modeId}&appId={appId}&channelName={channelName}&token={token}&namePersonIncident={namePersonIncident}&incident={incident}&priority={priority}&placeDescription={placeDescription}&report={report}&longitude={longitude}&latitude={latitude}&notificationId={notificationId}&date={date}&hour={hour}&uidOperator={uidOperator}&timeZone={timeZone}"
                }
            )
        ) { entry ->
            val fromDeepLink = entry.arguments?.containsKey("android-support-nav:controller:deepLinkIntent") ?: false
            // The incident content is composed only on a deep-link launch. Otherwise this
            // destination renders nothing.
            if (fromDeepLink) {
                val data = entry.toRoute<IncidentDetail>()
                IncidentDetailScreen(
                    incidentDetail = data,
                    goToWebCall = {
                        navController.navigate(it) {
                            // popUpTo(0) with inclusive clears the entire back stack before
                            // pushing the route the screen supplies. launchSingleTop prevents a
                            // duplicate top entry, and restoreState = false starts that
                            // destination without saved state.
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                            restoreState = false
                        }
                    },
                    goToHome = {
                        navController.navigate(HomeApp) {
                            // Going home from an incident likewise wipes the stack, so HomeApp
                            // becomes the only entry and back exits the app.
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                            restoreState = false
                        }
                    },
                )
            }
        }

        // navProfile adds its destinations to this same graph builder, using the shared
        // controller.
        navProfile(navController)
    }
}
