package com.global.imac.libdata360.data.socket.websocket

/**
 * State of a WebSocket, as its statusSocket flow reports it.
 */
sealed class WebSocketStatus {
    data class Disconnected(val reason: String) : WebSocketStatus()
    class Connected : WebSocketStatus()
    class TryingReconnect : WebSocketStatus()
}
