package com.global.imac.monitoreo.ui.screens.meeting

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.AppStart
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase
import com.global.imac.monitoreo.domain.usecases.meeting.RequestSosUseCase
import com.global.imac.monitoreo.framework.services.MeetingService
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // Application360 is not in the build yet
class MeetingScreenTest {
    @get:Rule val start = AppStart()

    @Test
    fun videoCallGetsARoomJoinsItSendsTheSosAndEnds() = runComposeUiTest {
        val id360 = runBlocking {
            val account = ProviderRepositoriesAutoGen.provideMonitor360Repository()
                .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", "ana@correo.mx", "s3creta-larga"))
            LibData360Provider.provideLoginUserUseCase()("ana@correo.mx", "s3creta-larga")
            account.id360
        }
        // The meeting service the screen binds to, as the system would hand it over.
        val service = Robolectric.buildService(MeetingService::class.java).create().get()
        shadowOf(start.app).setComponentNameAndServiceForBindService(
            ComponentName(start.app, MeetingService::class.java), service.onBind(Intent(start.app, MeetingService::class.java))
        )
        val viewModel = MeetingCallViewModel(start.app, RequestSosUseCase(), RespondNotificationIncidentUseCase())
        var closed = 0
        setContent { MeetingScreen(viewModel, sosType = SosType.VIDEO_CALL, navigateToHome = { closed++ }) }

        // Delays of the view model run on the main looper, whose clock the wait moves on.
        fun waitFor(condition: () -> Boolean) = waitUntil(timeoutMillis = 15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() && condition()
        }
        waitFor { onAllNodesWithText("Esperando a un operador").fetchSemanticsNodes().isNotEmpty() }
        val sos = start.backend.meetings.sos.single()
        assertEquals(id360, sos.get("id360").asString)
        assertEquals(SosType.VIDEO_CALL.id, sos.get("mode").asString)
        assertEquals(start.backend.meetings.meetings.single().get("channelName").asString, sos.get("channel_name").asString)

        onNode(hasContentDescription("Cancel")).performClick()
        waitFor { closed == 1 }
    }
}
