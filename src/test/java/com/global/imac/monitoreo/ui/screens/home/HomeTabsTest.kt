package com.global.imac.monitoreo.ui.screens.home

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.locatedAt
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import com.global.imac.monitoreo.waitFor
import com.global.imac.monitoreo.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's toolbar and its tabs as the user uses them in the started app, logged in: log-out, directory, profile and
 * working day. Ana shares the dependency's code 1 with Luis and code 2 with Pedro, so her directory has two sections.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule val app = LaunchedApp()
    private lateinit var id360: String

    @Before
    fun accounts() = runBlocking {
        // What an earlier test left in this process's stores goes, as a login does first.
        LibData360Provider.provideClearDataStoreAndDatabaseUseCase()()
        val repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()
        for ((name, email, code) in listOf(Triple("Ana", "ana@correo.mx", "1"), Triple("Luis", "luis@correo.mx", "1"), Triple("Pedro", "pedro@correo.mx", "2"))) {
            val account = repository.registerAccount(RegisterAccountRequest(name, "Ruiz", "Paz", email, "s3creta-larga")).id360
            repository.registerModule(RegisterModuleMonitoringRequest(account, code, if (name == "Luis") "Patrullero" else "Monitorista", "E-1"))
            if (name == "Ana") {
                id360 = account
                repository.registerModule(RegisterModuleMonitoringRequest(account, "2", "Monitorista", "E-1"))
            }
        }
        app.app.locatedAt()
        shadowOf(app.app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        // Ana logged in as the login screen leaves her (its login use case, the flag of a user with a dependency,
        // this device registered where it stands): the app's start opens Home.
        Settings.Secure.putString(app.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        app.logInWithDependency("ana@correo.mx", "s3creta-larga")
        LibData360Provider.provideRegisterModuleDeviceUseCase()(RegisterModuleDeviceRequest(id360, "", "19.4326", "-99.1332", "a1b2c3d4"))
        Unit
    }

    private fun ComposeUiTest.home() = waitForText("Botón de pánico", seconds = 30)

    private fun ComposeUiTest.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun logOutClosesTheDeviceSessionClearsTheUserAndOpensTheLogin() = app.launch {
        home()
        val device = app.backend.accounts.byId360(id360)!!.devices.single()
        assertEquals("1", device.get("sesion_activa").asString)

        onNode(hasContentDescription("Cerrar sesión")).performClick()
        waitForText("Iniciar sesión")
        assertEquals("0", device.get("sesion_activa").asString)
        val user = runBlocking { LibData360Provider.provideGetDataLocalUserUseCase()() }
        assertTrue(user is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist)
    }

    @Test
    @Config(qualifiers = "h1000dp") // both sections in view
    fun directoryIsSearchedFilteredByDependencyAndItsSectionsFold() = app.launch {
        home()
        onNodeWithText("Directorio").performClick()
        waitFor { shows("Luis Ruiz Paz") && shows("Pedro Ruiz Paz") }
        onNodeWithText("Patrullero").assertExists()

        onNode(hasSetTextAction()).performTextReplacement("luis")
        waitFor { !shows("Pedro Ruiz Paz") }
        onNodeWithText("Luis Ruiz Paz").assertExists()

        // No name holds "sur"; by dependency, the section of that name matches.
        onNode(hasSetTextAction()).performTextReplacement("sur")
        waitFor { !shows("Luis Ruiz Paz") }
        onNodeWithText("Dependencia").performClick()
        waitFor { shows("Pedro Ruiz Paz") }

        onNodeWithText("Sur").performClick()
        waitFor { !shows("Pedro Ruiz Paz") }
        onNodeWithText("Sur").assertExists()
    }

    @Test
    fun profileShowsTheUserAndItsEditSendsTheRequiredFields() = app.launch {
        home()
        onNodeWithText("Perfil").performClick()
        waitForText("Ana Ruiz")
        // The sections come with the name; the list may open at its last row, so it is scrolled to the first.
        onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Personal Information"))
        onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Editar"))
        onNodeWithText("Editar").performClick()
        waitForText("Editar perfil")
        val profile = app.backend.accounts.byEmail("ana@correo.mx")!!.profile

        // Saving asks for the six required fields: the empty ones are flagged, nothing is sent.
        onNodeWithText("Update profile").performScrollTo().performClick()
        waitFor { shows("Hay un campo vacío") }
        assertFalse(profile.has("direccion"))

        onNode(hasContentDescription("Seleccionar fecha")).performScrollTo().performClick()
        onNode(hasText(" 14, ", substring = true)).performClick()
        onNodeWithText("Aceptar").performClick()
        onNodeWithText("Seleccionar").performScrollTo().performClick()
        onNodeWithText("Femenino").performClick()
        for ((label, value) in listOf("Address" to "Av. Reforma 1", "Postal Code" to "06600", "Contact Name" to "Luis", "Contact Phone" to "5512345678", "Medical Conditions" to "Asma leve"))
            onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(value)
        onNodeWithText("Update profile").performScrollTo().performClick()
        // Saved, it goes back to the profile, which shows what was stored.
        waitFor(30) { profile.has("direccion") && !shows("Update profile") }
        assertEquals("Av. Reforma 1" to "Femenino", profile.get("direccion").asString to profile.get("genero").asString)
        assertTrue(profile.get("fecha_nacimiento").asString.matches(Regex("\\d{4}-\\d{2}-14")))
        onNodeWithText("Personal Information").assertExists()
        // After a log-out, the next login reads back from the server the condition that was saved.
        val user = runBlocking {
            LibData360Provider.provideClearDataStoreAndDatabaseUseCase()()
            LibData360Provider.provideLoginUserUseCase()("ana@correo.mx", "s3creta-larga")
            LibData360Provider.provideGetDataLocalUserUseCase()()
        }
        assertEquals("Asma leve", (user as GetDataLocalUserUseCase.LocalDataUserResult.Success).profile360Model.medicalCondition)
    }

    @Test
    fun workingDayStartsPausesResumesAndFinishesWithMonitoringWhileItRuns() = app.launch {
        home()
        onNodeWithText("Jornada").performClick()
        waitForText("Iniciar jornada")
        // Without the location permission the day can't start.
        shadowOf(app.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onNodeWithText("Iniciar jornada").performClick()
        waitForText("Activa el GPS para continuar")
        onNodeWithText("Aceptar").performClick()
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the GPS off there is no fix: the same message, and nothing is sent.
        val location = shadowOf(app.app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(false)
        onNodeWithText("Iniciar jornada").performClick()
        waitForText("Activa el GPS para continuar")
        onNodeWithText("Aceptar").performClick()
        assertNull(app.backend.workingDays.dayOf(id360))
        location.setLocationEnabled(true)

        val monitoring = WorkManager.getInstance(app.app)
        for ((button, status) in listOf("Iniciar jornada" to WorkingDayStatus.Started, "Pausar jornada" to WorkingDayStatus.Paused,
            "Reanudar jornada" to WorkingDayStatus.Resumed, "Terminar jornada" to WorkingDayStatus.Finished)) {
            waitForText(button)
            onNodeWithText(button).performClick()
            waitFor { runBlocking { Datastore360.getStatusWorkingDay() } == status && !shows(button) }
            assertEquals(status.id, app.backend.workingDays.dayOf(id360)!!.first)
            if (status == WorkingDayStatus.Started) {
                // The screen starts the monitoring once it shows the day as started, which can follow the stored status.
                waitFor { monitoring.getWorkInfosForUniqueWork("MonitoringWorkingDayWork").get().isNotEmpty() }
                assertEquals(WorkInfo.State.ENQUEUED, monitoring.getWorkInfosForUniqueWork("MonitoringWorkingDayWork").get().single().state)
            }
        }
        waitForText("Jornada terminada")
        assertEquals("19.4326" to "-99.1332", app.backend.workingDays.dayOf(id360)!!.second.last())
    }
}
