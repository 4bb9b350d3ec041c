/*
 * Receives WebEvent values from a flow and passes each result into the page held by the shared
 * WebView reference. It writes success data or an error message under the event's key.
 */
package com.global.imac.monitoreo.ui.screens.common

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.global.imac.monitoreo.core.viewmodels.common.WebViewViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class WebEventCollector(
    private val viewmodel: WebViewViewModel,
    private val webViewRef: MutableState<WebView?>
):FlowCollector<WebEvent?> {
    override suspend fun emit(value: WebEvent?) {
        // Both outcomes close the progress dialog and clear withWaterMaker before writing to the
        // page. Null or any other event is ignored.
        when (value) {
            is WebEvent.Error -> {
                viewmodel.dismissProgressDialog()
                viewmodel.withWaterMaker = null
                sendMessageErrorToPage(webViewRef, value.message, key = value.key)
            }

            is WebEvent.Success -> {
                viewmodel.dismissProgressDialog()
                viewmodel.withWaterMaker = null
                sendDataToPage(webViewRef, value.data, key = value.key)
            }

            else -> {}
        }
    }
}
