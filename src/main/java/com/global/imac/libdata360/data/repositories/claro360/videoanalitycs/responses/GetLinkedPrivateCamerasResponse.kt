/*
 * Reads the list of linked private cameras from the "camaras" key, alongside the fields it
 * inherits from Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * cameras stays null when the key is absent.
 */
data class GetLinkedPrivateCamerasResponse(
    @SerializedName("camaras")
    val cameras: List<PrivateCameraResponse>? = null
): Base360Response()
