package com.global.imac.monitoreo.ui.screens.common

import android.Manifest
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runAndroidComposeUiTest
import com.global.imac.monitoreo.AppStart
import com.global.imac.monitoreo.WithViewModels
import com.global.imac.monitoreo.core.viewmodels.common.WebViewViewModel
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
class WebViewScreenTest {
    @get:Rule val start = AppStart()

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun webToolLoadsItsPageAnswersItsRequestsUnderTheirKeyAndGoesBack() = runAndroidComposeUiTest<ComponentActivity> {
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        var back = 0
        setContent {
            WithViewModels(WebViewViewModel()) { WebViewScreen("https://services.example/murphy", "Buscar") { back++ } }
        }
        val webView = activity!!.window.decorView.webView()!!
        assertEquals("https://services.example/murphy", shadowOf(webView).lastLoadedUrl)

        // The page asks for the coordinates; this host has no location service, so the page gets
        // the error under the key it waits on.
        val ask = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("app360android://?value=7")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        runOnUiThread { webView.webViewClient.shouldOverrideUrlLoading(webView, ask) }
        waitUntil(timeoutMillis = 10_000) {
            onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() && shadowOf(webView).lastEvaluatedJavascript != null
        }
        assertEquals(
            "window[\"scanCodeAndroid3607\"] = \"errorAndroid:No fue posible obtener las coordenadas, verifique GPS\";",
            shadowOf(webView).lastEvaluatedJavascript
        )

        onNode(hasContentDescription("Regresar")).performClick()
        assertEquals(1, back)
    }
}
