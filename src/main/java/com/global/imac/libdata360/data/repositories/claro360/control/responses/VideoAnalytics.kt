/*
 * Declares the Gson response model that holds the video analytics identifier.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class VideoAnalytics(
    @SerializedName("id_videoanalitico")
    val videoAnalyticsId: String? = null
)
