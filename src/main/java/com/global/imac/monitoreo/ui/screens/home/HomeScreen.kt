/*
 * Shows the app's main screen: a bottom navigation bar with four tabs, plus a profile-edit page
 * reached only from the profile tab, chosen by one integer index. Four Hilt view models are
 * obtained here and handed to the tab screens. The home item model also loads the dependency data
 * that every tab's content waits for, shows message dialogs and performs logout. An SOS tap on the
 * home tab stores its type, which brings up a permission request, and once permission is granted
 * and internet is available the type is passed to actionCall. Logout stops the working-day
 * monitoring work and then navigates to login.
 */
package com.global.imac.monitoreo.ui.screens.home

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.utils.PermissionUtils
import com.global.imac.libdata360.utils.PhoneUtils
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.background.workers.MonitoringWorkingDayWork
import com.global.imac.monitoreo.core.viewmodels.contact.ContactViewModel
import com.global.imac.monitoreo.core.viewmodels.home.HomeItemViewModel
import com.global.imac.monitoreo.core.viewmodels.home.WorkingDayViewModel
import com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel
import com.global.imac.monitoreo.domain.models.account.DependencyDataModel
import com.global.imac.monitoreo.ui.components.android.RequestPermissionScreen
import com.global.imac.monitoreo.ui.components.common.Toolbar
import com.global.imac.monitoreo.ui.components.logic.AppDialogHost
import com.global.imac.monitoreo.ui.screens.home.home.HomeScreenBarItem
import com.global.imac.monitoreo.ui.screens.home.home.Type
import com.global.imac.monitoreo.ui.screens.home.workingday.WorkingDayScreen
import com.global.imac.monitoreo.ui.screens.profile.ContactScreen
import com.global.imac.monitoreo.ui.screens.profile.ProfileEditScreen
import com.global.imac.monitoreo.ui.screens.profile.ProfileScreen
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme

@Composable
fun HomeScreen(
    actionCall: (SosType) -> Unit,
    navigateToWebView: (String, String) -> Unit,
    navigateToLogin: () -> Unit,
) {
    // hiltViewModel returns the same instance on every recomposition, scoped to the nearest
    // ViewModelStoreOwner, so tab switches do not reset view model state.
    val homeItemViewModel: HomeItemViewModel = hiltViewModel()
    val profileViewModel: ProfileViewModel = hiltViewModel()
    val contactViewModel: ContactViewModel = hiltViewModel()
    val workViewModel: WorkingDayViewModel = hiltViewModel()

    // rememberSaveable keeps the index across configuration changes. Values 0 to 3 match the bar
    // items, and 4 is the edit-profile page, which has no bar item.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }

    // Stays null until the model publishes data. Collection pauses while the lifecycle is below
    // STARTED.
    val dependencyDataModel by homeItemViewModel.dependencyDataModel.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // With the Unit key this runs once when HomeScreen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        homeItemViewModel.getCustomApp()
        homeItemViewModel.closedSessionOfMyDeviceId()
    }

    AppDialogHost(homeItemViewModel) {}

    // The list order sets the indices used by selectedTabIndex, the title mapping and the content switch
    // below. Reordering items means updating all three.
    val items = listOf(
        stringResource(R.string.home_menu_bottom_home) to Icons.Filled.Home,
        stringResource(R.string.home_menu_bottom_directory) to Icons.Filled.Contacts,
        stringResource(R.string.home_menu_bottom_working_day) to Icons.Filled.Engineering,
        stringResource(R.string.home_menu_bottom_profile) to Icons.Filled.Person,
    )

    // A non-null value means a call is waiting on the permission check. It is set by a Type.Call
    // click on the home tab and cleared in every branch of the result callback, which removes the
    // request screen from composition.
    var sosType by remember { mutableStateOf<SosType?>(null) }

    if (sosType != null) {
        RequestPermissionScreen(
            PermissionUtils.TypePermission.Agora,
            codeRequest = "cameraLx"
        ) { permissions, _ ->
            if (permissions) {
                // Without internet the request is dropped, so a later tap asks again
                if (!PhoneUtils.hasInternet(context)) {
                    homeItemViewModel.showMessageDialog(R.string.not_internet)
                    sosType = null
                    return@RequestPermissionScreen
                }
                // sosType still holds the value that brought up RequestPermissionScreen, because
                // it is only cleared after this call.
                actionCall(sosType!!)

            } else homeItemViewModel.showMessageDialog(R.string.requiered_permission_call)
            // Cleared after both grant and denial, so a new SOS tap is needed to ask for
            // permission again.
            sosType = null
            Log.d("permissionLx", " permisos $permissions")
        }
    }

    Scaffold(topBar = {
        val title = when (selectedTabIndex.intValue) {
            0 -> R.string.home_menu_bottom_home
            1 -> R.string.home_menu_bottom_directory
            2 -> R.string.home_menu_bottom_working_day
            3 -> R.string.home_menu_bottom_profile
            4 -> R.string.home_menu_title_edit_profile
            else -> R.string.home_menu_bottom_home
        }
        Toolbar(
            title, if (selectedTabIndex.intValue == 0) {
                {
                    // The logout action is only offered on tab 0, and every other tab passes null.
                    // Its callback stops the monitoring work before leaving for the login screen.
                    homeItemViewModel.logout {
                        MonitoringWorkingDayWork.stop(context)
                        navigateToLogin()
                    }
                }
            } else null
        )
    }, bottomBar = {
        NavigationBar {
            // Only the four listed items are drawn. While index 4 is showing, none of them is
            // marked selected.
            items.forEachIndexed { i, (title, icon) ->
                NavigationBarItem(selected = i == selectedTabIndex.intValue, onClick = {
                    selectedTabIndex.intValue = i
                }, icon = { Icon(icon, title) }, label = { Text(title) },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = Color.White,
                        selectedTextColor = MaterialTheme.colorScheme.primary,
                        indicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                )
            }
        }
    }) { innerPadding ->

        Column(Modifier.padding(innerPadding)) {
            // Returns from the Scaffold content lambda, leaving the body empty while the
            // dependency data is null. The top and bottom bars are still drawn.
            val dependency: DependencyDataModel = dependencyDataModel ?: return@Scaffold
            when (selectedTabIndex.intValue) {
                0 -> {
                    // A Type.Call click stores its SOS type, which starts the permission flow
                    // above. A Type.Webview click navigates straight away with its url and title.
                    HomeScreenBarItem(
                        homeItemViewModel,
                        dependency.logo,
                        dependency.aliasSector,
                        onClick = {
                            when (it) {
                                is Type.Call -> sosType = it.sosType
                                is Type.Webview -> navigateToWebView(
                                    it.url, it.title
                                )
                            }
                        })
                }

                1 -> {
                    ContactScreen(contactViewModel)
                }

                2 -> {
                    WorkingDayScreen(
                        workViewModel,
                    ) {}
                }

                // Editing switches to index 4, and ProfileEditScreen's onBack returns to 3. Both
                // screens share the same profileViewModel.
                3 -> {
                    ProfileScreen(
                        profileViewModel,
                        onEditProfileClick = { selectedTabIndex.intValue = 4 },
                    )
                }

                4 -> {
                    ProfileEditScreen(
                        profileViewModel = profileViewModel,
                        onBack = { selectedTabIndex.intValue = 3 },
                    )
                }
            }
        }
    }
}

/**
 * Renders only the theme with no content, using the Spanish locale in night mode.
 */
@Preview(
    showBackground = true,
    locale = "es", name = "Preview dark", uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun Preview() {
    MonitoreoTheme {
    }
}
