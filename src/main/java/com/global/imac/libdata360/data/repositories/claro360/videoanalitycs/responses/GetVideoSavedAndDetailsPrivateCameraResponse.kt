/*
 * Carries one private camera's details under "camara" and its saved videos under "guardado",
 * alongside the fields inherited from Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle a missing camera or saved-video list.
 */
data class GetVideoSavedAndDetailsPrivateCameraResponse (
    @SerializedName("camara")
    val cameraDetail: PrivateCameraDetailResponse?,
    @SerializedName("guardado")
    val videoSavedResponseList: List<VideoSavedResponse>? = null
): Base360Response()
