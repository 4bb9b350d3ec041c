/*
 * Describes the JSON body of one outgoing chat message, with Gson writing each property under the
 * Spanish key in its @SerializedName. Every property carries @Expose, so all of them are written
 * even when Gson serializes only exposed fields. Only id360, sessionId, socketId, roomId and
 * userNameSenderMessage have no default. Flags travel as the string "0" or "1" (forwarded) or as
 * the integer 0 (requestToCommutator).
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.global.imac.libdata360.utils.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.ZoneId

/**
 * Defaults are evaluated on each construction that omits them. The send date and time come from
 * DateUtils at that moment, and timeZone is the device's default zone ID, for example
 * "America/Mexico_City". toMessageRequest replaces all three with the message's own values.
 */
data class MessageRequest(

    @SerializedName("id360")
    @Expose
    val id360: String,

    @SerializedName("id_sesion")
    @Expose
    val sessionId: String,

    @SerializedName("plataforma")
    @Expose
    val platform: String = "Android",

    @SerializedName("fecha_envio")
    @Expose
    val dateMessageWasSentYearMonthDay: String = DateUtils.getDateCurrentYearMonthDay(),

    @SerializedName("hora_envio")
    @Expose
    val timeMessageWasSentHourMinuteSecond: String = DateUtils.getTimeCurrentHoursMinutesSeconds(),

    @SerializedName("id_socket")
    @Expose
    val socketId: String,

    @SerializedName("peticion__conmutador")
    @Expose
    val requestToCommutator: Int = 0,

    @SerializedName("id_sala")
    @Expose
    val roomId: String,

    @SerializedName("segmento_sala")
    @Expose
    val projectOfThisCommuteId: String = "1",

    @SerializedName("reenviado")
    @Expose
    val forwarded: String? = "0",

    @SerializedName("respuesta")
    @Expose
    val messageYouAreReplyingId: String? = null,

    @SerializedName("data")
    @Expose
    val bodyMessageText: String? = null,

    @SerializedName("time_zone")
    @Expose
    val timeZone: String = ZoneId.systemDefault().toString(),

    @SerializedName("nombre")
    @Expose
    val userNameSenderMessage: String,

    @SerializedName("id_movil_android")
    @Expose
    val androidId: String? = null,

    @SerializedName("nombre_grupo")
    @Expose
    val nameOfGroup: String? = null,

    @SerializedName("img_grupo")
    @Expose
    val urlGroupImage: String? = null,

    @SerializedName("tipo")
    @Expose
    val typeOfRoom: String? = null,

    @SerializedName("id_mensaje_tipo")
    @Expose
    val typeMessageId: String? = null,

    @SerializedName("extension")
    @Expose
    val extensionOfMessage: String? = null,

    @SerializedName("data_archivos")
    @Expose
    val fileMessage: List<FileMessageRequest>? = null,
)
