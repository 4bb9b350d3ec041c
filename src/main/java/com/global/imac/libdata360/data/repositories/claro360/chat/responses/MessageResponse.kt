package com.global.imac.libdata360.data.repositories.claro360.chat.responses

import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data Response
 *
 * @property durationOfFileAudio : Duración de nota de voz
 * @property extension : Tipo de archivo
 * @property typeMessage : Tipo del mensaje
 * @property statusMessage : Estado del mensaje
 * @property urlImageOfUserSentMessage : URL de imagen del usuario que envía el mensaje
 * @property dateUpdated : Fecha de última actualización del mensaje
 * @property textOfMessage : Texto del mensaje
 * @property idAndroid : Id en Android.
 * @property h : Hora del envio del mensaje
 * @property id360WhoSentMessage : Id del usuario que envio el mensaje
 * @property aliasUserWhoSentMessage : Alias del usuario que envio el mensaje
 * @property idIos : Id en IOS.
 * @property nameUserWhoSentMessage : Nombre del usuario que envio el mensaje
 * @property statusMessageId : Id del estado del mensaje
 * @property emailWhoSentMessage : Email del usuario que envio el mensaje
 * @property timeWhoSentMessageInHoursMinutesSeconds : Tiempo cuando fue enviado el mensaje en  horas, minutos, y segundos
 * @property idMessage : Id del mensaje
 * @property phoneWhoSentMessage : Teléfono del usuario que mando el mensaje
 * @property automatic : El mensaje fue automatico
 * @property idRoom : Id de la sala
 * @property idTypeMessage : Id del tipo de mensaje
 * @property dateWhoSentMessageInYearMonthDay : Fecha cuando fue enviado el mensaje en el formato año, mes, día
 * @property idSocket : Id del socket
 * @property idWeb : Id en la WEB.
 * @property timeUpdate : Hora de última actualización del mensaje
 * @property forwarded : El mensaje fue reenviado
 * @property lastNameWhoSentMessage : Apellido del usuario que mando el mensaje
 * @property lastMotherNameWhoSentMessage : Apellido materno del usuario que mando el mensaje
 * @property idOfMessageAnswer : Id del mensaje al cual se dio una respuesta
 * @property active : El mensaje esta activo
 * @property fileMessages : Lista de archivos
 **/
