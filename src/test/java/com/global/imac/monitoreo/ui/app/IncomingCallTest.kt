package com.global.imac.monitoreo.ui.app

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.global.imac.monitoreo.extras.utils.IncomingCallNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class IncomingCallTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val call = Uri.parse("monitoreo://DirectoryCall?modeId=1&channelName=sala-9&token=t&appId=a&callerId360=7")

    @Test
    fun incomingCallRingsFullScreenAndItsScreenAnswersIntoTheCallOrHangsUp() {
        IncomingCallNotifier.show(app, call, "call-1", "Luis Ruiz", "Centro", null, isVideo = true)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val ringing = notifications.getNotification("call-1".hashCode())
        assertEquals("Monitoring_Incidents", ringing.channelId)
        // Ringing full screen shows the incoming-call screen; only its button or the call's answer action answers.
        assertEquals(IncomingCallActivity::class.java.name, shadowOf(ringing.fullScreenIntent).savedIntent.component?.className)
        @Suppress("DEPRECATION")
        val answer = shadowOf(ringing.extras.getParcelable<PendingIntent>(Notification.EXTRA_ANSWER_INTENT)).savedIntent
        assertEquals(MainActivity::class.java.name, answer.component?.className)
        assertEquals(call, answer.data)
        assertEquals("call-1", answer.getStringExtra(IncomingCallNotifier.EXTRA_CALL_ID))

        // Its screen takes the call out of the notification shade, answers into the call's deep
        // link and hangs up into the app.
        val screen = Robolectric.buildActivity(IncomingCallActivity::class.java, shadowOf(ringing.contentIntent).savedIntent)
        object : AndroidComposeUiTestEnvironment<IncomingCallActivity>() {
            override val activity get() = screen.get()
        }.runTest {
            screen.setup()
            assertNull(notifications.getNotification("call-1".hashCode()))
            onNodeWithText("Luis Ruiz").assertExists()
            onNodeWithText("Centro").assertExists()

            onNodeWithText("Contestar").performClick()
            val joined = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, joined.component?.className)
            assertEquals(Intent.ACTION_VIEW to call, joined.action to joined.data)

            onNodeWithText("Colgar").performClick()
            assertEquals(Intent.ACTION_MAIN, shadowOf(app).nextStartedActivity.action)
            assertTrue(screen.get().isFinishing)
        }
    }
}
