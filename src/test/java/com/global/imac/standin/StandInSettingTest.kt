package com.global.imac.standin

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The setting that sends the code's host names to the backend stand-in and trusts its certificate, through a
 * plain OkHttpClient as the library builds one (platform TLS under Robolectric). To be replaced by the test
 * through networkModule once it builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class StandInSettingTest {
    @get:Rule val backend = StandInBackend()
    private val client = OkHttpClient()

    private fun post(url: String, body: String): JSONObject {
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun registeredAccountLogsInOverHttpsWithItsPasswordOnly() {
        val account = """"correo":"ana@correo.mx""""
        post("https://company.backend.example/api/public/control/API/cuenta360/registro",
            """{"nombre":"Ana","apellido_paterno":"Ruiz","apellido_materno":"Paz",$account,"contrasenia":"s3creta"}""")
        val login = "https://control.backend.example/CONTROLADOR/API/cuenta360/login"

        assertEquals("ana@correo.mx", post(login, """{$account,"password":"s3creta"}""").getJSONObject("claro360").getString("correo"))
        val refused = post(login, """{$account,"password":"otra"}""")
        assertEquals(false, refused.getBoolean("success"))
        assertEquals("Usuario o contraseña incorrectos", refused.getString("mensaje"))
    }

    @Test
    fun chatSocketGreetsThenEchoesAMessageWithItsServerId() {
        val received = LinkedBlockingQueue<JSONObject>()
        val socket = client.newWebSocket(Request.Builder().url("wss://chat-switch.example/SocketNotifications").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { received += JSONObject(text) }
            })
        val greeting = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(true, greeting.getBoolean("inicializacionSG"))

        socket.send("""{"id360":"7","id_sesion":"s-1","id_socket":"${greeting.getString("id_socket")}"}""")
        socket.send("""{"id360":"7","id_sala":"12","data":"hola","id_movil_android":"a-1"}""")
        val echo = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(listOf(true, "12", "hola", "a-1"), listOf(echo.getBoolean("nuevo_mensaje"), echo.getString("id_sala"), echo.getString("data"), echo.getString("id_movil_android")))
        socket.close(1000, null)
    }
}
