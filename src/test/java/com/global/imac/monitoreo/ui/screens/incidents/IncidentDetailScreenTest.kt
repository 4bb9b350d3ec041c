package com.global.imac.monitoreo.ui.screens.incidents

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import com.global.imac.monitoreo.core.navigation.IncidentDetail
import com.global.imac.monitoreo.core.navigation.VideoCallRoute
import com.global.imac.monitoreo.core.viewmodels.incidents.IncidentDetailViewModel
import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase
import com.global.imac.monitoreo.AppStart
import com.global.imac.monitoreo.WithViewModels
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // Application360 is not in the build yet
class IncidentDetailScreenTest {

    @get:Rule val start = AppStart()
    private val app get() = start.app
    private val incident = IncidentDetail(
        "1", "app-9", "sala-7", "tok-3", "Ana Ruiz", "Robo a transeúnte", "Alta", "Av. Juárez 10",
        "Le quitaron el celular", "-99.13", "19.43", "noti-5", "2025-03-09", "10:15", "op-2"
    )

    @Test
    fun incidentShowsItsDataNavigatesToThePlaceJoinsTheOperatorOrRejectsWithAReason() = runComposeUiTest {
        var call: VideoCallRoute? = null
        var home = 0
        val viewModel = IncidentDetailViewModel(RespondNotificationIncidentUseCase())
        setContent {
            WithViewModels(viewModel) { IncidentDetailScreen(incident, { call = it }, { home++ }) }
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

        // The reason goes to the company host; an incident answered once is refused the next time.
        for (answer in 1..2) {
            onNodeWithText("Cancelar").performScrollTo().performClick()
            onNodeWithText("Enviar").assertIsNotEnabled()
            onNodeWithText("Indispuesto").performClick()
            onNodeWithText("Enviar").performClick()
            waitUntil(timeoutMillis = 10_000) {
                onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() &&
                    (home == 1 && answer == 1 || onAllNodesWithText("La notificación ya fue respondida").fetchSemanticsNodes().isNotEmpty())
            }
        }
        assertEquals(1, home)
    }
}
