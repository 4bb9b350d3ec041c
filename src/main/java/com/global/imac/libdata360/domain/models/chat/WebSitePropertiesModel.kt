package com.global.imac.libdata360.domain.models.chat

/**
 * The preview of a link sent in a message.
 */
data class WebSitePropertiesModel(
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
)
