/*
 * Backend stand-in (stubs/backend), not the real service: the WebSocket side. The chat socket
 * (SocketChatManager) and the POC socket (PocSocketManager) as the library's WebSocket class opens them:
 * on open the server sends its initialization message, then it binds the socket to the user that the
 * connection request names, stores each chat message sent and pushes it to the sockets of the room's
 * other members; the sender hears that its messages in the room were sent (PetitionCommute).
 */
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Sockets(private val accounts: Accounts) {
    /** The flags by which the socket managers tell one pushed event from another (their TypePetition). */
    companion object {
        const val INITIALIZATION = "inicializacionSG"
        const val NEW_MESSAGE = "nuevo_mensaje"
    }

    private class Connection(val socket: WebSocket, val id: String) { var id360: String? = null }

    private val chat = mutableListOf<Connection>()
    private val poc = mutableListOf<Connection>()
    /** Messages by room id; members by room id for the rooms the chat paths create. */
    val messages = mutableMapOf<String, MutableList<JsonObject>>()
    val members = mutableMapOf<String, MutableSet<String>>()
    private var lastId = 0
    /** Chat answers the group requests, the chat messages that name an "evento". */
    var groupRequests: (JsonObject) -> Unit = {}

    /** Whether a chat socket is bound to this user. */
    fun chatConnected(id360: String) = synchronized(accounts) { chat.any { it.id360 == id360 } }

    fun pushChat(to: Collection<String?>, message: JsonObject) =
        chat.filter { it.id360 in to }.forEach { it.socket.send(message.toString()) }

    /** A POC event to the POC sockets of these users (bound by the "idUsuario" of their initialization). */
    fun pushPoc(to: Collection<String?>, event: JsonObject) =
        poc.filter { it.id360 in to }.forEach { it.socket.send(event.toString()) }

    fun listenerFor(route: String): WebSocketListener? = when (route) {
        "chat-switch.example/SocketNotifications" -> Listener(chat, ::onChatMessage)
        "socket.example/platform/SocketNotifications" -> Listener(poc) { connection, json ->
            connection.id360 = json.str("idUsuario")
        }
        else -> null
    }

    private inner class Listener(
        private val connections: MutableList<Connection>,
        private val onJson: (Connection, JsonObject) -> Unit,
    ) : WebSocketListener() {
        private lateinit var connection: Connection

        override fun onOpen(webSocket: WebSocket, response: Response) {
            connection = synchronized(accounts) { Connection(webSocket, "socket-${++lastId}").also { connections += it } }
            webSocket.send(obj(
                INITIALIZATION to true, "id_socket" to connection.id, "idSocket" to connection.id, "version" to "1",
                "fecha_conexion" to LocalDate.now().toString(),
                "hora_conexion" to LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")),
            ).toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(accounts) {
            onJson(connection, JsonParser.parseString(text).asJsonObject)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = webSocket.close(code, null).let { gone() }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()
        private fun gone() = synchronized(accounts) { connections.remove(connection); Unit }
    }

    /** ConnectionSocketRequest binds the socket to its user; a MessageRequest is stored and pushed. */
    private fun onChatMessage(connection: Connection, json: JsonObject) {
        if (json.has("evento")) return groupRequests(json)
        val roomId = json.str("id_sala")
        if (roomId == null) {
            connection.id360 = json.str("id360")
            return
        }
        val sender = accounts.byId360(json.str("id360"))?.profile
        val message = obj(
            NEW_MESSAGE to true, "id" to (++lastId).toString(), "id_sala" to roomId, "id360" to json.str("id360"),
            "nombre" to json.str("nombre"), "apellido_paterno" to sender?.str("apellido_paterno"),
            "apellido_materno" to sender?.str("apellido_materno"), "correo" to sender?.str("correo"),
            "data" to json.str("data"), "id_mensaje_tipo" to json.str("id_mensaje_tipo"), "extension" to json.str("extension"),
            "id_movil_android" to json.str("id_movil_android"), "id_socket" to connection.id,
            "reenviado" to json.str("reenviado"), "respuesta" to json.str("respuesta"),
            "date_created" to json.str("fecha_envio"), "time_created" to json.str("hora_envio"),
            "id_estado" to "1", "activo" to "1",
        ).apply { json.get("data_archivos")?.let { add("data_archivos", it) } }
        messages.getOrPut(roomId) { mutableListOf() } += message
        pushChat(members[roomId].orEmpty() - json.str("id360"), message)
        // StatusChatRoom.MessageSend (1): the sender's messages in the room are now sent.
        pushChat(listOf(json.str("id360")), obj("peticion_conmutador" to true, "peticion__conmutador" to 1, "id_sala" to roomId))
    }
}
