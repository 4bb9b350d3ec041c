package com.global.imac.monitoreo.ui.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.data.services.pushnotification.google.FirebaseMessagingService
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.AcceptNotificationRequest
import com.global.imac.monitoreo.waitForText
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications in the started app: a push reaches the app's messaging service, Application360
 * posts its notification, and the user opens it: an incident (its detail, directions, rejection)
 * or a directory call (declined, or answered into the caller's room).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule val app = LaunchedApp()
    private val notifications get() = shadowOf(app.app.getSystemService(NotificationManager::class.java))

    @Before
    fun loggedUser() {
        app.userWithDependency()
    }

    private fun push(data: Map<String, String>) = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())

    /** The notification posted under [id], once the app has built it. */
    private fun posted(id: String): Notification {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            notifications.getNotification(id.hashCode())?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("No notification $id")
    }

    /** Whether the stand-in already holds an answer to [notificationId]. */
    private fun answered(notificationId: String) = runBlocking {
        runCatching {
            ProviderRepositoriesAutoGen.provideMonitor360Repository().acceptNotification(AcceptNotificationRequest(notificationId, "x"))
        }.exceptionOrNull()?.message == "La notificación ya fue respondida"
    }

    @Test
    fun incidentPushRingsAndItsNotificationOpensTheIncidentWithDirectionsAndARejection() {
        push(mapOf(
            "type" to "5", "title" to "Incidente", "body" to "Robo en curso", "mode" to "1", "appId" to "app-9",
            "channel_name" to "sala-7", "token" to "tok-3", "name" to "Ana Ruiz", "incidente" to "Robo a transeúnte",
            "prioridad" to "Alta", "lugar" to "Av. Juárez 10", "reporte" to "Le quitaron el celular", "lng" to "-99.13",
            "lat" to "19.43", "id_notificacion" to "noti-5", "fecha" to "2025-03-09", "hora" to "10:15", "uid" to "op-2"
        ))
        val notification = posted("op-2")
        assertEquals("Monitoring_Incidents" to "Incidente", notification.channelId to notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(R.drawable.ic_panicbutton, notification.smallIcon.resId)

        // Without the Maps app, directions open on the web page.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=19.43,-99.13&travelmode=driving"))
        shadowOf(app.app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        shadowOf(app.app).checkActivities(true)
        app.launch(shadowOf(notification.contentIntent).savedIntent) {
            waitForText("Le quitaron el celular")
            onNodeWithText("Robo a transeúnte").assertExists()
            onAllNodes(hasClickAction())[0].performScrollTo().performClick()
            assertEquals(web.data, shadowOf(app.app).nextStartedActivity.data)

            // A rejection needs a reason; given one, it is sent and Home opens.
            onNodeWithText("Cancelar").performScrollTo().performClick()
            onNodeWithText("Enviar").assertIsNotEnabled()
            onNodeWithText("Indispuesto").performClick()
            onNodeWithText("Enviar").performClick()
            waitForText("Inicio")
        }
        assertTrue(answered("noti-5"))
    }

    @Test
    fun directoryCallRingsFullScreenIsDeclinedFromTheNotificationOrAnsweredIntoTheCallersRoom() {
        app.bindMeetingService()
        fun call(id: String) = push(mapOf(
            "type" to "200", "uid" to id, "title" to "Luis Ruiz", "body" to "Centro", "mode" to "2",
            "channel_name" to "sala-$id", "token" to "tok", "appId" to "app-9", "id_notificacion" to "noti-$id", "id360" to "7"
        ))
        call("c1")
        val ringing = posted("c1")
        assertEquals("Monitoring_Incidents" to Notification.CATEGORY_CALL, ringing.channelId to ringing.category)
        @Suppress("DEPRECATION")
        ringing.extras.getParcelable<PendingIntent>(Notification.EXTRA_DECLINE_INTENT)!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification("c1".hashCode()))

        call("c2")
        @Suppress("DEPRECATION")
        val answer = shadowOf(posted("c2").extras.getParcelable<PendingIntent>(Notification.EXTRA_ANSWER_INTENT)).savedIntent
        assertEquals("DirectoryCall", answer.data?.host)
        app.launch(answer) {
            // The ringing stops and the caller's room is joined, answering the call's notification.
            assertNull(notifications.getNotification("c2".hashCode()))
            waitForText("Esperando a un operador")
        }
        assertTrue(answered("noti-c2"))
    }
}
