/*
 * Wraps an OkHttp web socket for one URL, passes its open, message, close and failure events to a
 * WebSocketListener, and publishes a status through a StateFlow. initialConnection must be called
 * first: it builds the request that every retry reuses and opens the socket with this object as
 * its listener. Until the first onOpen, each failure schedules a retry on the main looper after 5
 * seconds. After that, a failure starts a reconnection in which the ChronometerUtil callback opens
 * new sockets. offSocket sets a flag that cancels pending retries, and sendMessage drops text
 * unless the first connection succeeded and no reconnection is running.
 */
package com.global.imac.libdata360.data.socket.websocket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.global.imac.libdata360.utils.ChronometerUtil
import com.global.imac.libdata360.data.repositories.claro360.factories.SocketFlatteningAdapterFactory
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.ByteString

class WebSocket(
    private val urlSocket: String,
    private val webSocketListener: WebSocketListener,
) :
    okhttp3.WebSocketListener() {

    /**
     * Set only by initialConnection and reused by both retry paths, so those paths depend on that
     * call having run.
     */
    private lateinit var request: Request

    /**
     * Stays Disconnected until onOpen reports a connection.
     */
    private val _statusSocket = MutableStateFlow<WebSocketStatus>(WebSocketStatus.Disconnected("Not connected yet"))
    val statusSocket: StateFlow<WebSocketStatus> = _statusSocket

    private var _webSocket: okhttp3.WebSocket? = null
    /**
     * Null after offSocket, which is what hasDisconnected checks.
     */
    val webSocket: okhttp3.WebSocket? get() = _webSocket

    /**
     * Becomes true only on an onOpen outside a reconnection. It chooses the onFailure branch and
     * gates sendMessage.
     */
    private var connectionSuccess = false
    private var attemptsOfFirstConnection = 0

    private val client = OkHttpClient()
    private var chronometer: ChronometerUtil? = null

    /**
     * True from initReconnectionSocket until the reconnected socket opens.
     */
    private var tryReconnectSocket = false
    private var sendRequestForOffSocket = false

    private fun setStatus(status: WebSocketStatus) {
        _statusSocket.value = status
    }

    companion object {
        /**
         * 5 * 1000 = 5000 ms, used as the first-connection retry delay and, as an Int, as the
         * ChronometerUtil interval.
         */
        private const val MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION: Long = 5 * 1000
        /**
         * The check uses >=, so retries run at counts 0 to 4: five retries after the initial
         * attempt, and the sixth failure reports socketError.
         */
        private const val ATTEMPTS_OF_CONNECTION = 5

        private const val REASON_SOCKET_DISCONNECT_MANUAL = "manual disconnect for offSocket function"
    }

    fun initialConnection() {
        // All four flags are reset so that an earlier offSocket or failed attempt does not affect
        // the new connection. This must run first, because the retry and reconnection paths reuse
        // request.
        attemptsOfFirstConnection = 0
        connectionSuccess = false
        sendRequestForOffSocket = false
        tryReconnectSocket = false

        request = Request.Builder().url(urlSocket).build()
        _webSocket = client.newWebSocket(request, this)
    }

    fun sendJson(objectClass: Any) {
        // The factory writes a group request's socketCommon fields at the root; other classes are
        // written as they are.
        val messageJson = GsonBuilder().registerTypeAdapterFactory(SocketFlatteningAdapterFactory()).create().toJson(objectClass)
        Log.d("WebSocket", "sendMessageForSocket> $messageJson")
        sendMessage(messageJson)
    }

    fun sendMessage(messageToSend: String) {
        when {
            !connectionSuccess -> {
                Log.w("WebSocket", "El socket aun no se ha conectado exitosamente por primera vez")
            }

            tryReconnectSocket -> {
                Log.w("WebSocket", "El socket esta en proceso de reconexion")
            }

            else -> {
                // The warning is logged only when _webSocket is null, as after offSocket.
                _webSocket?.send(messageToSend) ?: (Log.w("WebSocket", "El socket esta desconectado..."))
            }
        }
    }

    fun offSocket() {
        // Set before close so that the resulting onFailure takes the last branch and pending
        // first-connection retries return early.
        sendRequestForOffSocket = true
        webSocket?.close(1000, REASON_SOCKET_DISCONNECT_MANUAL)
        chronometer?.stop()
        setStatus(WebSocketStatus.Disconnected(REASON_SOCKET_DISCONNECT_MANUAL))
        // Makes hasDisconnected return true.
        _webSocket = null
    }

    private fun initReconnectionSocket() {
        // Set first so that onOpen takes the reconnection branch and sendMessage refuses to send.
        tryReconnectSocket = true
        webSocketListener.trySocketReconnect()
        setStatus(WebSocketStatus.TryingReconnect())

        // The callback ignores its two arguments and opens a new socket with the saved request
        // each time it fires.
        chronometer = ChronometerUtil(MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION.toInt(), { _, _ ->
            _webSocket = client.newWebSocket(request, this)
        })

        chronometer!!.start()
    }

    fun hasDisconnected(): Boolean = _webSocket == null

    override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
        Log.d("WebSocket", "onOpen> conexion del socket abierta \n $response")
        // The branch is chosen by tryReconnectSocket. Only a first connection resets the attempt
        // counter and sets connectionSuccess.
        if (!tryReconnectSocket) {
            attemptsOfFirstConnection = 0
            connectionSuccess = true
            // If socketConnect throws, the exception is printed and the status is not set to
            // Connected.
            try {
                webSocketListener.socketConnect(webSocket)
                setStatus(WebSocketStatus.Connected())
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        } else {
            tryReconnectSocket = false
            // Stopped so that the chronometer opens no more sockets once one is open.
            chronometer!!.stop()

            setStatus(WebSocketStatus.Connected())
            webSocketListener.socketReconnectSuccess(webSocket)
        }
    }

    override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
        Log.d("WebSocket", "onMessage> recibiendo mensaje del socket en text : \n $text")
        try {
            webSocketListener.socketMessageReceived(text)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Binary frames are only logged and are not passed to the listener.
     */
    override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
        Log.d("WebSocket", "onMessage> recibiendo mensaje del socket en bytes \n $bytes")
    }

    override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
        // Answers the peer's close with code 1000 so the socket goes on to onClosed.
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
        Log.d("WebSocket", "onClosed> $code $reason")
        // A clean close only reports the disconnect. Only onFailure starts a reconnection.
        setStatus(WebSocketStatus.Disconnected(reason))
        webSocketListener.socketDisconnect()
    }

    override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()

        when {
            // The first connection has not succeeded yet: retry after a delay up to the attempt limit
            !connectionSuccess -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Checked when the delayed task runs, so calling offSocket within the 5 s wait
                    // cancels the retry.
                    if (sendRequestForOffSocket) return@postDelayed

                    if (attemptsOfFirstConnection >= (ATTEMPTS_OF_CONNECTION)) {
                        val msgError = "Limite de intentos de conexion (5) alcanzado, no es posible connectarse con el socket : $urlSocket"
                        Log.e("WebSocket", msgError)
                        webSocketListener.socketError(t)
                    } else {
                        Log.d("WebSocket", "Intentando conectar con el socket por primera vez..")
                        attemptsOfFirstConnection++
                        _webSocket = client.newWebSocket(request, this)
                    }
                }, MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION)
            }

            // A failure during a running reconnection starts nothing new and leaves the
            // chronometer to keep retrying.
            !sendRequestForOffSocket -> {
                if (!tryReconnectSocket) {
                    initReconnectionSocket()
                }
            }

            else -> {
                // Reached only after offSocket, so the failure is reported instead of retried.
                t.printStackTrace()
                webSocketListener.socketError(t)
            }
        }
    }
}
