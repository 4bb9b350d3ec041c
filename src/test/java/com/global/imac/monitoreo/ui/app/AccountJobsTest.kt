package com.global.imac.monitoreo.ui.app

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.assertDraws
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.locatedAt
import com.global.imac.monitoreo.logIn
import com.global.imac.monitoreo.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Sign-up, log-in and the dependency link, from MainActivity as the launcher starts it, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val app = LaunchedApp()

    @Before
    fun grantPermissions() = shadowOf(app.app).grantPermissions(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    private fun ComposeUiTest.type(vararg values: String) =
        values.forEachIndexed { i, value -> onAllNodes(hasSetTextAction())[i].performScrollTo().performTextReplacement(value) }

    private fun ComposeUiTest.answer(message: String) {
        waitForText(message)
        onNodeWithText("Aceptar").performClick()
    }

    @Test
    fun signUpChecksItsFieldsAndRegistersTheAccount() = app.launch {
        waitForText("Crear cuenta")
        onNodeWithText("Crear cuenta").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Guardar")
        onNodeWithText("Guardar").performScrollTo().performClick()
        answer("Completa todos los campos")
        type("Ana", "Ruiz", "Paz", "ana@correo.mx", "corta", "corta")
        onNodeWithText("Guardar").performScrollTo().performClick()
        answer("La contraseña es débil")
        type("Ana", "Ruiz", "Paz", "ana@correo.mx", "s3creta-larga", "s3creta-larg")
        onNodeWithText("Guardar").performScrollTo().performClick()
        answer("Las contraseñas no coinciden")
        type("Ana", "Ruiz", "Paz", "ana@correo.mx", "s3creta-larga", "s3creta-larga")
        onNodeWithText("Guardar").performScrollTo().performClick()
        answer("Cuenta registrada con éxito")
        waitForText("Iniciar sesión")
        assertEquals("s3creta-larga", app.backend.accounts.byEmail("ana@correo.mx")!!.password)
    }

    @Test
    fun logInWithoutADependencyLinksOneByCodeAndRegistersTheAccountInIt() {
        val id360 = runBlocking {
            ProviderRepositoriesAutoGen.provideMonitor360Repository()
                .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", "ana@correo.mx", "s3creta-larga")).id360
        }
        app.launch {
            logIn("", "")
            answer("Completa todos los campos")
            logIn("ana@correo.mx", "otra-clave")
            answer("Usuario o contraseña incorrectos")
            logIn("ana@correo.mx", "s3creta-larga")

            waitForText("Validar código")
            onNode(hasSetTextAction()).performTextReplacement("NO-EXISTE")
            onNodeWithText("Validar código").performClick()
            answer("Código no válido")
            onNode(hasSetTextAction()).performTextReplacement("CDMX-C5-0001")
            onNodeWithText("Validar código").performClick()

            // The linked dependency is shown; the account is registered in it with its workstation and employee
            // number. This host has no location service, so the device step ends in the location message.
            waitForText("Seguridad Ciudadana")
            onNodeWithText("Siguiente").performScrollTo().performClick()
            answer("Completa todos los campos")
            onAllNodes(hasSetTextAction() and isEnabled())[0].performScrollTo().performTextReplacement("Monitorista")
            onAllNodes(hasSetTextAction() and isEnabled())[1].performScrollTo().performTextReplacement("E-77")
            onNodeWithText("Siguiente").performScrollTo().performClick()
            waitForText("No se pudo obtener la ubicación, intente nuevamente", seconds = 40)
        }
        val module = app.backend.accounts.byId360(id360)!!.monitoring.single()
        assertEquals("Monitorista" to "E-77", module.get("puesto_trabajo").asString to module.get("num_empleado").asString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the password's eye
    fun aUserOfADependencyLogsInRegistersTheDeviceAndGoesHome() {
        val id360 = app.userWithDependency(loggedIn = false)
        app.app.locatedAt()
        app.launch {
            // The password's eye says what a tap does: show it, then hide it.
            waitForText("Iniciar sesión")
            val eye = hasContentDescription("Ingresar") and hasParent(hasClickAction())
            assertDraws(onNode(eye, useUnmergedTree = true), R.drawable.ic_hidden_password)
            onNode(eye, useUnmergedTree = true).performClick()
            assertDraws(onNode(eye, useUnmergedTree = true), R.drawable.ic_visibility_password_svg)
            logIn("ana@correo.mx", "s3creta-larga")
            waitForText("Botón de pánico", seconds = 20)
        }
        assertEquals(1, app.backend.accounts.byId360(id360)!!.devices.size)
    }

    @Test
    fun aLoggedUserOfADependencyStartsOnHome() {
        app.userWithDependency()
        // The splash finds the session and Home shows the dependency's sector.
        app.launch {
            waitForText("Botón de pánico")
            onNodeWithText("N").assertExists()
        }
    }
}
