/*
 * Gson model of the last message in a chat room, holding the sender's details, timestamps and
 * attached files as raw strings. Its computed preview resolves the message type from its id and
 * falls back to text. It then prefixes the message text, file name or a fixed label with an
 * escape-coded icon. Any exception raised while building the preview yields an empty string.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.global.imac.libdata360.data.repositories.claro360.chat.responses.FileMessageResponse
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.google.gson.annotations.SerializedName

/**
 * The last message sent in a chat room.
 */
data class LastMessageResponse(
    @SerializedName("extension")
    val extension: String?,
    @SerializedName("tipo")
    val type: String?,
    @SerializedName("data")
    val textOfMessage: String?,
    @SerializedName("id_mensaje_tipo")
    val messageTypeId: String?,
    @SerializedName("date_created")
    val dateCreated: String?,
    @SerializedName("id360")
    val id360: String?,
    @SerializedName("nombre")
    val firstName: String?,
    @SerializedName("data_archivos")
    val filesData: List<FileMessageResponse>?,
    @SerializedName("reenviado")
    val forwarded: String?,
    @SerializedName("correo")
    val email: String?,
    @SerializedName("apellido_paterno")
    val lastNameFather: String?,
    @SerializedName("apellido_materno")
    val lastNameMother: String?,
    @SerializedName("time_created")
    val timeCreated: String?,
    @SerializedName("duracion")
    val duration: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("respuesta")
    val reply: String?,
    @SerializedName("telefono")
    val phone: String?,
    @SerializedName("activo")
    val active: String?
) {
    /** Preview text of the message; empty when it can't be built. */
    val previewRoom: String
        get() = runCatching {
            // When getById finds no type for the id, the message is previewed as plain text.
            val type = ChatMessageType.getById(messageTypeId.orEmpty()) ?: ChatMessageType.TEXT
            // This when expression has no else branch, so it must cover every ChatMessageType
            // entry.
            when (type) {
                ChatMessageType.TEXT -> textOfMessage.orEmpty()
                ChatMessageType.LINK_PREVIEW -> "\uD83D\uDCBB ${textOfMessage.orEmpty()}"
                ChatMessageType.FILE -> {
                    // Only the first file's extension decides the icon; an empty list throws here,
                    // and runCatching turns that into an empty preview.
                    val file = TypeFileOfMessageModel.getByExtension(filesData?.get(0)?.extension)
                    // The fallback applies only when the text is null, so an empty text gives an
                    // icon followed by an empty name.
                    val fileNameOrUiName = textOfMessage ?: file.uiName
                    when (file) {
                        TypeFileOfMessageModel.IMAGE -> "\uD83C\uDFDE\uFE0F $fileNameOrUiName"
                        TypeFileOfMessageModel.VIDEO -> "\uD83C\uDFA5 $fileNameOrUiName"
                        TypeFileOfMessageModel.AUDIO -> "\uD83C\uDFB5 $fileNameOrUiName"
                        TypeFileOfMessageModel.RECORDING_AUDIO -> "\uD83C\uDFA4 $fileNameOrUiName"
                        TypeFileOfMessageModel.DOCUMENT -> "\uD83D\uDCC4 $fileNameOrUiName"
                    }
                }
                // Location and call previews ignore the message text and show fixed labels.
                ChatMessageType.LOCATION -> "\uD83D\uDCCD Location"
                ChatMessageType.CALL -> "\uD83D\uDCDE Call"
                ChatMessageType.SYSTEM -> "\uD83E\uDD16 ${textOfMessage.orEmpty()}"
                // Recorded audio shows the recording type's uiName instead of the message text.
                ChatMessageType.RECORD_AUDIO -> "\uD83C\uDFA4 ${TypeFileOfMessageModel.RECORDING_AUDIO.uiName}"
            }
        }.getOrDefault("")
}
