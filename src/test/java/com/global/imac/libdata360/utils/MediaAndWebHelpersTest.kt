package com.global.imac.libdata360.utils

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.utils.media.AudioPlayerManager
import com.global.imac.libdata360.utils.media.AudioPlayerState
import com.global.imac.libdata360.utils.media.AudioSource
import com.global.imac.libdata360.utils.web.WebViewClient360
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaAndWebHelpersTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** One second of 8 kHz 16-bit mono silence as a WAV file. */
    private fun wavFile(): File {
        val data = ByteArray(16000)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data.size)
        }
        return File(context.cacheDir, "tone.wav").apply { writeBytes(header.array() + data) }
    }

    @Test
    fun audioPlayerPlaysALocalFileThroughItsStates() {
        val scope = CoroutineScope(Dispatchers.Main)
        val player = AudioPlayerManager(context, scope)
        val seen = mutableListOf<AudioPlayerState>()
        player.play("a1", AudioSource.Local(Uri.fromFile(wavFile())))
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            val state = player.state.value
            if (seen.lastOrNull()?.javaClass != state.javaClass) seen += state
            if (state == AudioPlayerState.Idle && seen.size > 1) break
            Thread.sleep(5)
        }
        player.release()
        scope.cancel()
        assertEquals(AudioPlayerState.Buffering("a1"), seen.first())
        assertTrue(seen.toString(), seen.any { it is AudioPlayerState.Playing && it.audioId == "a1" })
        assertEquals(AudioPlayerState.Idle, seen.last())
    }

    @Test
    fun webViewClientHandsBridgeCallsToItsHandlerAndAnswersThePage() {
        val calls = mutableListOf<String>()
        val client = WebViewClient360(object : WebViewClient360.OnActionsByCode {
            override fun scanCode(key: String) { calls += "scan $key" }
            override fun uploadFile(fileType: FileType, key: String) { calls += "upload $fileType $key" }
            override fun uploadImageWithWatermaker(fileType: FileType, watermaker: String, key: String) { calls += "watermark $fileType $watermaker $key" }
            override fun downloadFile(url: String, key: String) { calls += "download $url $key" }
            override fun findCoordinates(key: String) { calls += "coordinates $key" }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity).also { activity.setContentView(it) }
        fun load(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertTrue(load("app360android://?value=6&url=https%3A%2F%2Ffiles.example%2Fa.pdf"))
        assertTrue(load("app360android://?value=5&type=9&watermark=Caseta%201"))
        assertTrue(load("app360android://?value=5&type=4"))
        assertFalse(load("https://services.example/murphy"))
        // An intent link to an app that isn't installed opens its fallback page.
        assertTrue(load("intent://scan/#Intent;scheme=zxing;package=com.example.absent;S.browser_fallback_url=https%3A%2F%2Fservices.example%2Fapp;end"))
        assertEquals(Uri.parse("https://services.example/app"), shadowOf(activity).nextStartedActivity.data)
        assertEquals(
            listOf(
                "download https://files.example/a.pdf scanCodeAndroid3606",
                "watermark PICTURE_CAMERA Caseta 1 scanCodeAndroid3605",
                "upload PDF scanCodeAndroid3605",
            ), calls
        )

        client.sendDataToPage("https://files.example/b.pdf", "scanCodeAndroid3606")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("window.scanCodeAndroid3606 = \"https:\\/\\/files.example\\/b.pdf\";", shadowOf(webView).lastEvaluatedJavascript)
    }
}
