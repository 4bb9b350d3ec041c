/*
 * Listens on a WebSocket for notification messages and sorts each one by its JSON keys into an
 * initialization handshake, a process action or an unknown message. On the handshake it replies
 * with the stored user id, flagged as collaborator or boss according to the flag given to
 * connectSocket. A process message is parsed into an ActionPoc by its numeric type code. It then
 * triggers the matching server sync or evidence update, and the action is emitted on actionPocFlow
 * for observers. All handlers run in an IO coroutine scope whose job is cancelled when the socket
 * disconnects and recreated on the next connect.
 */
package com.global.imac.libdata360.data.socket.manager.retail.poc

import android.util.Log
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ActivityFiltersRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.socket.requests.retail.poc.PocInitializationRequest
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangePocWorkingDayResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityEvidenceStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ReassignedActivityResponse
import com.global.imac.libdata360.data.socket.websocket.WebSocket
import com.global.imac.libdata360.data.socket.websocket.WebSocketListener
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.UpdateStatusEvidenceIAUseCase
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class PocSocketManager(
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val updateStatusEvidenceIAUseCase: UpdateStatusEvidenceIAUseCase,
    private val getCollaboratorsUseCase: GetCollaboratorsUseCase
) : WebSocketListener {

    // <editor-fold desc="Props">
    private var webSocket: WebSocket? = null
    /**
     * A SupervisorJob keeps one failing handler coroutine from cancelling the others. It is a var
     * because socketDisconnect cancels it and socketConnect replaces it.
     */
    private var job = SupervisorJob()
    /**
     * Rebuilt together with job in socketConnect, so it must always be built from the current job.
     */
    private var coroutineScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Read only when an initialization message arrives, so the value set by the latest
     * connectSocket call decides the reply.
     */
    private var isCollaborator = true

    /**
     * No replay and no extra buffer. An emit with no subscribers is dropped, and otherwise emit
     * suspends until every current subscriber has taken the action.
     */
    private val _actionPoc = MutableSharedFlow<ActionPoc>()
    /**
     * A read-only view, so only handleActionPoc can emit.
     */
    val actionPocFlow: SharedFlow<ActionPoc>
        get() = _actionPoc.asSharedFlow()

    /**
     * Throws until connectSocket has created a socket. The annotation exposes the exception to
     * Java callers of the getter.
     */
    @get:Throws(Exception::class)
    val statusSocket: StateFlow<WebSocketStatus>
        get() = webSocket?.statusSocket
            ?: throw Exception("First to successfully connect the socket")
    // </editor-fold>

    // <editor-fold desc="Methods">
    fun connectSocket(isCollaborator: Boolean) {
        // Stored before connecting so the initialization reply that follows the connection sees
        // this value.
        this.isCollaborator = isCollaborator

        // A previous socket that has not disconnected is switched off before its reference is
        // replaced, because once the field is overwritten it can no longer be reached.
        if(webSocket != null && webSocket?.hasDisconnected() == false){
            webSocket?.offSocket()
        }
        // A fresh WebSocket is built on every call, with this manager as its listener, so all
        // callbacks below come back here.
        webSocket = WebSocket(
            urlSocket = "wss://socket.example/platform/SocketNotifications",
            webSocketListener = this
        )
        webSocket?.initialConnection()
    }

    /**
     * Does nothing when no socket exists or it has already disconnected, because a null safe-call
     * result never equals false. The coroutine job is cancelled later, by the socketDisconnect
     * callback.
     */
    fun disconnectSocket() {
        if (webSocket?.hasDisconnected() == false) {
            webSocket?.offSocket()
        }
    }
    // </editor-fold>

    // <editor-fold desc="WebSocket">
    override fun socketMessageReceived(message: String) {
        Log.i("PocSocket","new message $message")
        // The raw message text is parsed twice: once here to classify it, and again inside
        // handleActionPoc to build the action.
        when (val petition = getPetition(message)) {
            TypePetition.InitializationSocket -> {
                // If socketDisconnect has cancelled the job and socketConnect has not yet replaced
                // it, a coroutine launched here is cancelled at once and the reply is never sent.
                coroutineScope.launch {
                    // Exactly one of isCollaborator or isBoss is set on the request, chosen
                    // by the flag given to connectSocket.
                    val request = when (isCollaborator) {
                        true -> {
                            PocInitializationRequest(
                                userId = Datastore360.getId360(),
                                isCollaborator = true,
                            )
                        }

                        false -> {
                            PocInitializationRequest(
                                userId = Datastore360.getId360(),
                                isBoss = true,
                            )
                        }
                    }

                    // The safe call sends nothing if the socket reference is null.
                    webSocket?.sendJson(request)
                }
            }

            TypePetition.Poc -> {
                coroutineScope.launch {
                    // Runs off the listener thread because the use cases and the flow emission are
                    // suspending calls.
                    handleActionPoc(jsonSocket = message)
                }
            }

            TypePetition.Unknown -> {
                Log.w("PocSocket","no se encontro la peticion")
            }
        }
    }

    override fun trySocketReconnect() {
        /*Do nothing*/
    }

    /**
     * Launches into a cancelled scope never run, so after a disconnect a new job and scope are
     * made here. The okhttp socket argument is not used.
     */
    override fun socketConnect(webSocket: okhttp3.WebSocket) {
        if (!job.isActive) {
            job = SupervisorJob()
            coroutineScope = CoroutineScope(job + Dispatchers.IO)
        }
    }

    override fun socketReconnectSuccess(webSocket: okhttp3.WebSocket) {
        /*Do nothing*/
    }

    override fun socketError(throwable: Throwable) {
        /*Do nothing*/
    }

    override fun socketDisconnect() {
        // Cancels every running handler, including one suspended in a sync call or in emit, so its
        // action is never delivered.
        job.cancel()
    }
    // </editor-fold>

    // <editor-fold desc="Actions">
    private suspend fun handleActionPoc(jsonSocket: String) {
        // A null result covers both an unrecognized type code and any parse failure. In either
        // case nothing is synced or emitted.
        val action = getActionPoc(jsonSocket = jsonSocket) ?: run {
            Log.w("PocSocket","no se encontro la accion")
            return
        }
        // Each branch finishes its server work before the action is emitted, so observers receive
        // it after the local update has been attempted. Emission happens whether that work
        // succeeded or failed; only the early returns in the evidence branch skip it.
        when (action) {
            is ActionPoc.ChangeStatusActivity -> {
                /*Request activity from server*/
                val request = GetActivityFromCollaboratorRequest(
                    filters = ActivityFiltersRequest(
                        activityIds = arrayListOf(action.changeActivityStatusResponse.activityId.orZero())
                    )
                )
                // The result is only logged; on an error, no retry or other handling takes place.
                val result = syncCollaboratorActivitiesWithServerUseCase(request)
                when(result){
                    is Result.Error ->{
                        Log.e("PocSocket","ChangeStatusActivity error ${result.message}")
                    }
                    is Result.Success ->{
                        Log.d("PocSocket","ChangeStatusActivity success")
                    }
                }
            }
            is ActionPoc.ChangeWorkingDay -> {
                // The collaborator list is always resynced with onlyOnline = false, whatever
                // flag this manager was connected with.
                getCollaboratorsUseCase.synchronizeWithServer(onlyOnline = false)
            }
            is ActionPoc.ReassignedActivity -> {
                /*Request activities from server*/
                val request = GetActivityFromCollaboratorRequest(
                    filters = ActivityFiltersRequest(
                        activityIds = arrayListOf(
                            action.reassignedActivityResponse.id.orZero(),
                            action.reassignedActivityResponse.oldActivityId.orZero()
                        )
                    )
                )
                // Both the new id and oldActivityId go into one request, so a single sync
                // refreshes the activity and the one it came from.
                val result = syncCollaboratorActivitiesWithServerUseCase(request)
                when(result){
                    is Result.Error ->{
                        Log.e("PocSocket","ReassignedActivity error ${result.message}")
                    }
                    is Result.Success ->{
                        Log.d("PocSocket","ReassignedActivity success")
                    }
                }
            }
            is ActionPoc.ChangeStatusSubActivity -> {
                /*Request activities from server*/
                val request = GetActivityFromCollaboratorRequest(
                    filters = ActivityFiltersRequest(
                        activityIds = arrayListOf(action.changeSubActivityStatusResponse.activityId.orZero())
                    )
                )
                // A sub-activity change refreshes its whole parent activity, fetched by
                // activityId.
                when(val result = syncCollaboratorActivitiesWithServerUseCase(request)){
                    is Result.Error ->{
                        Log.e("PocSocket","ChangeStatusSubActivity error ${result.message}")
                    }
                    is Result.Success ->{
                        Log.d("PocSocket","ChangeStatusSubActivity success")
                    }
                }
            }
            is ActionPoc.ChangeStatusEvidenceIA -> {
                val data = action.changeSubActivityEvidenceStatusResponse.evidence
                // Without a subActivityId there is nothing to update. The function returns before
                // reaching the emit, so observers never see this action.
                val subActivityId = action.changeSubActivityEvidenceStatusResponse.subActivityId ?: run {
                    Log.e("PocSocket","ChangeStatusEvidenceIA subActivityId null ${action.changeSubActivityEvidenceStatusResponse}")
                    return
                }
                // A missing evidence object also ends the handler without emitting.
                if (data == null) {
                    Log.e("PocSocket","ChangeStatusEvidenceIA error data incompleta ${action.changeSubActivityEvidenceStatusResponse}")
                    return
                }
                // Missing fields fall back to defaults. For example, an evidence with neither
                // field set is stored with the PendingValidateIA status id and a percentage of
                // 0.0.
                val statusId = data.statusId ?: EvidenceStatus.PendingValidateIA.id
                val percentage = data.percentage ?: 0.0

                val result = updateStatusEvidenceIAUseCase(
                    subActivityId = subActivityId,
                    evidenceStatusId = statusId,
                    percentageIA = percentage
                )
                when (result) {
                    is Result.Error -> Log.e("PocSocket", "ChangeStatusEvidenceIA error ${result.message}")
                    is Result.Success -> Log.d("PocSocket", "ChangeStatusEvidenceIA success")
                }
            }
        }

        /*Emit action poc*/
        _actionPoc.emit(action)
    }
    // </editor-fold>

    // <editor-fold desc="Get properties">
    private fun getPetition(jsonSocket: String): TypePetition {
        // asJsonObject throws if the message is not a JSON object; this method does not catch
        // that.
        val jsonElement = JsonParser.parseString(jsonSocket)
        val jsonSocketObject = jsonElement.asJsonObject

        // The key must be present and true. A message carrying it as false falls through to the
        // process-key check.
        if (jsonSocketObject.has("inicializacionSG") && jsonSocketObject.get("inicializacionSG").asBoolean) {
            return TypePetition.InitializationSocket
        }
        // Only the key's presence is checked here; its numeric value is read later in
        // getActionPoc. Because initialization is tested first, a message carrying both keys is
        // treated as initialization.
        if (jsonSocketObject.has("chedraui___ga_process")) {
            return TypePetition.Poc
        }

        return TypePetition.Unknown
    }

    /**
     * Returns the idSocket value as a string. A parse failure or a missing key, which makes get
     * return null, is caught, and an empty string is returned instead.
     */
    private fun getSocketId(jsonSocket: String): String {
        return try {
            val jsonElement = JsonParser.parseString(jsonSocket)
            val jsonSocketObject = jsonElement.asJsonObject
            jsonSocketObject.get("idSocket").asString
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    private fun getActionPoc(jsonSocket: String): ActionPoc? {
        return try {
            val jsonElement = JsonParser.parseString(jsonSocket)
            val jsonSocketObject = jsonElement.asJsonObject
            // A missing key makes get return null, so asInt throws. The catch below then turns
            // this into a null result.
            val typePoc = jsonSocketObject.get("chedraui___ga_process").asInt
            val dataObject = jsonSocketObject.getAsJsonObject("data")

            // Each known code deserializes the data object into its own response class and wraps
            // it in the matching ActionPoc subtype.
            when (val actionType = ActionPocType.getByCode(typePoc)) {
                ActionPocType.ChangeStatusActivity -> {
                    // A new Gson instance is created in each branch, on every message.
                    val gson = Gson()
                    val changeActivityStatusResponse = gson.fromJson(
                        dataObject,
                        ChangeActivityStatusResponse::class.java
                    )
                    ActionPoc.ChangeStatusActivity(changeActivityStatusResponse)
                }

                ActionPocType.Unknown -> {
                    null
                }

                // Both working-day codes share one response class. For example, WorkingDayFinished
                // yields ChangeWorkingDay with isStart false.
                ActionPocType.WorkingDayStarted,
                ActionPocType.WorkingDayFinished -> {
                    val gson = Gson()
                    val changePocWorkingDayResponse = gson.fromJson(
                        dataObject,
                        ChangePocWorkingDayResponse::class.java
                    )
                    ActionPoc.ChangeWorkingDay(
                        changePocWorkingDayResponse = changePocWorkingDayResponse,
                        isStart = actionType == ActionPocType.WorkingDayStarted
                    )
                }

                ActionPocType.ReassignedActivity -> {
                    val gson = Gson()
                    val reassignedActivityResponse = gson.fromJson(
                        dataObject,
                        ReassignedActivityResponse::class.java
                    )
                    ActionPoc.ReassignedActivity(reassignedActivityResponse)
                }

                ActionPocType.ChangeStatusSubActivity -> {
                    val gson = Gson()
                    val changeSubActivityStatusResponse = gson.fromJson(
                        dataObject,
                        ChangeSubActivityStatusResponse::class.java
                    )
                    ActionPoc.ChangeStatusSubActivity(changeSubActivityStatusResponse)
                }

                ActionPocType.ResultAnalyticIA -> {
                    val gson = Gson()
                    val changeSubActivityEvidenceStatusResponse = gson.fromJson(
                        dataObject,
                        ChangeSubActivityEvidenceStatusResponse::class.java
                    )
                    ActionPoc.ChangeStatusEvidenceIA(changeSubActivityEvidenceStatusResponse)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
    // </editor-fold>
}
