/*
 * Carries the camera list returned for a private camera registration, parsed by Gson.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * cameras stays null when the key camaras is absent.
 */
data class RegisterPrivateCameraResponse(
    @SerializedName("camaras") val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
