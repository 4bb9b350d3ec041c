/*
 * Builds a connection request and sends it as JSON over the socket manager's web socket, in a
 * coroutine launched on the receiver scope. The id360 and session id come from Datastore360, the
 * socket id from the initialization response, and the date and time are read when the coroutine
 * runs.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.socket.chat.requests.ConnectionSocketRequest
import com.global.imac.libdata360.data.socket.chat.responses.SocketChatInitializationResponse
import com.global.imac.libdata360.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun CoroutineScope.sendConnectionRequest(
    initializationResponse: SocketChatInitializationResponse,
    socketChatManager: SocketChatManager
) {
    launch {
        val id360 = Datastore360.getId360()
        // first() suspends until dataUser emits, then uses only that first value.
        val sessionId = Datastore360.dataUser.first().sessionId
        val currentDate = DateUtils.getDateCurrentYearMonthDay()
        val currentTime = DateUtils.getTimeCurrentHoursMinutesSeconds()
        val socketId = initializationResponse.socketId

        socketChatManager.webSocket.sendJson(
            ConnectionSocketRequest(
                id360 = id360,
                idSession = sessionId,
                dateToSend = currentDate,
                hourToSend = currentTime,
                socketId = socketId
            )
        )
    }
}
