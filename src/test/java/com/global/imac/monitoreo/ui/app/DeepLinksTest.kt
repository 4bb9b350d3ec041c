package com.global.imac.monitoreo.ui.app

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.AcceptNotificationRequest
import com.global.imac.monitoreo.framework.navigation.NavigationConstants
import com.global.imac.monitoreo.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as it starts (Application360, MainActivity and its navigation, with Hilt's view models),
 * opened by the deep link of an incident's notification.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    @get:Rule val app = LaunchedApp()

    private suspend fun accept(notificationId: String) =
        ProviderRepositoriesAutoGen.provideMonitor360Repository().acceptNotification(AcceptNotificationRequest(notificationId, "x"))

    @Test
    fun incidentLinkOpensItsDetailAndAcceptingJoinsTheOperatorsRoomAndAnswersTheNotification() {
        app.userWithDependency()
        app.bindMeetingService()
        val link = NavigationConstants.getIncidentDeeplinkUri(mapOf(
            "mode" to "1", "appId" to "stand-in-app", "channel_name" to "sala-9", "token" to "tok", "name" to "Ana Ruiz",
            "incidente" to "Robo", "prioridad" to "Alta", "lugar" to "Av. Juárez 10", "reporte" to "Le quitaron el celular",
            "lng" to "-99.13", "lat" to "19.43", "id_notificacion" to "noti-5", "fecha" to "2025-03-09", "hora" to "10:15",
            "uid" to "op-2", "time_zone" to "America/Mexico_City"
        ))
        app.launch(Intent(Intent.ACTION_VIEW, link)) {
            waitForText("Le quitaron el celular")
            onNodeWithText("Aceptar").performScrollTo().performClick()
            // The operator's room is joined, and then the notification is answered as accepted.
            waitForText("Esperando a un operador")
        }
        val again = runBlocking { runCatching { accept("noti-5") }.exceptionOrNull() }
        assertEquals("La notificación ya fue respondida", again?.message)
    }
}
