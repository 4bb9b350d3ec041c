package com.global.imac.monitoreo.ui.screens.incidents

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.global.imac.monitoreo.core.navigation.IncidentDetail
import com.global.imac.monitoreo.core.navigation.VideoCallRoute
import com.global.imac.monitoreo.core.viewmodels.incidents.IncidentDetailViewModel
import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase
import com.global.imac.monitoreo.registerComposeHost
import com.global.imac.monitoreo.startKoinOn
import com.global.imac.monitoreo.storeOwnerWith
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class IncidentDetailScreenTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val incident = IncidentDetail(
        "1", "app-9", "sala-7", "tok-3", "Ana Ruiz", "Robo a transeúnte", "Alta", "Av. Juárez 10",
        "Le quitaron el celular", "-99.13", "19.43", "noti-5", "2025-03-09", "10:15", "op-2"
    )

    @Before
    fun setUp() {
        registerComposeHost(app)
        startKoinOn(server.apply { start() })
    }

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun incidentShowsItsDataNavigatesToThePlaceJoinsTheOperatorOrRejectsWithAReason() = runComposeUiTest {
        var call: VideoCallRoute? = null
        var home = 0
        val owner = storeOwnerWith { IncidentDetailViewModel(RespondNotificationIncidentUseCase()) }
        setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                IncidentDetailScreen(incident, { call = it }, { home++ })
            }
        }
        for (text in listOf("Ana Ruiz", "Robo a transeúnte", "Alta", "Av. Juárez 10", "Le quitaron el celular", "10:15"))
            onNodeWithText(text).assertExists()

        // Without the Maps app, directions open on the web page, with the travel mode it takes.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=19.43,-99.13&travelmode=driving"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        shadowOf(app).checkActivities(true)
        onAllNodes(hasClickAction())[0].performScrollTo().performClick()
        assertEquals(web.data, shadowOf(app).nextStartedActivity.data)

        onNodeWithText("Aceptar").performScrollTo().performClick()
        assertEquals(VideoCallRoute.WithCredentials("1", "sala-7", "tok-3", "app-9", "noti-5", "op-2"), call)

        server.enqueue(MockResponse().setBody("""{"success":true}"""))
        onNodeWithText("Cancelar").performScrollTo().performClick()
        onNodeWithText("Enviar").assertIsNotEnabled()
        onNodeWithText("Indispuesto").performClick()
        onNodeWithText("Enviar").performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 && home == 1 }
        val sent = server.takeRequest()
        assertEquals("/api/seguridad/respuesta/notificacion/rechazar", sent.path)
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("noti-5", body["id_notificacion"].asString)
        assertEquals("Indispuesto", body["motivo"].asString)
    }
}
