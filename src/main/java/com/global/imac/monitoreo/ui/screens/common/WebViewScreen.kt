/*
 * Shows a web page in a WebView inside a Compose scaffold and connects the page's action codes to
 * native permission prompts, file pickers, downloads and location lookups. The WebView callbacks
 * write a permission type into requestPermission and a continuation into afterPermissions. A
 * non-null type composes RequestPermissionScreen, whose result runs the continuation and then
 * clears both slots. Upload continuations set requestFile, which composes RequestFileManager, and
 * a successful pick hands the URI to the view model. View-model events are collected by
 * WebEventCollector along with webViewRef, and the two helpers at the end write values back into
 * the page as global JavaScript variables.
 */
package com.global.imac.monitoreo.ui.screens.common

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils
import com.global.imac.libdata360.utils.web.WebViewClient360
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.viewmodels.common.WebViewViewModel
import com.global.imac.monitoreo.extras.utils.RequestFileManager
import com.global.imac.monitoreo.extras.utils.Result
import com.global.imac.monitoreo.ui.app.LocalFileRequester
import com.global.imac.monitoreo.ui.components.android.RequestPermissionScreen
import com.global.imac.monitoreo.ui.components.common.Toolbar
import com.global.imac.monitoreo.ui.components.logic.AppDialogHost
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.max

@Composable
fun WebViewScreen(
    url: String,
    title: String = "",
    onBack: () -> Unit
) {

    // RequestFileManager is composed only while this is non-null. It is cleared first in the
    // result handler, so the picker is not composed again on the next recomposition.
    val requestFile = remember { mutableStateOf<FileType?>(null) }
    val requester = LocalFileRequester.current
    val context = LocalContext.current
    // Filled only in AndroidView's update block, so it stays null until the view is first updated.
    // Until then sendDataToPage returns without doing anything.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val viewmodel = hiltViewModel<WebViewViewModel>()
    val requestPermission = remember { mutableStateOf<PermissionUtils.TypePermission?>(null) }
    // Only one permission request can be pending. Each callback below overwrites
    // requestPermission, and every callback except scanCode also overwrites this continuation.
    val afterPermissions  = remember { mutableStateOf<((Boolean) -> Unit)?>(null) }

    requestPermission.value?.also {
        // The stored continuation runs before both slots are nulled. Nulling requestPermission
        // drops RequestPermissionScreen from composition on the next recomposition.
        RequestPermissionScreen(type = it, codeRequest = "permissionWebview"){ isGranted, _ ->
            afterPermissions.value?.invoke(isGranted)
            afterPermissions.value = null
            requestPermission.value = null
        }
    }

    AppDialogHost(viewmodel, clickAcceptDialog = {})

    // Keyed on the view model, so collection restarts only for a different instance and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewmodel) {
        viewmodel.events.collect(WebEventCollector(viewmodel, webViewRef))
    }

    requestFile.value?.also {
        RequestFileManager(
            fileType = it,
            fileRequester = requester,
        ) { result ->
            requestFile.value = null
            when (result) {
                is Result.Success -> {
                    Timber.d("RequestFileManager > Success : $result")
                    // withWaterMaker is set to null by the plain uploadFile callback and to the
                    // page's text by uploadImageWithWatermaker. A plain pick therefore goes to
                    // uploadFile(uri), while a non-empty watermark goes through
                    // uploadFileWithWatermark with the context.
                    if(viewmodel.withWaterMaker.isNullOrEmpty()){
                        viewmodel.uploadFile(result.fileDetail.uri)
                    } else {
                        viewmodel.uploadFileWithWatermark(context, result.fileDetail.uri)
                    }
                }
                is Result.NoPermission -> {
                    Timber.d("RequestFileManager > No permission")
                }
                is Result.NoSelectFile -> Timber.d("RequestFileManager > No selected File")
                is Result.Error -> Timber.d("RequestFileManager > Error : ${result.errorMessage}")
            }
        }
    }

    // Zero content insets stop the Scaffold from padding for system bars. The bottom inset is
    // applied instead by the WebView's own insets listener further down.
    Scaffold(
        topBar = { Toolbar(title = R.string.empty, onBack = onBack) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding()
        ) {
            // factory runs once to build and configure the WebView and load url. update runs on
            // recompositions: it stores the view, installs the insets listener, and reloads
            // whenever the WebView's current url differs from the url parameter, including when a
            // new url is passed in.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { ctx ->
                    WebView(ctx).apply {
                        isFocusable = true
                        isFocusableInTouchMode = true

                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.setSupportZoom(true)
                        settings.builtInZoomControls = false
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP
                        // cache.
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        settings.allowContentAccess = true
                        settings.allowFileAccess = true
                        settings.allowFileAccessFromFileURLs = true
                        settings.loadsImagesAutomatically = true
                        settings.databaseEnabled = true

                        isVerticalScrollBarEnabled = true

                        // Only video and audio capture resources are kept. For example, a request
                        // for video, audio and protected media keeps the first two and prompts for
                        // the Camera permission. The page is then granted just those two if the
                        // user accepts, or denied if not. A request containing neither resource is
                        // denied at once without a prompt.
                        webChromeClient = object : WebChromeClient() {
                            override fun onPermissionRequest(request: PermissionRequest) {
                                Timber.d("onPermissionRequestWebView> $request")
                                val requested = request.resources
                                val granted = requested.filter { resource ->
                                    when (resource) {
                                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> true
                                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> true
                                        else -> false
                                    }
                                }.toTypedArray()

                                if (granted.isNotEmpty()) {
                                    requestPermission.value = PermissionUtils.TypePermission.Camera
                                    afterPermissions.value = { isGranted ->
                                        when (isGranted) {
                                            true -> request.grant(granted)
                                            false -> request.deny()
                                        }
                                    }
                                } else
                                    request.deny()

                            }
                        }

                        // WebViewClient360 dispatches page actions to these callbacks. Each
                        // callback sets the permission to prompt for and the work to run
                        // afterwards.
                        webViewClient = WebViewClient360(
                            onActionsByCode = object : WebViewClient360.OnActionsByCode {
                                override fun downloadFile(url: String, key: String) {
                                    viewmodel.startDownload(url)
                                }

                                // getLocation runs once the prompt resolves, whatever the grant
                                // result.
                                override fun findCoordinates(key: String) {
                                    requestPermission.value = PermissionUtils.TypePermission.LocationCoarseAndFineLocation
                                    afterPermissions.value = { isGranted ->
                                        viewmodel.getLocation()
                                    }
                                }

                                // Sets only the permission type and stores no continuation of its
                                // own.
                                override fun scanCode(key: String) {
                                    requestPermission.value = PermissionUtils.TypePermission.Camera
                                }

                                override fun uploadFile(fileType: FileType, key: String) {
                                     // Video, image and audio map to their read-media permissions,
                                     // and both camera capture types need Camera. Any other file
                                     // type falls back to ReadMediaMultimedia.
                                     val type = when (fileType) {
                                        FileType.VIDEO -> { PermissionUtils.TypePermission.ReadMediaVideo }
                                        FileType.IMAGE -> { PermissionUtils.TypePermission.ReadMediaImages }
                                        FileType.AUDIO -> { PermissionUtils.TypePermission.ReadMediaAudio }
                                        FileType.RECORD_CAMERA -> { PermissionUtils.TypePermission.Camera }
                                        FileType.PICTURE_CAMERA -> { PermissionUtils.TypePermission.Camera }
                                        else -> { PermissionUtils.TypePermission.ReadMediaMultimedia }
                                    }
                                    requestPermission.value = type
                                    // The key and watermark are stored on the view model before
                                    // requestFile is set. This way they are already in place when
                                    // RequestFileManager's success handler reads withWaterMaker.
                                    // This continuation also runs whatever the grant result.
                                    afterPermissions.value = { isGranted ->
                                        viewmodel.keySendToJs = key
                                        viewmodel.withWaterMaker = null
                                        requestFile.value = fileType
                                    }
                                }

                                override fun uploadImageWithWatermaker(
                                    fileType: FileType,
                                    watermaker: String,
                                    key: String
                                ) {
                                    // Always asks for image read access, whatever fileType is
                                    // passed. The page's watermark text is then kept for the
                                    // watermark upload path.
                                    requestPermission.value = PermissionUtils.TypePermission.ReadMediaImages
                                    afterPermissions.value = { isGranted ->
                                        viewmodel.keySendToJs = key
                                        viewmodel.withWaterMaker = watermaker
                                        requestFile.value = fileType
                                    }
                                }

                            }
                        )
                        loadUrl(url)
                    }
                },
                update = { webView ->
                    webViewRef.value = webView

                    ViewCompat.setOnApplyWindowInsetsListener(webView) { v, insets ->
                        val imeBottom =
                            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        // Bottom padding is the larger of the keyboard and system-bar insets. For
                        // example, a keyboard of 840 px over a 48 px navigation bar gives 840, and
                        // with the keyboard closed it gives 48.
                        val systemBottom =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                        v.setPadding(
                            v.paddingLeft,
                            v.paddingTop,
                            v.paddingRight,
                            max(imeBottom, systemBottom)
                        )
                        // The insets are returned as received rather than marked consumed.
                        insets
                    }
                    if (webView.url != url)
                        webView.loadUrl(url)
                },
            )
        }
    }
}

