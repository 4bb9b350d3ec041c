package com.global.imac.libdata360.data.socket.stomp

import okhttp3.WebSocket

/**
 * What WebSocketStomp reports: connection, reconnection and disconnection, the subscription, the bodies of
 * MESSAGE frames and errors.
 */
interface WebSocketStompListener {
    fun socketConnect(webSocket: WebSocket)
    fun socketReconnectSuccess(webSocket: WebSocket)
    fun trySocketReconnect()
    fun subscribedSuccess(socket: WebSocket)
    fun unsubscribedSuccess()
    fun socketMessageReceived(body: String)
    fun socketError(throwable: Throwable)
    fun socketDisconnect()
}
