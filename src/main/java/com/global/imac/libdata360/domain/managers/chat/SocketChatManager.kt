/*
 * Receives chat-server events over a websocket, works out what kind each event is, and turns it
 * into persistence and sync work on serverChatManager or into RoomAction events on roomActions.
 * connectSocket must run first: it builds the socket with this class as its listener. Incoming
 * text then reaches socketMessageReceived, which uses getPetition to pick the event type, decodes
 * the body with Gson into the response class for that type, checks the ids it needs, and launches
 * the work on an IO scope. That scope's job is cancelled when the socket reports a disconnect and
 * rebuilt on the next connect. sendMessage writes outgoing JSON on the same socket.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.util.Log

import com.global.imac.libdata360.data.repositories.claro360.chat.requests.MessageRequest
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.AddOrRemoveAsAdministratorResponse
import com.global.imac.libdata360.data.socket.chat.responses.AddParticipantResponse
import com.global.imac.libdata360.data.socket.chat.responses.RemoveParticipantResponse
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.data.socket.chat.responses.SocketChatInitializationResponse
import com.global.imac.libdata360.data.socket.chat.responses.SocketGenericResponse
import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse
import com.global.imac.libdata360.data.socket.websocket.WebSocket
import com.global.imac.libdata360.data.socket.websocket.WebSocketListener
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.google.gson.Gson
import com.google.gson.JsonParser

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Acts as the socket's listener, so the WebSocket built in connectSocket calls back into the
 * overrides below; serverChatManager receives every save and sync call made here.
 */
