package com.global.imac.libdata360.data.socket.websocket

/**
 * What a socket manager hears from WebSocket: the connection's life and each text message.
 */
interface WebSocketListener {
    fun socketConnect(webSocket: okhttp3.WebSocket)
    fun socketReconnectSuccess(webSocket: okhttp3.WebSocket)
    fun trySocketReconnect()
    fun socketDisconnect()
    fun socketError(throwable: Throwable)
    fun socketMessageReceived(message: String)
}
