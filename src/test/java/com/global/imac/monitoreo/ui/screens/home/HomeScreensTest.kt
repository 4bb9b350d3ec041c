package com.global.imac.monitoreo.ui.screens.home

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.work.Configuration
import androidx.work.WorkManager
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.AppStart
import com.global.imac.monitoreo.WithViewModels
import com.global.imac.monitoreo.core.viewmodels.contact.ContactViewModel
import com.global.imac.monitoreo.core.viewmodels.home.HomeItemViewModel
import com.global.imac.monitoreo.core.viewmodels.home.WorkingDayViewModel
import com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase
import com.global.imac.monitoreo.domain.usecases.account.LoginMonitoringUseCase
import com.global.imac.monitoreo.domain.usecases.profile.GetDirectoryUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Home with its four view models, for a user logged in through the app's login use case whose
 * dependency has a second member.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // Application360 is not in the build yet
class HomeScreensTest {
    @get:Rule val start = AppStart()
    private var call: SosType? = null
    private var web: Pair<String, String>? = null
    private var loggedOut = false

    @Before
    fun loggedUser() = runBlocking {
        if (!WorkManager.isInitialized()) WorkManager.initialize(start.app, Configuration.Builder().build())
        shadowOf(start.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()
        for ((name, email, workstation) in listOf(Triple("Luis", "luis@correo.mx", "Patrullero"), Triple("Ana", "ana@correo.mx", "Monitorista"))) {
            val id360 = repository.registerAccount(RegisterAccountRequest(name, "Ruiz", "Paz", email, "s3creta-larga")).id360
            repository.registerModule(RegisterModuleMonitoringRequest(id360, "1", workstation, "E-1"))
        }
        LoginMonitoringUseCase(start.dependencies)("ana@correo.mx", "s3creta-larga")
        Unit
    }

    private fun ComposeUiTest.waitForText(text: String) = waitUntil(timeoutMillis = 10_000) {
        onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() && onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun ComposeUiTest.showHome() = setContent {
        WithViewModels(
            HomeItemViewModel(GetDependencyLocalUseCase(start.dependencies)), ProfileViewModel(),
            ContactViewModel(GetDirectoryUseCase()), WorkingDayViewModel()
        ) {
            HomeScreen({ call = it }, { url, title -> web = url to title }, { loggedOut = true })
        }
    }

    @Test
    fun homeTabShowsTheDependencyAndItsActions() = runComposeUiTest {
        showHome()
        waitForText("Botón de pánico")
        onNodeWithText("N").assertExists()

        onNodeWithText("Videollamada").performScrollTo().performClick()
        waitForText("Sin conexión a internet")
        onNodeWithText("Aceptar").performClick()

        val connectivity = start.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        onNodeWithText("Videollamada").performScrollTo().performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() && call != null }
        assertEquals(SosType.VIDEO_CALL, call)

        onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("IPH"))
        onNodeWithText("IPH").performClick()
        assertEquals("https://reports.example:83/InformePolicial:1" to "IPH", web)
    }
}
