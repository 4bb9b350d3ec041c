package com.global.imac.libdata360.meeting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Call360Model
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase.MeetingResult
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase.LoginResult
import com.global.imac.standin.StandInBackend
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Meeting credentials, 360 calls and SOS requests through the use cases LibData360Provider hands out after the
 * library's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class MeetingAndSosTest {
    @get:Rule val backend = StandInBackend()

    @Before
    fun setUp() = LibData360Manager.init(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    /** An account made as the app's sign-up makes it, logged in through the library if it is the [user]'s; gives its id360. */
    private fun account(name: String, user: Boolean = false): String {
        val body = """{"nombre":"$name","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"$name@correo.mx","contrasenia":"s3creta"}"""
        val request = Request.Builder().url("https://company.backend.example/api/public/control/API/cuenta360/registro")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val id360 = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("id360") }
        if (user) runBlocking { assertTrue(LibData360Provider.provideLoginUserUseCase()("$name@correo.mx", "s3creta") is LoginResult.Success) }
        return id360
    }

    @Test
    fun meetingCredentialsAreRequestedAndMapped() = runBlocking {
        account("Ana", user = true)
        val result = LibData360Provider.provideRequestMeetingUseCase()()
        val meeting = backend.server.meetings.meetings.single()
        val credentials = (result as MeetingResult.Success).meetingCredentialsModel
        assertEquals(meeting.get("appId").asString, credentials.appId)
        assertEquals(meeting.get("channelName").asString, credentials.roomName)
        assertEquals(meeting.get("token").asString, credentials.token)
        assertEquals(meeting.get("id_llamada").asString, credentials.callId)
    }

    @Test
    fun a360CallIsCreatedForOneAndForSeveralUsers() = runBlocking {
        val ana = account("Ana", user = true)
        val luis = account("Luis")
        val eva = account("Eva")
        val createCall = LibData360Provider.provideCreateCall360UseCase()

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
        val ana = account("Ana", user = true)
        val requestSos = LibData360Provider.provideRequestSosUseCase()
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