data class MessageResponse(

    @Expose
    @SerializedName("duracion")
    val durationOfFileAudio: String? = null,

    @Expose
    @SerializedName("extension")
    val extension: String? = null,

    @Expose
    @SerializedName("autorizaciones_revision_leida")
    val authorizationReviewRead: Any? = null,

    @Expose
    @SerializedName("tipo")
    val typeMessage: String? = null,

    @Expose
    @SerializedName("estado")
    val statusMessage: String? = null,

    @Expose
    @SerializedName("img")
    val urlImageOfUserSentMessage: String? = null,

    @Expose
    @SerializedName("date_updated")
    val dateUpdated: String? = null,

    @Expose
    @SerializedName("data")
    val textOfMessage: String? = null,

    @Expose
    @SerializedName("id_movil_ios")
    val idIos: String? = null,

    @Expose
    @SerializedName("hora")
    val h: String? = null,

    @Expose
    @SerializedName("id360")
    val id360WhoSentMessage: String? = null,

    @Expose
    @SerializedName("alias_general")
    val aliasUserWhoSentMessage: String? = null,

    @Expose
    @SerializedName("autorizaciones_reenvio")
    val autorizaciones_reenvio: Any? = null,

    @Expose
    @SerializedName("id_movil_android")
    val idAndroid: String? = null,

    @Expose
    @SerializedName("nombre")
    val nameUserWhoSentMessage: String? = null,

    @Expose
    @SerializedName("id_estado")
    val statusMessageId: String? = null,

    @Expose
    @SerializedName("autorizaciones_estatus")
    val authorizationStatus: Any? = null,

    @Expose
    @SerializedName("correo")
    val emailWhoSentMessage: String? = null,

    @Expose
    @SerializedName("time_created")
    val timeWhoSentMessageInHoursMinutesSeconds: String? = null,

    @Expose
    @SerializedName("autorizaciones_items")
    val authorizationItems: Any? = null,

    @Expose
    @SerializedName("id")
    val idMessage: String? = null,

    @Expose
    @SerializedName("telefono")
    val phoneWhoSentMessage: String? = null,

    @Expose
    @SerializedName("automatico")
    val automatic: String? = null,

    @Expose
    @SerializedName("id_sala")
    val idRoom: String? = null,

    @Expose
    @SerializedName("id_mensaje_tipo")
    val idTypeMessage: String? = null,

    @Expose
    @SerializedName("date_created")
    val dateWhoSentMessageInYearMonthDay: String? = null,

    @Expose
    @SerializedName("id_socket")
    val idSocket: String? = null,

    @Expose
    @SerializedName("id_web")
    val idWeb: String? = null,

    @Expose
    @SerializedName("time_updated")
    val timeUpdate: String? = null,

    @Expose
    @SerializedName("autorizaciones_prioridad")
    val authorizationPriority: Any? = null,

    @Expose
    @SerializedName("reenviado")
    val forwarded: String? = null,

    @Expose
    @SerializedName("autorizaciones_limite")
    val authorizationLimit: Any? = null,

    @Expose
    @SerializedName("apellido_paterno")
    val lastNameWhoSentMessage: String? = null,

    @Expose
    @SerializedName("apellido_materno")
    val lastMotherNameWhoSentMessage: String? = null,

    @Expose
    @SerializedName("respuesta")
    val idOfMessageAnswer: String? = null,

    @Expose
    @SerializedName("activo")
    val active: String? = null,

    @Expose
    @SerializedName("data_archivos")
    val fileMessages: List<FileMessageResponse>? = null
) {
    // Builds the one-line text shown for this message in the room list: a type prefix plus a
    // label. It never returns null.
    fun getPreviewRoom(): String {
        // Any exception thrown while building the preview yields an empty string. For example, an
        // empty fileMessages list makes get(0) throw, so the room shows no preview for that
        // message.
        return runCatching {
            // A null type id is looked up as an empty string. Any id the lookup does not resolve
            // is previewed as plain text.
            val chatMessageType = ChatMessageType.getById(idTypeMessage ?: "") ?: ChatMessageType.TEXT
            // Null text becomes "". A TEXT message with no text previews as an empty string, and
            // SYSTEM or LINK_PREVIEW previews as the prefix followed by a space.
            var textPreview = textOfMessage ?: ""
            when (chatMessageType) {
                ChatMessageType.TEXT -> {}
                ChatMessageType.FILE -> {
                    // Only the first attached file's extension picks the icon. A null fileMessages
                    // passes a null extension. typeFile is used without a null check, so the
                    // lookup always returns a value.
                    val typeFile = TypeFileOfMessageModel.getByExtension(fileMessages?.get(0)?.extension)
                    // This shadows the property. A file message with no text is labelled with the
                    // file type's uiName, giving "prefix uiName" instead of "prefix null".
                    val textOfMessage = textOfMessage ?: typeFile.uiName
                    when (typeFile) {
                        TypeFileOfMessageModel.IMAGE -> {
                            textPreview = "\uD83C\uDFDE\uFE0F $textOfMessage"
                        }
                        TypeFileOfMessageModel.VIDEO -> {
                            textPreview = "\uD83C\uDFA5 $textOfMessage"
                        }
                        TypeFileOfMessageModel.AUDIO -> {
                            textPreview = "\uD83C\uDFB5 $textOfMessage"
                        }
                        TypeFileOfMessageModel.RECORDING_AUDIO -> {
                            textPreview = "\uD83C\uDFA4 $textOfMessage"
                        }
                        TypeFileOfMessageModel.DOCUMENT -> {
                            textPreview = "\uD83D\uDCC4 $textOfMessage"
                        }
                    }
                }
                // The message text is ignored here. The label is always the RECORDING_AUDIO
                // uiName, unlike a FILE whose first extension maps to RECORDING_AUDIO, which keeps
                // its own text.
                ChatMessageType.RECORD_AUDIO -> {
                    textPreview = "\uD83C\uDFA4 ${TypeFileOfMessageModel.RECORDING_AUDIO.uiName}"
                }
                // The prefix is prepended to the message text, which may be empty.
                ChatMessageType.SYSTEM -> {
                    textPreview = "\uD83E\uDD16 $textPreview"
                }
                // A fixed English label is used; any text the message carries is not shown.
                ChatMessageType.CALL -> {
                    textPreview = "\uD83D\uDCDE Call"
                }
                // A fixed English label is used; any text the message carries is not shown.
                ChatMessageType.LOCATION -> {
                    textPreview = "\uD83D\uDCCD Location"
                }
                // The prefix is prepended to the message text, which may be empty.
                ChatMessageType.LINK_PREVIEW -> {
                    textPreview = "\uD83D\uDCBB $textPreview"
                }
            }
            textPreview
        }.getOrElse {
            ""
        }
    }
}
