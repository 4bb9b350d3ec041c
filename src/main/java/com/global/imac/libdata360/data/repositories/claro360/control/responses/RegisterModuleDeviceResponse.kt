package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * moduleId is the id of this device's module record (the module device id).
 */
data class RegisterModuleDeviceResponse(
    @SerializedName("id_modulo_dispositivo")
    val moduleId: String = "",
) : Base360Response()