/**
 * Does nothing for null or empty data, or before the WebView exists. Both key and data are
 * JSON-quoted, so key k1 with data a"b becomes window["k1"] = "a\"b";. Posting to the view's queue
 * makes evaluateJavascript run on the UI thread whatever thread the caller is on.
 */
internal fun sendDataToPage(webViewRef: MutableState<WebView?>, data: String?, key: String) {
    if (data.isNullOrEmpty()) return
    val web = webViewRef.value ?: return

    // The value is written as a quoted JS string literal so its content cannot alter the script
    val jsCode = "window[${JSONObject.quote(key)}] = ${JSONObject.quote(data)};"
    Timber.d("sendDataToPage> $jsCode")

    web.post {
        web.evaluateJavascript(jsCode) { result ->
            Timber.d("sendDataToPage> termino -> execution result: $result")
        }
    }
}

/**
 * The errorAndroid: prefix makes the data non-empty, so the early return in sendDataToPage never
 * applies. For example, the message timeout is written as window[key] = "errorAndroid:timeout",
 * under the same key that normal data uses.
 */
internal fun sendMessageErrorToPage(
    webViewRef: MutableState<WebView?>,
    errorMessage: String,
    key: String
) {
    sendDataToPage(webViewRef, data = "errorAndroid:$errorMessage", key = key)
}