class SocketChatManager(
    internal val serverChatManager: ServerChatManager
) : WebSocketListener {

    /**
     * A supervisor job lets one failed launch end without cancelling its sibling launches or the
     * scope. socketDisconnect cancels this job, and socketConnect replaces it once it is no longer
     * active.
     */
    private var job: CompletableJob = SupervisorJob()

    /**
     * This is a var because socketConnect rebuilds it. Each launch uses the scope that is current
     * at the moment of the call, so a launch made while the job is cancelled never runs its body.
     */
    private var coroutineScope = CoroutineScope(job + Dispatchers.IO)

    /**
     * With no replay, a collector sees only actions emitted after it subscribes, and an action
     * emitted with no collector is lost. The 64-slot buffer lets tryEmit succeed without
     * suspending until 64 actions are waiting on a slow collector. Past that point tryEmit returns
     * false and the action is dropped; the callers here do not check the result.
     */
    private val _roomActions = MutableSharedFlow<RoomAction>(
        replay = 0,
        extraBufferCapacity = 64
    )
    /**
     * Read-only view for collectors. The backing flow is private, so only this class can emit into
     * it.
     */
    val roomActions: SharedFlow<RoomAction> = _roomActions

    /**
     * Assigned, and later replaced, by connectSocket. Reading it before the first assignment
     * throws, so statusSocket and sendMessage need connectSocket to have run.
     */
    internal lateinit var webSocket: WebSocket

    /**
     * Throws until connectSocket has assigned webSocket. After a later connectSocket, a flow read
     * earlier still belongs to the replaced socket, so callers must read this property again.
     */
    val statusSocket: StateFlow<WebSocketStatus>
        @Throws(Exception::class)
        get() {
            if (!::webSocket.isInitialized) throw Exception("First to successfully connect the socket")
            return webSocket.statusSocket
        }

    /**
     * A previous socket that has not reported itself disconnected is asked to shut down before the
     * new one, with this listener, replaces it. initialConnection then starts the new connection.
     */
    fun connectSocket() {
        if (::webSocket.isInitialized && !webSocket.hasDisconnected()) webSocket.offSocket()
        webSocket = WebSocket(urlSocket = "wss://chat-switch.example/SocketNotifications", webSocketListener = this)
        webSocket.initialConnection()
    }

    /**
     * Does nothing before the first connectSocket, or when the socket already reports itself
     * disconnected.
     */
    fun disconnectSocket() {
        //pido que se desconecte el socket
        if (::webSocket.isInitialized && !webSocket.hasDisconnected()) webSocket.offSocket()
    }

    override fun socketReconnectSuccess(webSocket: okhttp3.WebSocket) {

    }

    override fun trySocketReconnect() {

    }

    /**
     * Rebuilds the job and scope only after socketDisconnect has cancelled them, so work can be
     * launched again after a reconnect. A job that is still active is kept, together with its
     * running launches.
     */
    override fun socketConnect(webSocket: okhttp3.WebSocket) {
        if (!job.isActive) {
            job = SupervisorJob()
            coroutineScope = CoroutineScope(job + Dispatchers.IO)
        }
    }

    /**
     * Cancels every coroutine still running from this manager's launches, including saves and
     * syncs that have not finished.
     */
    override fun socketDisconnect() {
        job.cancel()
    }

    override fun socketError(throwable: Throwable) {

    }

    /**
     * Handles one text frame. A frame without a recognised petition key is logged and ignored.
     * Each branch decodes the whole frame again into its own response class. A failed decode or a
     * missing required id logs and returns from this whole method, so nothing later in that branch
     * runs. Work on serverChatManager is launched and not awaited, so this method returns before
     * it finishes, and separate launches within one branch run in no fixed order.
     */
    override fun socketMessageReceived(message: String) {
        val petition = getPetition(message) ?: return kotlin.run {
            Log.w("socketMessageReceived", "no se tiene mapeada la peticion o no fue posible parsear los datos")
        }
        Log.i("socketMessageReceived", "peticion tipo ${petition.typePetition}  -   $petition")
        when(petition.typePetition) {
            TypePetition.InitializationSocket -> {
                val socketInitializationResponse = jsonToClassOrNull(message, SocketChatInitializationResponse::class.java)
                    ?: return kotlin.run {
                        Log.e("socketMessageReceived", "no fue posible conectar o mapear el json de inicializacion")
                    }
                // A missing socket id skips only saveSocketIdFromInitialization. sendConnectionRequest below
                // still runs with the same response.
                if(socketInitializationResponse.socketId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "no se encontro el socket id en la inicializacion $socketInitializationResponse \n json : $message")
                } else {
                    // This launch and the one below are independent, so sendConnectionRequest may
                    // run before the socket id has been saved.
                    coroutineScope.launch {
                        saveSocketIdFromInitialization(socketInitializationResponse)
                    }
                }
                coroutineScope.launch {
                    sendConnectionRequest(socketInitializationResponse, this@SocketChatManager)
                }
            }
            TypePetition.NewMessage -> {
                val messageResponse = jsonToClassOrNull(message, MessageResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de messageResponse")
                }
                // A null or empty room id stops here, before anything is saved or emitted.
                if(messageResponse.idRoom.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "no se tiene un id sala para NewMessage")
                    return
                }
                // The save and the unread increment of 1 are separate launches with no order
                // between them. The NewMessage action below is emitted at once, so a collector may
                // react before either launch has finished.
                coroutineScope.launch {
                    serverChatManager.saveNewMessage(messageResponse, System.currentTimeMillis())
                }
                coroutineScope.launch {
                    serverChatManager.setUnReadCount(messageResponse.idRoom, 1)
                }

                _roomActions.tryEmit(RoomAction.NewMessage(messageResponse.idRoom))
            }
            TypePetition.ClosedRoom -> {
                val socketRoomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de roomResponse en ClosedRoom")
                }
                if(socketRoomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived", "el response no tiene informacion de sala")
                    return
                }
                // The room id is only checked here. The sync that follows refreshes all rooms and
                // users, not just this room.
                if(socketRoomResponse.roomResponse?.id.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para actualizar la sala \n $socketRoomResponse")
                    return
                }
                coroutineScope.launch {
                    serverChatManager.syncRoomsAndUsers()
                }
            }
            TypePetition.WritingNotifications -> {
                val socketGenericResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de socketGenericResponse en WritingNotifications")
                }
                // Missing fields become empty strings, so a typing action is emitted even when the
                // frame has no room id or id360.
                _roomActions.tryEmit(RoomAction.UserTyping(socketGenericResponse.roomId ?: "", socketGenericResponse.message ?: "", socketGenericResponse.id360 ?: ""))

            }
            TypePetition.RecordingNotifications -> {
                val socketGenericResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de socketGenericResponse en RecordingNotifications")
                }
                // Same handling as typing: missing fields become empty strings and the action is
                // always emitted.
                _roomActions.tryEmit(RoomAction.UserRecording(socketGenericResponse.roomId ?: "", socketGenericResponse.message ?: "", socketGenericResponse.id360 ?: ""))

            }
            TypePetition.SystemMessage -> {
                val socketGenericResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de socketGenericResponse")
                }
                // Only a null room id stops this branch; an empty id still goes on to a message
                // sync.
                if(socketGenericResponse.roomId == null) {
                    Log.e("socketMessageReceived", "el mensaje de sistema no tiene un id de sala")
                    return
                }
                coroutineScope.launch {
                    syncMessageByLastMessageId(socketGenericResponse.roomId)
                }
            }
            TypePetition.NewGroup -> {
                // This branch has no id check, so any frame that Gson can decode into RoomResponse
                // is passed to createNewRoom.
                val roomResponse = jsonToClassOrNull(message, RoomResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de RoomResponse")
                }
                coroutineScope.launch {
                    serverChatManager.createNewRoom(roomResponse)
                }
            }
            TypePetition.PeruClosedRoom -> {

            }
            TypePetition.ResponseRequestCommute -> {
                // Read straight from the raw frame instead of through a response class. A missing
                // or non-string id ends the branch, while a missing or non-boolean success counts
                // as false. For example, {"id_movil_android":"r1"} leads to
                // updateSocketRequest("r1", false).
                val requestId = message.getValueStringFromJson("id_movil_android")
                val success = message.getValueBooleanFromJson("success") ?: false
                if(requestId == null) {
                    Log.w("socketMessageReceived", "actualizacion de solicitud socket, pero no se encontro requestId \n $message")
                    return
                }
                coroutineScope.launch {
                    serverChatManager.updateSocketRequest(requestId, success)
                }
            }
            TypePetition.PetitionCommute -> {
                // Both values come from the raw frame. A petition field that is not a JSON number,
                // or a room id that is not a JSON string, counts as missing.
                val idPetition = message.getValueIntFromJson("peticion__conmutador")
                val roomId = message.getValueStringFromJson("id_sala")
                if(idPetition == null) {
                    Log.e("socketMessageReceived", "no se encontro el id de la peticion para PetitionCommute")
                    return
                }
                if(roomId == null) {
                    Log.e("socketMessageReceived", "no se encontro el id de la sala para PetitionCommute")
                    return
                }
                // The numeric code selects the StatusChatRoom entry with the same code. An unknown
                // code ends the branch without a log.
                val status = StatusChatRoom.entries.firstOrNull { it.code == idPetition } ?: return
                coroutineScope.launch {
                    handlePetitionCommute(status, socketChatManager = this@SocketChatManager, roomId = roomId)
                }
            }
            TypePetition.MemberAddedToGroup -> {
                val addParticipantResponse = jsonToClassOrNull(message, AddParticipantResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de addParticipantResponse")
                }
                // Keeps only the room's participants whose id360 appears in membersAdded. For
                // example, participants A, B and C with membersAdded B gives [B]. A null
                // participant list ends the branch, but no match at all still launches
                // addMembersToRoom with an empty list.
                val membersToAdd = addParticipantResponse.roomResponse.participants?.filter { membersRoomNotify ->
                    addParticipantResponse.membersAdded.any { memberAdded -> membersRoomNotify.id360 == memberAdded.id360 }
                } ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no se encontraron miembros para agregar a la sala \n $addParticipantResponse")
                }
                coroutineScope.launch {
                    addMembersToRoom(membersToAdd, socketChatManager = this@SocketChatManager)
                }
                // This call launches its own sync, separate from the add above, so the two may run
                // in either order.
                syncMessageByLastMessageId(addParticipantResponse.roomResponse.id)

            }
            TypePetition.MemberRemovedToGroup -> {
                val removeParticipantResponse = jsonToClassOrNull(message, RemoveParticipantResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de removeParticipantResponse")
                }
                val id360ToRemove = removeParticipantResponse.id360Removed
                // A null id360 stops this branch; the room id below must also be present and
                // non-empty.
                if(id360ToRemove == null) {
                    Log.e("socketMessageReceived", "el response no trae un id360 del miembro a eliminar de la sala")
                    return
                }
                val roomId = removeParticipantResponse.roomResponse.id
                if(roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para eliminar el miembro de la misma")
                    return
                }
                // The removal and the message sync below are separate launches with no order
                // between them.
                coroutineScope.launch {
                    serverChatManager.deleteUserFromRoom(id360ToRemove, roomId)
                }
                syncMessageByLastMessageId(removeParticipantResponse.roomResponse.id)
            }
            TypePetition.AppointAsAdministrator -> {
                val addOrRemoveAsAdministratorResponse = jsonToClassOrNull(message, AddOrRemoveAsAdministratorResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de addOrRemoveAsAdministratorResponse")
                }
                val id360UserAffected = addOrRemoveAsAdministratorResponse.id360UserAffected
                // Only a null id360 stops this branch; an empty id360 still goes on to
                // appointAsAdministrator.
                if(id360UserAffected == null) {
                    Log.e("socketMessageReceived", "el response no trae un id360 del usuario que sera administrador")
                    return
                }
                val roomId = addOrRemoveAsAdministratorResponse.roomResponse.id
                if(roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para hacer administrador al usuario")
                    return
                }
                coroutineScope.launch {
                    serverChatManager.appointAsAdministrator(id360UserAffected, roomId)
                }
                syncMessageByLastMessageId(addOrRemoveAsAdministratorResponse.roomResponse.id)
            }
            // Mirrors the appoint branch: same checks, calling removeAsAdministrator instead.
            TypePetition.RemoveAsAdministrator -> {
                val addOrRemoveAsAdministratorResponse = jsonToClassOrNull(message, AddOrRemoveAsAdministratorResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de addOrRemoveAsAdministratorResponse")
                }
                val id360UserAffected = addOrRemoveAsAdministratorResponse.id360UserAffected
                if(id360UserAffected == null) {
                    Log.e("socketMessageReceived", "el response no trae un id360 del usuario que se removera rol administrador")
                    return
                }
                val roomId = addOrRemoveAsAdministratorResponse.roomResponse.id
                if(roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para eliminar rol administrador")
                    return
                }
                coroutineScope.launch {
                    serverChatManager.removeAsAdministrator(id360UserAffected, roomId)
                }
                syncMessageByLastMessageId(addOrRemoveAsAdministratorResponse.roomResponse.id)
            }
            TypePetition.UpdateRoomIcon -> {
                val socketRoomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de socketRoomResponse en UpdateRoomIcon")
                }
                if(socketRoomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived", "el response no tiene informacion de sala")
                    return
                }
                val roomId = socketRoomResponse.roomResponse?.id
                if(roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para actualizar icono")
                    return
                }
                // The whole response, not just the id, goes to updateRoomIcon. The message sync
                // below starts at the same time, with no order between the two.
                coroutineScope.launch {
                    updateRoomIcon(socketRoomResponse, socketChatManager = this@SocketChatManager)
                }
                syncMessageByLastMessageId(socketRoomResponse.roomResponse?.id)

            }
            // Same shape as the icon branch, calling updateRoomName.
            TypePetition.UpdateRoomName -> {
                val socketRoomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de roomResponse en UpdateRoomName")
                }
                if(socketRoomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived", "el response no tiene informacion de sala")
                    return
                }
                val roomId = socketRoomResponse.roomResponse?.id
                if(roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para actualizar nombre")
                    return
                }
                coroutineScope.launch {
                    updateRoomName(socketRoomResponse, socketChatManager = this@SocketChatManager)
                }
                syncMessageByLastMessageId(socketRoomResponse.roomResponse?.id)
            }
            // Same shape as the icon branch, calling updateRoomDescription.
            TypePetition.UpdateRoomDescription -> {
                val socketRoomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de roomResponse en UpdateRoomDescription")
                }
                if(socketRoomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived", "el response no tiene informacion de sala")
                    return
                }
                val roomId = socketRoomResponse.roomResponse?.id
                if(roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para actualizar descripcion \n $socketRoomResponse")
                    return
                }
                coroutineScope.launch {
                    updateRoomDescription(socketRoomResponse, socketChatManager = this@SocketChatManager)
                }
                syncMessageByLastMessageId(socketRoomResponse.roomResponse?.id)
            }
            TypePetition.ChangeRoomStatus -> {

            }
            TypePetition.ConversationReceived -> {
                val socketGenericResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de roomResponse en ConversationReceived")
                }
                // Rejects a null or empty room id, yet the sync below refreshes every room.
                if(socketGenericResponse.roomId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para actualizar la sala \n $socketGenericResponse")
                    return
                }
                coroutineScope.launch {
                    serverChatManager.syncRoomsAndUsers()
                }
            }
            TypePetition.ConversationRead -> {
                val socketGenericResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java) ?: return kotlin.run {
                    Log.e("socketMessageReceived", "no fue posible mapear el json de roomResponse en ConversationRead")
                }
                // Only a null room id stops this branch. The full sync and the step that marks
                // this room's unread messages READ are separate launches, so they run in no fixed
                // order.
                if(socketGenericResponse.roomId == null) {
                    Log.e("socketMessageReceived", "el response no contiene el id de la sala para actualizar la sala \n $socketGenericResponse")
                    return
                }
                coroutineScope.launch {
                    serverChatManager.syncRoomsAndUsers()
                }
                coroutineScope.launch {
                    serverChatManager.updateStatusAllMessageUnRead(StatusChatMessage.READ, socketGenericResponse.roomId)
                }
            }
        }
    }
    /**
     * Needs connectSocket to have run first; before that, reading the lateinit webSocket throws.
     */
    fun sendMessage(messageRequest: MessageRequest) {
        webSocket.sendJson(messageRequest)
    }

    /**
     * A null room id does nothing. updateRoomLastActivityAt = false leaves the room's last
     * activity as it is for every sync from here.
     */
    private fun syncMessageByLastMessageId(roomId: String?) {
        roomId?.let {
            // Launches and returns at once, so callers never wait for the sync.
            coroutineScope.launch {
                serverChatManager.syncMessagesByLastMessageId(roomId, updateRoomLastActivityAt = false)
            }
        }
    }

    /**
     * Any Gson exception, such as malformed JSON or a type mismatch, becomes null, and every
     * caller treats null as a case to log and return. A new Gson is built on each call. A
     * successful decode does not mean the ids are present, which is why the callers still check
     * them.
     */
    private fun <T> jsonToClassOrNull(json: String, classOfT: Class<T>): T? {
        return runCatching {
            Gson().fromJson(json, classOfT)
        }.getOrNull()
    }

    /**
     * Parses the whole text again on each call. Returns null when the text is not a JSON object,
     * the key is missing, or the value is not a JSON string; for example, the number 5 gives null,
     * not "5".
     */
    private fun String.getValueStringFromJson(key: String): String? {
        return runCatching {
            val jsonObject = JsonParser.parseString(this).asJsonObject
            jsonObject[key].takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
        }.getOrNull()
    }

    /**
     * Only JSON numbers count: the string "7" gives null. asInt narrows the number to an Int.
     */
    private fun String.getValueIntFromJson(key: String): Int? {
        return runCatching {
            val jsonObject = JsonParser.parseString(this).asJsonObject
            jsonObject[key].takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
        }.getOrNull()
    }

    /**
     * Only JSON true or false count. The string "true" gives null here, unlike in getPetition.
     */
    private fun String.getValueBooleanFromJson(key: String): Boolean? {
        return runCatching {
            val jsonObject = JsonParser.parseString(this).asJsonObject
            jsonObject[key].takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
        }.getOrNull()
    }

    /**
     * Returns null when the text is not a JSON object or no TypePetition key is marked true.
     * Entries are tried in declaration order, so when a frame marks two keys true, the earlier
     * entry wins. For example, {"x":"TRUE"} matches an entry whose code is "x", while {"x":1} does
     * not.
     */
    private fun getPetition(json: String): Petition? {
        val typePetition = runCatching {
            val jsonObject = JsonParser.parseString(json).asJsonObject

            // the petition type is the first key present whose value is true or "true"
            TypePetition.entries.firstOrNull { typePetition ->
                jsonObject[typePetition.code]?.takeIf { it.isJsonPrimitive && (it.asJsonPrimitive.isBoolean || it.asJsonPrimitive.isString) }?.let { element ->
                    when {
                        element.asJsonPrimitive.isBoolean -> element.asBoolean
                        // Case is ignored, so "True" and "TRUE" match; any other string, such as
                        // "1" or "yes", does not.
                        element.asJsonPrimitive.isString -> element.asString.equals("true", ignoreCase = true)
                        else -> false
                    }
                } ?: false
            }
        }.getOrNull() ?: return null
        // A second full decode supplies roomId and id360 for the Petition. If it fails, both are
        // null, but the type found above is still returned.
        val socketGenericResponse = runCatching {
            Gson().fromJson(json, SocketGenericResponse::class.java)
        }.getOrNull()

        return Petition(
            typePetition = typePetition,
            roomId = socketGenericResponse?.roomId,
            id360 = socketGenericResponse?.id360
        )
    }

}
