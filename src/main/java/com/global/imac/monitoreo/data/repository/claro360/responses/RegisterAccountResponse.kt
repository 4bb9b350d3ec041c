/*
 * Holds the reply to account registration, which Gson fills from the JSON keys named in each
 * SerializedName annotation, extending Base360Response.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class RegisterAccountResponse(
    @SerializedName("url_verificacion")
    val verificationUrl : String,
    @SerializedName("id360")
    val id360 : String,
    @SerializedName("token")
    val token : String
) : Base360Response()
