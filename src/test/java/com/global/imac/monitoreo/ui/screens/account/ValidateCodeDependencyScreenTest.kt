package com.global.imac.monitoreo.ui.screens.account

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.global.imac.monitoreo.core.viewmodels.account.ValidateCodeDependencyViewModel
import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.di.modules.RoomModule
import com.global.imac.monitoreo.domain.usecases.account.ValidateAndSaveDependencyLocalUseCase
import com.global.imac.monitoreo.registerComposeHost
import com.global.imac.monitoreo.startKoinOn
import com.global.imac.monitoreo.storeOwnerWith
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class ValidateCodeDependencyScreenTest {

    private val server = MockWebServer()
    private val dao = RoomModule().let {
        it.getDependencyDaoProvider(it.getDataBaseProvider(ApplicationProvider.getApplicationContext<Application>()))
    }

    @Before
    fun setUp() {
        registerComposeHost(ApplicationProvider.getApplicationContext())
        startKoinOn(server.apply { start() })
    }

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun validCodeStoresTheDependencyAndMovesOnWhileARejectedOneShowsTheServerMessage() = runComposeUiTest {
        var movedOn = 0
        val owner = storeOwnerWith {
            ValidateCodeDependencyViewModel(ValidateAndSaveDependencyLocalUseCase(DependencyLocalRepository(dao)))
        }
        setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ValidateCodeDependencyScreen("Ana Ruiz", "ana@correo.mx", {}, { movedOn++ })
            }
        }
        onNodeWithText("Ana Ruiz", substring = true).assertExists()
        onNodeWithText("ana@correo.mx", substring = true).assertExists()

        server.enqueue(MockResponse().setBody("""{"success":false,"mensaje":"Código no válido"}"""))
        onNode(hasSetTextAction()).performTextInput("0000000")
        onNodeWithText("Validar código").performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Código no válido").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, movedOn)
        onNodeWithText("Aceptar").performClick()

        server.enqueue(MockResponse().setBody(
            """{"success":true,"id":12,"area":"Centro","estado":"CDMX","active":"1","color_fondo":"#003366",
               "dependencia":"Seguridad","puesto":"Base","tipo_area":2,"logo":"logo.png","sector":"Norte",
               "tipo_usuario":1,"tipo_servicio":3,"alias_sector":"N"}"""
        ))
        onNode(hasSetTextAction()).performTextInput("1")
        onNodeWithText("Validar código").performClick()
        // Reading the tree idles the main looper, where the view model's coroutine resumes.
        waitUntil(timeoutMillis = 5_000) { onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 && movedOn == 1 }

        server.takeRequest()
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("00000001", sent["code"].asString)
        assertFalse(sent.has("id"))
        assertEquals("Seguridad", runBlocking { dao.getDependency() }?.dependency)
    }
}
