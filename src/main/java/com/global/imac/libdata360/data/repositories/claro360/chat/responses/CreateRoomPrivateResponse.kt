/*
 * Gson response model holding the private room's identifier, read from the "id_sala" key and null
 * when it is absent.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class CreateRoomPrivateResponse(
    @SerializedName("id_sala")
    val roomId: String?

) : Base360Response()
