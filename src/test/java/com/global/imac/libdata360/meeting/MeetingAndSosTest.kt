package com.global.imac.libdata360.meeting

import android.app.Application
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Claro360Repository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Claro360Service
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.Meeting360Repository
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.MeetingService
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosRepository
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosService
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Call360Model
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.domain.usecases.meeting.CreateCall360UseCase
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase.MeetingResult
import com.global.imac.libdata360.domain.usecases.sos.RequestSosUseCase
import com.global.imac.standin.StandInBackend
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Meeting credentials, 360 calls and SOS requests through their use cases and repositories, with the services
 * built on the company host (EMPRESAS360) as networkModule builds them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class MeetingAndSosTest {
    @get:Rule val backend = StandInBackend()

    private val retrofit = Retrofit.Builder().baseUrl("https://company.backend.example/")
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    /** An account made as the app's sign-up makes it; gives its id360. */
    private fun account(name: String): String {
        val body = """{"nombre":"$name","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"$name@correo.mx","contrasenia":"s3creta"}"""
        val request = Request.Builder().url("https://company.backend.example/api/public/control/API/cuenta360/registro")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("id360") }
    }

    @Test
    fun meetingCredentialsAreRequestedAndMapped() = runBlocking {
        val result = RequestMeetingUseCase(Meeting360Repository(retrofit.create(MeetingService::class.java)))()
        val meeting = backend.server.meetings.meetings.single()
        val credentials = (result as MeetingResult.Success).meetingCredentialsModel
        assertEquals(meeting.get("appId").asString, credentials.appId)
        assertEquals(meeting.get("channelName").asString, credentials.roomName)
        assertEquals(meeting.get("token").asString, credentials.token)
        assertEquals(meeting.get("id_llamada").asString, credentials.callId)
    }

    @Test
    fun a360CallIsCreatedForOneAndForSeveralUsers() = runBlocking {
        val ana = account("Ana")
        val luis = account("Luis")
        val eva = account("Eva")
        val createCall = CreateCall360UseCase(Claro360Repository(retrofit.create(Claro360Service::class.java)))

        val one = createCall(ana, "Ana Ruiz", luis) as Result.Success<Call360Model>
        assertEquals(listOf(luis), backend.server.meetings.calls.last().toId360)
        assertEquals(backend.server.meetings.calls.last().meeting.get("channelName").asString, one.data.meetingCredentials.roomName)
        assertEquals("Ana", one.data.sourceProfile360?.name)

        val several = createCall(ana, "Ana Ruiz", listOf(luis, eva)) as Result.Success<Call360Model>
        assertEquals(listOf(luis, eva), backend.server.meetings.calls.last().toId360)
        assertTrue(several.data.meetingCredentials.roomName != one.data.meetingCredentials.roomName)

        assertTrue(createCall(ana, "Ana Ruiz", "999") is Result.Error)
    }

    @Test
    fun anSosIsKeptAndARefusedOneGivesFalse() = runBlocking {
        val ana = account("Ana")
        val requestSos = RequestSosUseCase(SosRepository(retrofit.create(SosService::class.java)))
        fun sos(sender: String) = SosRequest(
            senderUserId = sender, appId = "stand-in-app", roomName = "sala-7", uuid = "4294967295", tagId = "7",
            token = "t-7", emergencyRequest = SosType.BTN_PANIC.id, sendDate = "2025-03-14", sendTime = "10:30:00",
            sendLong = "-99.13", sendLat = "19.43", sendTimeZone = "America/Mexico_City"
        )

        assertTrue(requestSos("https://empresa.example/api/seguridad/SOS", sos(ana)))
        val kept = backend.server.meetings.sos.single()
        assertEquals(ana, kept.get("id360").asString)
        assertEquals("sala-7", kept.get("channel_name").asString)
        assertEquals(SosType.BTN_PANIC.id, kept.get("mode").asString)

        assertFalse(requestSos("https://empresa.example/api/seguridad/SOS", sos("999")))
        assertEquals(1, backend.server.meetings.sos.size)
    }
}
