/*
 * Serializable value holding a required URL and an optional title, which decodes to null when
 * absent.
 */
package com.global.imac.monitoreo.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WebView(
    val url: String,
    val title: String? = null
)
