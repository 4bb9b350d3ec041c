package com.global.imac.standin

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlainOkHttpProbeTest {
    @get:Rule val backend = StandInBackend()

    private fun post(url: String, body: String): JSONObject {
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun socket() {
        val got = java.util.concurrent.LinkedBlockingQueue<String>()
        val ws = OkHttpClient().newWebSocket(Request.Builder().url("wss://chat-switch.example/SocketNotifications").build(),
            object : okhttp3.WebSocketListener() {
                override fun onMessage(webSocket: okhttp3.WebSocket, text: String) { got += text }
                override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: okhttp3.Response?) { t.printStackTrace() }
            })
        println("init: " + got.poll(10, java.util.concurrent.TimeUnit.SECONDS))
        ws.send("""{"plataforma":"Android","id360":"7","id_sesion":"s","id_socket":"socket-1"}""")
        ws.send("""{"id360":"7","id_sala":"12","data":"hola","nombre":"Ana","id_movil_android":"a-1"}""")
        println("echo: " + got.poll(10, java.util.concurrent.TimeUnit.SECONDS))
        ws.close(1000, null)
        val poc = OkHttpClient().newWebSocket(Request.Builder().url("wss://socket.example/platform/SocketNotifications").build(),
            object : okhttp3.WebSocketListener() { override fun onMessage(webSocket: okhttp3.WebSocket, text: String) { got += text } })
        println("poc init: " + got.poll(10, java.util.concurrent.TimeUnit.SECONDS))
        poc.close(1000, null)
    }

    @Test
    fun probe() {
        println("security providers: " + java.security.Security.getProviders().joinToString { it.name })
        println("platform: " + okhttp3.internal.platform.Platform.get())
        val reg = post("https://company.backend.example/api/public/control/API/cuenta360/registro",
            """{"nombre":"Ana","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"ana@mail.example","contrasenia":"s3creta","cuenta_validada":"1"}""")
        println(reg)
        assertEquals(true, reg.getBoolean("success"))
        val good = post("https://control.backend.example/CONTROLADOR/API/cuenta360/login", """{"correo":"ana@mail.example","contrasenia":"s3creta"}""")
        println(good)
        val bad = post("https://control.backend.example/CONTROLADOR/API/cuenta360/login", """{"correo":"ana@mail.example","contrasenia":"otra"}""")
        println(bad)
        assertEquals(false, bad.getBoolean("success"))
    }
}
