/*
 * Gson fills this reply to a serial-number check with cameras, alongside the Base360Response
 * fields.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class ValidatePrivateCameraSerialNumberResponse(
    @SerializedName("camara")
    val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
