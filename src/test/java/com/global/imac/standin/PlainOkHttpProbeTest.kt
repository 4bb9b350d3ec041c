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
