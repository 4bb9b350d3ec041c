package com.global.imac.monitoreo.ui.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.responses.DevicesResponse
import com.global.imac.libdata360.domain.managers.meeting.agora.AgoraMeetingManager
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.LaunchedApp
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.assertDraws
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.waitFor
import com.global.imac.monitoreo.waitForText
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Home's actions of a logged user of a dependency, from MainActivity as the launcher starts it: calls and web tools. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val app = LaunchedApp()

    @Before
    fun loggedUserOnline() {
        app.userWithDependency()
        shadowOf(app.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val connectivity = app.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** What the operator's side of the call hears of the others. */
    private class Operator : IMeetingListener {
        val heard = CopyOnWriteArrayList<String>()
        override fun newMessage(message: String) {}
        override fun onCamera(participant: Participant) { heard += "camera on" }
        override fun offCamera(participant: Participant) { heard += "camera off" }
        override fun onMicrophone(participant: Participant) { heard += "microphone on" }
        override fun offMicrophone(participant: Participant) { heard += "microphone off" }
        override fun userJoin(participant: Participant) { heard += "joined" }
        override fun userOffline(participant: Participant) { heard += "left" }
    }

    /** This device's session still open in another module (its own id360) is closed at the backend when Home opens. */
    @Test
    fun enteringHomeClosesThisDevicesSessionInAnotherModule() {
        val session = runBlocking {
            val deviceId = Datastore360.getDeviceIdCurrent()
            val otherId360 = ProviderRepositoriesAutoGen.provideMonitor360Repository()
                .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", "ana@otro-modulo.mx", "s3creta-larga")).id360
            getKoin().get<DevicesLocalRepository>().insert(
                DevicesResponse(id = "77", deviceId = deviceId, id360 = otherId360, sessionActive = "1", moduleId = "77").toDeviceEntity()
            )
            JsonObject().apply { addProperty("id_dispositivo", deviceId); addProperty("sesion_activa", "1") }
                .also { app.backend.accounts.byId360(otherId360)!!.devices += it }
        }
        app.launch {
            waitForText("Videollamada")
            waitFor { session.get("sesion_activa").asString == "0" }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the controls' art
    @Config(qualifiers = "w411dp") // Robolectric's default 320dp leaves the call bar's sixth button no width
    fun aVideoCallGetsARoomSendsTheSosAndItsControlsReachTheOperatorUntilItEnds() {
        app.bindMeetingService()
        app.launch {
            waitForText("Videollamada")
            onNodeWithText("Videollamada").performScrollTo().performClick()
            waitForText("Esperando a un operador")
            val room = app.backend.meetings.meetings.single()
            val sos = app.backend.meetings.sos.single()
            assertEquals(SosType.VIDEO_CALL.id to room.get("channelName").asString, sos.get("mode").asString to sos.get("channel_name").asString)

            // The operator joins the room and hears the app's user; the microphone control and the end reach them.
            val operator = Operator()
            AgoraMeetingManager("Operador", room.get("appId").asString, "t", room.get("channelName").asString, iMeetingListener = operator)
                .initialize(true, true, false, FrameLayout(activity!!)) {}
            waitFor { "microphone on" in operator.heard }
            // Each control draws its art, whose word tells what it does and in which state.
            fun control(description: String) = onNode(hasContentDescription(description), useUnmergedTree = true)
            assertDraws(control("Toggle Camera"), R.drawable.ic_video_cam)
            assertDraws(control("Toggle Front Camera"), R.drawable.ic_front_camera)
            assertDraws(control("Toggle Speaker"), R.drawable.ic_mobile_sound)
            assertDraws(control("Cancel"), R.drawable.ic_phone_volume)
            assertDraws(control("Toggle Mic"), R.drawable.ic_mic)
            onNode(hasContentDescription("Toggle Mic")).performClick()
            waitFor { "microphone off" in operator.heard }
            assertDraws(control("Toggle Mic"), R.drawable.ic_mic_off)
            assertDraws(control("Close the Camera"), R.drawable.ic_colpase_video)
            onNode(hasContentDescription("Close the Camera")).performClick()
            val showVideo = onAllNodes(hasContentDescription("Toggle Front Camera"), useUnmergedTree = true).onLast()
            waitFor { showVideo.fetchSemanticsNode().size == control("Toggle Mic").fetchSemanticsNode().size }
            assertDraws(showVideo, R.drawable.ic_unpin)
            onNode(hasContentDescription("Cancel")).performClick()
            waitFor { "left" in operator.heard }
            waitForText("Botón de pánico")
        }
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the watermark
    fun aWebToolOpensItsPageAnswersItsRequestsUnderTheirKeyAndGoesBack() = app.launch {
        waitForText("Botón de pánico")
        onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("IPH"))
        onNodeWithText("IPH").performClick()
        waitFor { activity!!.window.decorView.webView() != null }
        val webView = activity!!.window.decorView.webView()!!
        assertEquals("https://reports.example:83/InformePolicial:1", shadowOf(webView).lastLoadedUrl)

        // The page asks for the coordinates; this host has no location service, so the page gets the error
        // under the key it waits on.
        fun ask(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        runOnUiThread { webView.webViewClient.shouldOverrideUrlLoading(webView, ask("app360android://?value=7")) }
        waitFor { shadowOf(webView).lastEvaluatedJavascript != null }
        assertEquals(
            "window[\"scanCodeAndroid3607\"] = \"errorAndroid:No fue posible obtener las coordenadas, verifique GPS\";",
            shadowOf(webView).lastEvaluatedJavascript
        )

        // The page asks for an image with its watermark: the chosen image is uploaded with the text drawn on it.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.app.cacheDir, "anaquel.png").apply {
            outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        runOnUiThread { webView.webViewClient.shouldOverrideUrlLoading(webView, ask("app360android://?value=5&type=1&watermark=Tienda%2012")) }
        waitFor { shadowOf(activity!!).peekNextStartedActivityForResult() != null }
        shadowOf(activity!!).receiveResult(shadowOf(activity!!).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { shadowOf(webView).lastEvaluatedJavascript!!.startsWith("window[\"scanCodeAndroid3605\"]") }
        val url = shadowOf(webView).lastEvaluatedJavascript!!.substringAfter("= \"").substringBefore("\";").replace("\\/", "/")
        assertTrue(url, url.startsWith("https://upload-bucket.example/"))
        val kept = BitmapFactory.decodeFile(File(app.backend.files.root, url.removePrefix("https://upload-bucket.example/")).path)
        assertTrue((0 until kept.height).any { y -> (0 until kept.width).any { x -> Color.red(kept.getPixel(x, y)) > 128 } })
        onNode(hasContentDescription("Regresar")).performClick()
        waitForText("Botón de pánico")
    }
}
