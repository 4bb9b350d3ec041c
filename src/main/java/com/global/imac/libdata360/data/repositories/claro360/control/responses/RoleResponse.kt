/*
 * Holds one role read by Gson, with its properties nested as a PropsRolesResponse under the props
 * key; missing keys give null.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class RoleResponse(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("rol")
    val rol: String? = null,

    @SerializedName("props")
    val props: PropsRolesResponse? = null
)
