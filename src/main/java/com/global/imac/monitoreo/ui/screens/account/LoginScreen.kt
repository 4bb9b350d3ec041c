/*
 * Runs a login screen that first steps the user through a chain of permission requests, then shows
 * a logo, a title, email and password fields and two buttons. State comes from
 * CreateAccountViewModel: the progress flag and error messages are collected as Compose state,
 * field edits are written straight into the view model, and the view model's two location flags
 * decide whether login may run. A successful login changes the color scheme, registers the device
 * with an advertising id inside a coroutine, and then navigates home. Dismissing the
 * location-permission error restarts the request chain at the first step that has not been
 * granted.
 */
package com.global.imac.monitoreo.ui.screens.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.global.imac.libdata360.utils.PermissionUtils.TypePermission
import com.global.imac.libdata360.utils.PhoneUtils
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.monitoreo.ui.components.Button360
import com.global.imac.monitoreo.ui.components.DataAccountField
import com.global.imac.monitoreo.ui.components.android.RequestPermissionScreen
import com.global.imac.monitoreo.ui.screens.dialogs.AlertDialogIOS
import com.global.imac.monitoreo.ui.theme.colorTitleFont
import kotlinx.coroutines.launch

@Composable
fun LoginScreen(
    createAccountViewModel: CreateAccountViewModel = hiltViewModel(),
    changeColorScheme: (ColorScheme) -> Unit,
    navigateToHome: () -> Unit = {},
    navigateToRegisterDependency: (email: String, fullName: String) -> Unit = { _, _ -> },
    navigateToRegister: () -> Unit = {}
) {
    val progressLogin by createAccountViewModel.showProgressDialog.collectAsState()
    // Starts at Notifications so the chain begins on the first composition; null means nothing is
    // left to request, and RequestPermissionScreen is no longer composed.
    var requestPermissions by remember { mutableStateOf<TypePermission?>(TypePermission.Notifications) }
    val errorMessageCollect by createAccountViewModel.errorMessages.collectAsState()
    // errorMessages may hold a string resource id or literal text. An Int such as
    // R.string.required_permission_location is resolved through stringResource, and any other
    // value, null included, leaves errorMessage null so no dialog is shown.
    val errorMessage: String? = when (val error = errorMessageCollect) {
        is Int -> stringResource(id = error)
        is String -> error
        else -> null
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Permissions are requested in sequence: notifications, location, background location
    requestPermissions?.let {
        // codeRequest is the enum name, and the callback's permission string is matched against
        // those same names below, so the two must stay in step.
        RequestPermissionScreen(
            type = it,
            codeRequest = it.name,
        ) { permissionsGranted, permission ->
            when (permission) {
                // Notifications always advances to location, whether or not it was granted.
                TypePermission.Notifications.name -> {
                    requestPermissions =
                        TypePermission.LocationCoarseAndFineLocation
                }

                TypePermission.LocationCoarseAndFineLocation.name -> {
                    // A denied foreground location ends the chain, so background location is only
                    // requested after foreground location is granted.
                    if (!permissionsGranted) {
                        requestPermissions = null
                    } else {
                        createAccountViewModel.permissionLocationGranted = true
                        requestPermissions =
                            TypePermission.LocationBackground
                    }
                }

                TypePermission.LocationBackground.name -> {
                    // The chain ends here in both cases; only a grant sets the background flag.
                    requestPermissions = null
                    if (permissionsGranted) {
                        createAccountViewModel.permissionBackgroundLocationGranted = true
                    }
                }
            }
        }
    }

    Scaffold { innerPadding ->
        if (errorMessage != null) {
            // The raw collected value, not the resolved text, is compared to tell the permission
            // error apart. Dismissing clears the progress flag and the error, then re-requests
            // from the first missing step. For example, with foreground granted and background
            // denied, the request becomes LocationBackground.
            AlertDialogIOS(
                message = errorMessage,
                onDismiss = {
                    val permissionLocation =
                        errorMessageCollect == R.string.required_permission_location
                    createAccountViewModel.showProgressDialog.value = false
                    createAccountViewModel.clearErrorMessageDialog()
                    if (permissionLocation) {
                        requestPermissions =
                            if (!createAccountViewModel.permissionLocationGranted) {
                                TypePermission.LocationCoarseAndFineLocation
                            } else {
                                TypePermission.LocationBackground
                            }
                    }
                })
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The logo area takes the top 40% of the height, and the image fills 80% of that area.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(.4f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.login_logo),
                    contentDescription = stringResource(R.string.logo_login),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(.8f),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextTitleApp()
                Spacer(Modifier.height(30.dp))
                // One modifier is shared by both fields so that their height, side padding and
                // width match.
                val modifier = Modifier
                    .height(60.dp)
                    .padding(start = 30.dp, end = 30.dp)
                    .fillMaxWidth()
                // The field starts from the view model's current email value, and each edit is
                // written back to it, so the view model holds the credentials that login uses.
                DataAccountField(modifier = modifier,
                    textInitial = createAccountViewModel.email.value,
                    hint = stringResource(R.string.hint_email),
                    iconStart = painterResource(R.drawable.ic_email),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    onTextChange = {
                        createAccountViewModel.email.value = it
                    })
                Spacer(Modifier.height(5.dp))
                // fieldPassword is set to true for the password field only.
                DataAccountField(modifier = modifier,
                    textInitial = createAccountViewModel.password.value,
                    hint = stringResource(R.string.hint_password),
                    iconStart = painterResource(R.drawable.ic_password),
                    fieldPassword = true,
                    onTextChange = { createAccountViewModel.password.value = it })
                Spacer(Modifier.height(20.dp))
                // Login runs only when both location flags are true. Otherwise sendError puts the
                // permission message into errorMessages, which shows the dialog, and dismissing
                // that dialog requests permissions again.
                Button360(
                    text = stringResource(R.string.text_login),
                    isLoading = progressLogin,
                    color = colorTitleFont,
                    onClick = {
                        if (createAccountViewModel.permissionLocationGranted && createAccountViewModel.permissionBackgroundLocationGranted) {
                            // The progress flag is set before login so the button shows its
                            // loading state while the request runs.
                            createAccountViewModel.showProgressDialog.value = true
                            // The first lambda receives an email and a full name and goes to the
                            // dependency registration route. The trailing lambda receives a
                            // ColorScheme on success.
                            createAccountViewModel.login({ email, fullName ->
                                navigateToRegisterDependency(email, fullName)
                            }) {
                                changeColorScheme(it)
                                // The advertising id lookup and the device registration run inside
                                // a coroutine launched from the remembered scope. Navigation home
                                // happens only in registerModuleDevice's callback.
                                coroutineScope.launch {
                                    val deviceCode =
                                        PhoneUtils.getAdsIdGoogle(context)
                                    createAccountViewModel.registerModuleDevice(deviceCode) {
                                        navigateToHome()
                                    }
                                }
                            }
                        } else {
                            createAccountViewModel.sendError(R.string.required_permission_location)
                        }
                    })
                Spacer(Modifier.height(10.dp))
                // The progress flag is cleared before navigating to registration, so no loading
                // state is left set on that path.
                Button360(
                    text = stringResource(R.string.create_account),
                    color = Color.Gray,
                    onClick = {
                        createAccountViewModel.showProgressDialog.value = false
                        navigateToRegister()
                    })
            }
        }
    }

}

/**
 * Shows the bold, centered app title in colorTitleFont at 27sp.
 */
@Composable
fun TextTitleApp() {
    Text(
        text = stringResource(R.string.login_title),
        color = colorTitleFont,
        fontSize = 27.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
