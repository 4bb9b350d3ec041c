package com.global.imac.monitoreo.domain.notification

import android.app.Application
import android.app.Notification
import android.graphics.Bitmap
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.domain.models.notifications.Notification360Model
import com.global.imac.libdata360.domain.models.notifications.NotificationType
import com.global.imac.monitoreo.R
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's Hilt start
class GetNotificationUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun push(data: Map<String, String>) = runBlocking {
        GetNotificationUseCase(context).execute(
            Notification360Model("m1", "Alerta", "Robo en curso", data, type = NotificationType.UNKNOW)
        )
    }

    @Test
    fun platePushShowsItsCaptureGivenAsDataUrlOrBareBase64() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val base64 = Base64.encodeToString(png, Base64.NO_WRAP)

        for (capture in listOf("data:image/png;base64,$base64", base64)) {
            val notification = push(mapOf("type" to "510", "captura" to capture))
            assertEquals("360Notifications_Default", notification.channelId)
            @Suppress("DEPRECATION")
            val picture = notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)!!
            assertEquals(6, picture.width)
            assertEquals(4, picture.height)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes resources as a device does
    fun platePushWhoseCaptureDoesNotDecodeShowsTheFlag() {
        val notification = push(mapOf("type" to "510", "captura" to "data:image/png;base64,"))
        @Suppress("DEPRECATION")
        assertNotNull(notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE))
    }

    @Test
    fun otherPushIsAPlainNotificationThatOpensTheApp() {
        val notification = push(mapOf("type" to "42"))

        assertEquals("360Notifications_Default", notification.channelId)
        assertEquals("Alerta", notification.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(context.packageName, intent.`package`)
    }
}
