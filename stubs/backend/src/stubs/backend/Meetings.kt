/*
 * Backend stand-in (stubs/backend), not the real service: meetings, 360 calls and SOS requests, kept in memory.
 * Paths of the library's MeetingService and Claro360Service (company host, EMPRESAS360) and the SOS URL that the
 * app passes to SosService. A meeting is a channel of the Agora stand-in (stubs/agora) with a token and a call id.
 */
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

class Meetings(private val accounts: Accounts) {
    class Call(val callerId360: String, val toId360: List<String>, val meeting: JsonObject)

    val meetings = mutableListOf<JsonObject>()
    val calls = mutableListOf<Call>()
    val sos = mutableListOf<JsonObject>()

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        "company.backend.example/api/seguridad/meeting/credenciales" to { _ -> newMeeting() },
        "company.backend.example/api/seguridad/llamada360" to ::call360,
        "empresa.example/api/seguridad/SOS" to ::sos,
    )

    /** MeetingResponse: a new channel with its token and call id. */
    private fun newMeeting(id360: String? = null): JsonObject {
        val callId = (meetings.size + 1).toString()
        return obj(
            "appId" to APP_ID, "appCert" to "", "id_account" to 1, "id_usuario" to id360, "userId" to id360,
            "channelName" to "sala-$callId", "id_llamada" to callId, "token" to UUID.randomUUID().toString(),
        ).also { meetings += it }
    }

    /** Call360Request: the caller and every user called must have an account. */
    private fun call360(body: JsonObject): JsonElement {
        val caller = accounts.byId360(body.str("id360")) ?: return refused("Usuario no encontrado")
        val to = body.getAsJsonArray("to_id360")?.mapNotNull { it.asJsonObject.str("id360") }.orEmpty()
        if (to.isEmpty()) return refused("Sin destinatarios")
        to.firstOrNull { accounts.byId360(it) == null }?.let { return refused("Usuario $it no encontrado") }
        val meeting = newMeeting(caller.id360)
        calls += Call(caller.id360, to, meeting)
        return ok("credenciales" to meeting, "perfil_emisor" to caller.profile)
    }

    /** SosRequest: kept when its sender has an account and it names the meeting where the operator finds them. */
    private fun sos(body: JsonObject): JsonElement {
        if (accounts.byId360(body.str("id360")) == null) return refused("Usuario no encontrado")
        if (listOf("appId", "channel_name", "token", "mode").any { body.str(it).isNullOrEmpty() }) return refused("Solicitud incompleta")
        sos += body.deepCopy().apply { addProperty("id_sos", (sos.size + 1).toString()) }
        return ok("mensaje" to "SOS registrado")
    }

    companion object {
        const val APP_ID = "stand-in-app"
    }
}
