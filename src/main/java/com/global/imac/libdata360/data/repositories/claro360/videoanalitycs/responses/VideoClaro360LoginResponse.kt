/*
 * Gson parses the video login reply into a user record and a camera list, alongside the
 * Base360Response fields.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class VideoClaro360LoginResponse(
    @SerializedName("usuario")
    val user: UserVideoResponse? = null,
    @SerializedName("camaras")
    val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
