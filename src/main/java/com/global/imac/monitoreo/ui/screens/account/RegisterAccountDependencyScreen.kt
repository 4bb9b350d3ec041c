/*
 * Shows the read-only details of an account's dependency and lets the user fill in workstation and
 * employment number before registering. The screen gets its view model from Hilt and collects the
 * dependency, workstation and employment number flows as Compose state. Edits to the two editable
 * fields are written straight back into the view model's writable flows, so the view model holds
 * the form state rather than the composable. The button shows a progress dialog and starts
 * registration, and navigation to home happens only through the callback passed to the view model.
 */
package com.global.imac.monitoreo.ui.screens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.foundation.layout.Spacer
import coil.compose.AsyncImage
import com.global.imac.libdata360.utils.PhoneUtils
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.account.RegisterAccountDependenciesViewModel
import com.global.imac.monitoreo.ui.components.fields.FieldData
import com.global.imac.monitoreo.ui.components.logic.AppDialogHost
import com.global.imac.monitoreo.ui.theme.MonitoreoTheme
import kotlinx.coroutines.launch

@Composable
fun RegisterAccountDependencyScreen(
    navigateToHomeApp: () -> Unit
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // and its state are returned on every recomposition.
    val viewmodel: RegisterAccountDependenciesViewModel = hiltViewModel()
    val dependency by viewmodel.dependencyModel.collectAsState()

    val workStation by viewmodel.workStation.collectAsState()
    val employmentNumber by viewmodel.employmentNumber.collectAsState()

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this block runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewmodel.getDataInit()
        // The advertising id lookup runs in its own coroutine on the remembered scope, so deviceId
        // stays unset until that lookup completes.
        coroutineScope.launch {
            val adsId = PhoneUtils.getAdsIdGoogle(context)
            viewmodel.deviceId = adsId
        }
    }

    // The list is rebuilt on each recomposition. The first four entries show dependency values
    // with empty change handlers and fall back to an empty string while dependency is null. The
    // last two entries pass true for enable and forward each edit to the view model.
    val fields = arrayListOf<FieldDataUser>(
        FieldDataUser(
            stringResource(R.string.state),
            dependency?.state?:"",
            {},
        ),
        FieldDataUser(
            stringResource(R.string.dependency),
            dependency?.dependency?:"",
            {},
        ),
        FieldDataUser(
            stringResource(R.string.sector),
            dependency?.sector?:"",
            {},
        ),
        FieldDataUser(
            stringResource(R.string.area),
            dependency?.area?:"",
            {},
        ),
        FieldDataUser(
            stringResource(R.string.workstation),
            workStation,
            { viewmodel.workStation.value = it },
            true,
        ),
        FieldDataUser(
            stringResource(R.string.employment_number),
            employmentNumber,
            { viewmodel.employmentNumber.value = it },
            true,
        )
    )

    val scrollState = rememberScrollState()

    // The host is given the view model, so dialogs it requests, such as the progress dialog shown
    // on submit, appear over this screen.
    AppDialogHost(viewModel = viewmodel)
    Scaffold { innerPadding ->
        Column(Modifier
            .padding(innerPadding)
            .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The placeholder drawable fills the fixed 150 dp height until the logo image is
            // loaded.
            AsyncImage(
                model = dependency?.logo,
                contentDescription = "Dependency logo",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                placeholder = painterResource(R.drawable.ic_launcher_background),
            )
            Spacer(Modifier.height(5.dp))
            // Título con fondo blanco
            val dependencyText = dependency?.dependency?:""
            // The outer padding comes before the background and the inner padding after it. The
            // white rounded box therefore sits 10 dp in from the edges, and the text sits another
            // 10 dp inside the box.
            Text(
                text = dependencyText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp) // Margen exterior
                    .align(Alignment.CenterHorizontally)
                    .background(
                        Color.White,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp), // Padding interno para que el texto respire
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.Center
            )
            // Texto informativo

            Text(text = stringResource(R.string.message_data_register_dependency))

            // Typed text reaches the view model only for the two fields whose handlers write to
            // it. The other fields keep showing the dependency values.
            for (user in fields) {
                FieldData(
                    user.title,
                    user.value,
                    modifier = Modifier.padding(9.dp),
                    onValueChange = user.changeValue,
                    enable = user.enable,
                )
            }
            // The progress dialog is raised before the request starts. The lambda passed to
            // registerModuleDependency is the only path to navigateToHomeApp, so the screen stays
            // in place unless the view model invokes it.
            Button(
                onClick = {
                    viewmodel.showProgressDialog()
                    viewmodel.registerModuleDependency {
                        navigateToHomeApp()
                    }
                },
                shape = RoundedCornerShape(10.dp)
            ) {
                Text(text = stringResource(R.string.next_word),)
            }
        }
    }
}

/**
 * The theme wraps no content, so this preview renders no part of the screen.
 */
@Preview
@Composable
fun RegisterAccountDependencyScreenPreview() {
    MonitoreoTheme {
    }
}
