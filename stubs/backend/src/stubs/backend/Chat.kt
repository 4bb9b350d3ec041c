/*
 * Backend stand-in (stubs/backend), not the real service: the chat. The paths of the library's
 * CommuteService (commute host, COMMUTE: directory, rooms, messages, read and empty) and the group
 * requests that the chat socket receives (name, icon, description, members, administrators), written
 * from CommuteService and the chat request, response and socket classes. Rooms are kept here in memory;
 * their messages are the ones Sockets stores. Every account is in the directory.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class Chat(private val accounts: Accounts, private val sockets: Sockets) {
    /** The flags of the chat events this side pushes (the library's TypePetition). */
    companion object {
        const val HOST = "commute.backend.example/CONMUTADOR/API"
        const val PRIVATE = "Privada"
        const val GROUP = "Grupo"
        /** The ids of the roles (GroupRoleEnum). */
        val ROLE_IDS = mapOf("USER" to "1", "ADMIN" to "2", "OWNER" to "3")
    }

    private class Room(val id: String, val type: String, var name: String?, var description: String?, var icon: String?) {
        /** Member id360 -> role (OWNER, ADMIN or USER, the names of the library's GroupRoleEnum). */
        val roles = linkedMapOf<String, String>()
        val date: String = LocalDate.now().toString()
        val time: String = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
    }

    private val rooms = linkedMapOf<String, Room>()
    /** (room, id360) -> how many of the room's messages that member has read, or emptied. */
    private val read = mutableMapOf<Pair<String, String>, Int>()
    private val emptied = mutableMapOf<Pair<String, String>, Int>()
    private var lastId = 0

    init {
        sockets.groupRequests = ::groupRequest
    }

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        "$HOST/directorio" to ::directory,
        "$HOST/salas/usuario" to { body ->
            JsonArray().apply { roomsOf(body.str("id360")).forEach { add(room(it, body.str("id360")!!)) } }
        },
        "$HOST/salas/sala" to { body ->
            roomsOf(body.str("id360")).firstOrNull { it.id == body.str("id_sala") }?.let { room(it, body.str("id360")!!) }
                ?: refused("Sala no encontrada")
        },
        "$HOST/mensajes/sala" to { body -> messages(body, after = 0) },
        "$HOST/mensajes/sala/desde_id" to { body -> messages(body, after = body.str("id_mensaje")?.toIntOrNull() ?: 0) },
        "$HOST/salas/crear/privada" to ::createPrivate,
        "$HOST/salas/crear/grupo" to ::createGroup,
        "$HOST/salas/leida" to ::markRead,
        "$HOST/salas/vaciar" to ::empty,
    )

    private fun roomsOf(id360: String?) = rooms.values.filter { id360 != null && id360 in it.roles }
    private fun messagesOf(room: Room) = sockets.messages[room.id].orEmpty()

    /** UserDirectoryResponse: every other account. */
    private fun directory(body: JsonObject): JsonElement = JsonArray().apply {
        accounts.all().filter { it.id360 != body.str("id360") }.forEach { account ->
            add(user(account.id360).apply {
                addProperty("favorito", "0"); addProperty("puesto", account.profile.str("puesto"))
            })
        }
    }

    private fun user(id360: String): JsonObject {
        val profile = accounts.byId360(id360)?.profile ?: JsonObject()
        return obj(
            "id360" to id360, "nombre" to profile.str("nombre"), "apellido_paterno" to profile.str("apellido_paterno"),
            "apellido_materno" to profile.str("apellido_materno"), "correo" to profile.str("correo"),
            "telefono" to profile.str("telefono"), "img" to profile.str("img").orEmpty(), "activo" to "1",
        )
    }

    /** RoomResponse as the member id360 sees it: its role, its unread count, and what it has not emptied. */
    private fun room(room: Room, id360: String): JsonObject {
        val messages = messagesOf(room)
        val unread = messages.drop(read[room.id to id360] ?: 0).count { it.str("id360") != id360 }
        val other = room.roles.keys.firstOrNull { it != id360 }
        return obj(
            "id" to room.id, "tipo" to room.type, "rol" to room.roles[id360], "archivado" to "0", "bloqueada" to "0",
            "date_created" to room.date, "time_created" to room.time,
            "cantidad_mensajes" to messages.size.toString(), "cantidad_mensajes_no_leidos" to unread.toString(),
            "grupo" to if (room.type == GROUP) obj("nombre" to room.name, "descripcion" to room.description, "icono" to room.icon) else null,
            "usuario" to if (room.type == PRIVATE && other != null) user(other) else null,
            "ultimo_mensaje" to messages.drop(emptied[room.id to id360] ?: 0).lastOrNull(),
            "participantes" to room.roles.map { (member, role) ->
                user(member).apply {
                    addProperty("id_sala", room.id); addProperty("rol", role); addProperty("id_rol", ROLE_IDS[role])
                    addProperty("activo_participante", "1")
                    addProperty("archivado", "0")
                }
            },
        )
    }

    /** The room's messages after the one whose id is given, less those the member emptied. */
    private fun messages(body: JsonObject, after: Int): JsonElement {
        val id360 = body.str("id360")
        val room = roomsOf(id360).firstOrNull { it.id == body.str("id_sala") } ?: return JsonArray()
        return JsonArray().apply {
            messagesOf(room).drop(emptied[room.id to id360!!] ?: 0)
                .filter { (it.str("id")?.toIntOrNull() ?: 0) > after }.forEach { add(it) }
        }
    }

    private fun newRoom(type: String, name: String?, description: String?, icon: String?) =
        Room("sala-${++lastId}", type, name, description, icon).also {
            rooms[it.id] = it
            sockets.members[it.id] = it.roles.keys
        }

    /** CreateRoomPrivateResponse: the private room of the two users, made when they have none. */
    private fun createPrivate(body: JsonObject): JsonElement {
        val me = body.str("id360")
        val other = body.str("id360_destino")
        if (accounts.byId360(me) == null || accounts.byId360(other) == null || me == other) return refused("Usuario no encontrado")
        val room = rooms.values.firstOrNull { it.type == PRIVATE && it.roles.keys == setOf(me, other) }
            ?: newRoom(PRIVATE, null, null, null).apply { roles[me!!] = "USER"; roles[other!!] = "USER" }
        return ok("id_sala" to room.id)
    }

    /** Generic360Response; the members hear of the new group on the socket. */
    private fun createGroup(body: JsonObject): JsonElement {
        val me = body.str("id360")
        if (accounts.byId360(me) == null) return refused("Usuario no encontrado")
        if (body.str("nombre").isNullOrBlank()) return refused("El grupo necesita un nombre")
        val room = newRoom(GROUP, body.str("nombre"), body.str("descripcion"), body.str("icono"))
        room.roles[me!!] = "OWNER"
        body.getAsJsonArray("participantes")?.mapNotNull { it.asJsonObject.str("id360") }
            ?.filter { accounts.byId360(it) != null }?.forEach { room.roles.putIfAbsent(it, "USER") }
        room.roles.keys.forEach { member -> sockets.pushChat(listOf(member), room(room, member).apply { addProperty("nuevo_grupo", true) }) }
        return ok("mensaje" to "Grupo creado")
    }

    /** The other members hear that their messages were read. */
    private fun markRead(body: JsonObject): JsonElement {
        val me = body.str("id360")
        val room = roomsOf(me).firstOrNull { it.id == body.str("id_sala") } ?: return refused("Sala no encontrada")
        read[room.id to me!!] = messagesOf(room).size
        sockets.pushChat(room.roles.keys - me, obj("conversacion_leida" to true, "id_sala" to room.id, "id360" to me))
        return ok("mensaje" to "Conversación leída")
    }

    /** The messages so far disappear for this member only. */
    private fun empty(body: JsonObject): JsonElement {
        val me = body.str("id360")
        val room = roomsOf(me).firstOrNull { it.id == body.str("id_sala") } ?: return refused("Sala no encontrada")
        emptied[room.id to me!!] = messagesOf(room).size
        return ok("mensaje" to "Conversación vaciada")
    }

    /**
     * A group request of the socket (DataChatForSocketCommonRequest): only the group's owner and
     * administrators may make one. The sender gets the answer to its request id, then every member (and a
     * removed one) the change.
     */
    private fun groupRequest(json: JsonObject) {
        val by = json.str("id360")
        val room = rooms[json.str("id_sala")]?.takeIf { it.type == GROUP && it.roles[by] in setOf("OWNER", "ADMIN") }
        val who = json.str("id360_participante")
        val event = json.str("evento")
        val allowed = room != null && when (event) {
            "UPDATE_NAME_GROUP" -> !json.str("nombre").isNullOrBlank()
            "UPDATE_ICON_GROUP", "UPDATE_DESCRIPTION_GROUP", "ADD_MEMBER_TO_GROUP" -> true
            "REMOVE_MEMBER_TO_GROUP", "APPOINT_AS_ADMINISTRATOR_GROUP", "REMOVE_AS_ADMINISTRATOR_GROUP" ->
                who != null && room.roles[who] != null && room.roles[who] != "OWNER"
            else -> false
        }
        sockets.pushChat(listOf(by), obj("respuesta_peticion" to true, "id_movil_android" to json.str("id_movil_android"), "success" to allowed))
        if (!allowed) return
        val before = room!!.roles.keys.toSet()
        val (flag, extra) = when (event) {
            "UPDATE_NAME_GROUP" -> "actualizar_nombre_sala" to null.also { room.name = json.str("nombre") }
            "UPDATE_ICON_GROUP" -> "actualizar_icono_sala" to null.also { room.icon = json.str("icono") }
            "UPDATE_DESCRIPTION_GROUP" -> "actualizar_descripcion_sala" to null.also { room.description = json.str("descripcion") }
            "ADD_MEMBER_TO_GROUP" -> {
                val added = json.getAsJsonArray("participantes")?.mapNotNull { it.asJsonObject.str("id360") }.orEmpty()
                    .filter { accounts.byId360(it) != null && it !in room.roles }.distinct()
                added.forEach { room.roles[it] = "USER" }
                "miembro_agregado" to ("miembros_agregados" to added.map { obj("id360" to it) })
            }
            "REMOVE_MEMBER_TO_GROUP" -> "miembro_eliminado" to ("id360" to who).also { room.roles.remove(who) }
            "APPOINT_AS_ADMINISTRATOR_GROUP" -> "nombrar_administrador" to ("id360" to who).also { room.roles[who!!] = "ADMIN" }
            else -> "quitar_administrador" to ("id360" to who).also { room.roles[who!!] = "USER" }
        }
        (before + room.roles.keys).forEach { member ->
            sockets.pushChat(listOf(member), obj(flag to true, "sala" to room(room, member), *listOfNotNull(extra).toTypedArray()))
        }
    }
}
