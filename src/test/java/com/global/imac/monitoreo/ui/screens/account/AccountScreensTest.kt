package com.global.imac.monitoreo.ui.screens.account

import android.Manifest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.monitoreo.AppStart
import com.global.imac.monitoreo.WithViewModels
import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.monitoreo.core.viewmodels.account.RegisterAccountDependenciesViewModel
import com.global.imac.monitoreo.core.viewmodels.account.ValidateCodeDependencyViewModel
import com.global.imac.monitoreo.core.viewmodels.splash.SplashViewModel
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase
import com.global.imac.monitoreo.domain.usecases.account.LoginMonitoringUseCase
import com.global.imac.monitoreo.domain.usecases.account.RegisterAccountUseCase
import com.global.imac.monitoreo.domain.usecases.account.RegisterModuleDependencyUseCase
import com.global.imac.monitoreo.domain.usecases.account.ValidateAndSaveDependencyLocalUseCase
import com.global.imac.monitoreo.ui.screens.splash.SplashScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // Application360 is not in the build yet
class AccountScreensTest {
    @get:Rule val start = AppStart()

    private fun createAccountViewModel() = CreateAccountViewModel(
        RegisterAccountUseCase(), LoginMonitoringUseCase(start.dependencies), GetDependencyLocalUseCase(start.dependencies)
    )

    /** Reading the tree idles the main looper, where the view models' coroutines resume. */
    private fun ComposeUiTest.waitFor(condition: () -> Boolean) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() && condition() }

    private fun ComposeUiTest.waitForText(text: String) = waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun ComposeUiTest.type(vararg values: String) =
        values.forEachIndexed { i, value -> onAllNodes(hasSetTextAction())[i].performScrollTo().performTextInput(value) }

    @Before
    fun grantPermissions() = shadowOf(start.app).grantPermissions(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    @Test
    fun signUpThenLogInWithoutADependencyOpensTheCodeLinkWithEmailAndName() = runComposeUiTest {
        // Back on Login after signing up, the navigation graph gives the login a new view model.
        val signUp = createAccountViewModel()
        val login = createAccountViewModel()
        var screen by mutableIntStateOf(0)
        var codeLink: Pair<String, String>? = null
        setContent {
            if (screen == 0) RegisterAccountUserDataScreen(signUp) { screen = 1 }
            else LoginScreen(login, {}, navigateToRegisterDependency = { email, name -> codeLink = email to name })
        }

        type("Ana", "Ruiz", "Paz", "ana@correo.mx", "corta", "corta")
        onNodeWithText("Guardar").performScrollTo().performClick()
        waitForText("La contraseña es débil")
        onNodeWithText("Aceptar").performClick()
        onAllNodes(hasSetTextAction())[4].performTextReplacement("s3creta-larga")
        onAllNodes(hasSetTextAction())[5].performTextReplacement("s3creta-larga")
        onNodeWithText("Guardar").performScrollTo().performClick()
        waitForText("Cuenta registrada con éxito")
        onNodeWithText("Aceptar").performClick()
        waitFor { screen == 1 }

        onAllNodes(hasSetTextAction())[0].performTextInput("ana@correo.mx")
        onAllNodes(hasSetTextAction())[1].performTextInput("otra-clave")
        onNodeWithText("Ingresar").performClick()
        waitForText("Usuario o contraseña incorrectos")
        onNodeWithText("Aceptar").performClick()
        onAllNodes(hasSetTextAction())[1].performTextReplacement("s3creta-larga")
        onNodeWithText("Ingresar").performClick()
        waitFor { codeLink != null }
        assertEquals("ana@correo.mx" to "Ana", codeLink)
    }

    @Test
    fun splashCodeLinkAndDependencyRegistrationOfALoggedUser() = runComposeUiTest {
        var screen by mutableIntStateOf(0)
        var splash = ""
        var moves = 0
        val codeLink = ValidateCodeDependencyViewModel(ValidateAndSaveDependencyLocalUseCase(start.dependencies))
        val dependency = RegisterAccountDependenciesViewModel(RegisterModuleDependencyUseCase(), GetDependencyLocalUseCase(start.dependencies))
        setContent {
            when (screen) {
                0 -> WithViewModels(SplashViewModel()) { SplashScreen({ splash = "home" }, { splash = "login" }) }
                1 -> WithViewModels(codeLink) { ValidateCodeDependencyScreen("Ana Ruiz", "ana@correo.mx", {}, { moves++ }) }
                2 -> WithViewModels(dependency) { RegisterAccountDependencyScreen { moves++ } }
                else -> WithViewModels(SplashViewModel()) { SplashScreen({ splash = "home" }, { splash = "login" }) }
            }
        }
        waitFor { splash == "login" }

        val id360 = runBlocking {
            ProviderRepositoriesAutoGen.provideMonitor360Repository()
                .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", "ana@correo.mx", "s3creta-larga"))
            LibData360Provider.provideLoginUserUseCase()("ana@correo.mx", "s3creta-larga")
            Datastore360.getId360()
        }
        screen = 1
        onNode(hasSetTextAction()).performTextInput("NO-EXISTE")
        onNodeWithText("Validar código").performClick()
        waitForText("Código no válido")
        onNodeWithText("Aceptar").performClick()
        onNode(hasSetTextAction()).performTextReplacement("CDMX-C5-0001")
        onNodeWithText("Validar código").performClick()
        waitFor { moves == 1 }

        // The dependency linked by the code is shown; the account is registered in it with its
        // workstation and employee number. This host has no location service, so the device step
        // ends in the location message.
        screen = 2
        waitForText("Seguridad Ciudadana")
        onAllNodes(hasSetTextAction() and isEnabled())[0].performScrollTo().performTextInput("Monitorista")
        onAllNodes(hasSetTextAction() and isEnabled())[1].performScrollTo().performTextInput("E-77")
        onNodeWithText("Siguiente").performScrollTo().performClick()
        waitForText("No se pudo obtener la ubicación, intente nuevamente")
        val module = start.backend.accounts.byId360(id360)!!.monitoring.single()
        assertEquals("Monitorista" to "E-77", module.get("puesto_trabajo").asString to module.get("num_empleado").asString)
        assertEquals(1, moves)

        screen = 3
        splash = ""
        waitFor { splash == "home" }
    }
}
