package com.global.imac.libdata360.data.socket.chat.requests.room

import com.global.imac.libdata360.utils.UniqueIdGenerator
import com.google.gson.annotations.SerializedName

/**
 * A group administration request for the chat socket. SocketFlatteningAdapterFactory writes the
 * socketCommon fields at the root of the JSON. requestId is the id the server answers with
 * ("id_movil_android") and the id of its chat_request row.
 */
abstract class DataChatForSocketCommonRequest(
    @SerializedName("socketCommon")
    val socketCommon: SocketCommon,
    @SerializedName("id_movil_android")
    val requestId: String = UniqueIdGenerator.buildUniqueId()
)
