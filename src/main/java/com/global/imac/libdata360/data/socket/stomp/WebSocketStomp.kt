package com.global.imac.libdata360.data.socket.stomp

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.global.imac.libdata360.utils.ChronometerUtil
import com.google.gson.Gson

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class WebSocketStomp(
    private val urlSocket: String,
    private var topicSubscription: String? = null,
    private var idSubscription: String? = null,
    private val webSocketListener: WebSocketStompListener
) : WebSocketListener() {

    //region Variables
    private val client = OkHttpClient()
    private var request: Request = Request.Builder().url(urlSocket).build()
    /**
     * Connecting starts as soon as the object is built, with this instance receiving every
     * callback.
     */
    private var _webSocket: WebSocket? = client.newWebSocket(request, this)

    val webSocket: WebSocket?
        get() = _webSocket

    private var stompConnected = false
    private var connectionSuccess = false
    private var attemptsOfFirstConnection = 0
    //endregion

    //region State Variables

    /**
     * @sendRequestForOffSocket Se usa para validar si se mando la peticion de desconexion del socket
     * para verificar que ese error que se origina una desconexion del socket es por una peticion del usuario
     * en caso contrario solicitamos una reconexion del socket
     */
    private var sendRequestForOffSocket = false

    /**
     * @tryReconnectSocket Se habilita cuando el socket se encuentra en proceso de reconexion
     */
    private var tryReconnectSocket = false
    //endregion

    //region Chronometer Variables

    /**
     * @chronometer hace referencia al cronometro del reseteo del socket
     */
    private var chronometer: ChronometerUtil? = null
    //endregion

    //region Public Functions
    fun sendJson(objectClass: Any, destination: String) {
        val dataGson = Gson().toJson(objectClass)
        Log.d("WebSocketStomp", "sendMessageForSocket> $dataGson")
        sendMessage(destination, dataGson, "content-type:application/json")
    }

    fun sendMessage(destination: String, body: String, contentType: String = "content-type:text/plain") {
        val frame = buildString {
            append("SEND\n")
            append("destination:$destination\n")
            // contentType must be a complete header line. The blank line ends the headers.
            append("$contentType\n\n") // o application/json
            append(body)
            // Every STOMP frame ends with a NUL character.
            append(NULL_CHAR)
        }
        sendMessageForSocket(frame)
    }

    fun subscribe(topic: String, id: String) {
        val subscribeFrame = buildString {
            append("SUBSCRIBE\n")
            append("id:$id\n")
            append("destination:$topic\n\n")
            append(NULL_CHAR)
        }
        sendMessageForSocket(subscribeFrame)
        // Success is reported without waiting for any server reply. It must not be called after
        // offSocket, because _webSocket is then null.
        webSocketListener.subscribedSuccess(socket = _webSocket!!)
    }

    fun unsubscribe(subscriptionId: String) {
        val unsubscribeFrame = buildString {
            append("UNSUBSCRIBE\n")
            append("id:$subscriptionId\n\n")
            append(NULL_CHAR)
        }
        sendMessageForSocket(unsubscribeFrame)
        webSocketListener.unsubscribedSuccess()
        Log.d("WebSocketStomp", "unsubscribe> Enviado frame UNSUBSCRIBE con id: $subscriptionId")
    }

    fun offSocket() {
        // This is set before closing, so a failure raised by the close is reported instead of
        // reconnected.
        sendRequestForOffSocket = true
        stompConnected = false
        // 1000 is the normal-closure code.
        webSocket?.close(1000, REASON_SOCKET_DISCONNECT_MANUAL)
        chronometer?.stop()
        _webSocket = null
    }

    fun hasDisconnected(): Boolean{
        return _webSocket == null
    }
    //endregion

    //region Private Functions
    private fun sendMessageForSocket(messageToSend: String) {
        // Frames go out only after the first open and a CONNECTED reply. Otherwise they are
        // dropped with a log, not queued. connectionSuccess is never reset once true.
        if (connectionSuccess && stompConnected) {
            if (tryReconnectSocket) {
                Log.w("WebSocketStomp", "El socket está en proceso de reconexión")
                return
            }
            _webSocket?.send(messageToSend) ?: Log.w("WebSocketStomp", "El socket está desconectado...")
        } else {
            Log.w("WebSocketStomp", "El socket no está listo para enviar mensajes")
        }
    }

    private fun initReconnectionSocket() {
        //Inicia la notificación de reconexión en progreso
        tryReconnectSocket = true
        webSocketListener.trySocketReconnect()

        //Inicia el temporalizador de reconexión
        chronometer = ChronometerUtil(MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION.toInt()) { _, _ ->
            _webSocket = client.newWebSocket(request, this)
        }
        // The replacement socket is opened from the chronometer's callback. The chronometer is
        // stopped when a reconnect succeeds or offSocket runs.
        chronometer!!.start()
    }

    private fun notifySocketConnectedOrReconnected(webSocket: WebSocket) {
        if (!tryReconnectSocket) {
            //El socket se conecta por primera vez
            attemptsOfFirstConnection = 0
            connectionSuccess = true
            try {
                webSocketListener.socketConnect(webSocket)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            //El socket se reconecto
            tryReconnectSocket = false
            chronometer?.stop()
            webSocketListener.socketReconnectSuccess(webSocket)
        }
    }
    //endregion

    //region Overridden Functions
    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d("WebSocketStomp", "onOpen> conexión del socket abierta \n$response")

        // Enviar frame CONNECT de STOMP
        val connectFrame = buildString {
            append("CONNECT\n")
            // STOMP 1.2 requires the host header on CONNECT.
            append("accept-version:1.2\n")
            append("host:localhost\n\n")
            append(NULL_CHAR)
        }

        webSocket.send(connectFrame)

        // The listener is told here, right after CONNECT is sent and before the server answers
        // CONNECTED. So stompConnected is still false at this point.
        notifySocketConnectedOrReconnected(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d("WebSocketStomp", "onMessage> STOMP Frame: \n$text")

        when {
            text.startsWith("CONNECTED") -> {
                stompConnected = true
                Log.i("WebSocketStomp", "STOMP conectado exitosamente")
                if (topicSubscription != null && idSubscription != null) {
                    // This runs on every CONNECTED frame, so the subscription is re-sent after
                    // each reconnection.
                    subscribe(topicSubscription!!, idSubscription!!)
                }
            }

            text.startsWith("MESSAGE") -> {
                val body = text.split("\n\n", limit = 2).getOrNull(1)?.replace(NULL_CHAR, "") ?: ""
                try {
                    webSocketListener.socketMessageReceived(body)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            text.startsWith("ERROR") -> {
                Log.e("WebSocketStomp", "STOMP error: $text")
                webSocketListener.socketError(Throwable("STOMP ERROR $text"))
            }

            else -> {
                Log.w("WebSocketStomp", "Frame STOMP desconocido: $text")
            }
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Log.d("WebSocketStomp", "onMessage> bytes \n$bytes")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answering the server's close frame completes the close, so onClosed follows.
        webSocket.close(1000, null)
    }

    /**
     * A clean close never triggers reconnection. Only onFailure does.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.d("WebSocketStomp", "onClosed> $code $reason")
        stompConnected = false
        webSocketListener.socketDisconnect()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        // Before the first open, each failure schedules a retry on the main thread 5000 ms later.
        // The first failure leaves the count at 0, so there is one initial attempt plus 5 retries,
        // and the sixth failure reports socketError.
        if (!connectionSuccess) {
            // Reintenta la primera conexion hasta alcanzar el limite de intentos
            Handler(Looper.getMainLooper()).postDelayed({
                if (sendRequestForOffSocket) return@postDelayed
                if (attemptsOfFirstConnection >= ATTEMPTS_OF_CONNECTION) {
                    Log.e("WebSocketStomp", "Límite de intentos alcanzado: $urlSocket")
                    webSocketListener.socketError(t)
                    return@postDelayed
                }
                Log.d("WebSocketStomp", "Reintentando conexión inicial al socket...")
                attemptsOfFirstConnection++
                _webSocket = client.newWebSocket(request, this)
            }, MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION)  // 5 segundos
            return
        }
        // Si se mando un request de desconexion por medio del metodo offSocket, o ya hay una reconexion en curso, no se reconecta
        if (sendRequestForOffSocket || tryReconnectSocket) {
            //Conexion perdida al socket, se ejecuta evento onError
            stompConnected = false
            webSocketListener.socketError(t)
            return
        }
        initReconnectionSocket()
    }
    //endregion

    //region Companion Object
    companion object {
        private const val MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION: Long = 5000
        private const val NULL_CHAR = "\u0000"
        private const val ATTEMPTS_OF_CONNECTION = 5
        private const val REASON_SOCKET_DISCONNECT_MANUAL = "manual disconnect for offSocket function"
    }
    //endregion
}
