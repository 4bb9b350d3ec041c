package com.global.imac.monitoreo.ui.screens.common

/**
 * What the web view's host work reports to the page. Each event carries the key under which the
 * page waits for the answer (window[key]).
 */
sealed class WebEvent {
    data class Progress(val percent: Int, val key: String) : WebEvent()
    data class Success(val data: String?, val key: String) : WebEvent()
    data class Error(val message: String, val key: String) : WebEvent()
}
