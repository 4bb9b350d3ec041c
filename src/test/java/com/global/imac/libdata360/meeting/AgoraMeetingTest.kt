package com.global.imac.libdata360.meeting

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.meeting.agora.AgoraMeetingManager
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.monitoreo.framework.services.MeetingService
import java.util.concurrent.CopyOnWriteArrayList
import com.global.imac.standin.StandInBackend
import java.util.concurrent.TimeUnit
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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An Agora meeting as the app runs it (MeetingService builds the manager, the view model joins and uses the
 * controls), with two managers in one channel of the Agora stand-in: each one's listener hears of the other. The
 * owner's name comes from the 360 profile read through LibData360Provider, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class AgoraMeetingTest {
    @get:Rule val backend = StandInBackend()

    @Before
    fun setUp() = LibData360Manager.init(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    private class Events : IMeetingListener {
        val log = CopyOnWriteArrayList<String>()
        override fun newMessage(message: String) { log += "message $message" }
        override fun onCamera(participant: Participant) { log += "onCamera ${participant.userId}" }
        override fun offCamera(participant: Participant) { log += "offCamera ${participant.userId}" }
        override fun onMicrophone(participant: Participant) { log += "onMicrophone ${participant.userId}" }
        override fun offMicrophone(participant: Participant) { log += "offMicrophone ${participant.userId}" }
        override fun userJoin(participant: Participant) { log += "userJoin ${participant.userId}" }
        override fun userOffline(participant: Participant) { log += "userOffline ${participant.userId}" }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    private fun join(name: String, id360: String?, events: Events): Pair<AgoraMeetingManager, IControlsMeeting> {
        val manager = AgoraMeetingManager(name, "stand-in-app", "token-1", "sala-1", id360, false, events)
        var controls: IControlsMeeting? = null
        manager.initialize(myViewContainer = FrameLayout(activity)) { controls = it }
        waitUntil("$name's controls") { controls != null }
        return manager to controls!!
    }

    @Test
    fun aMeetingJoinsSeesAParticipantComeAndGoTogglesItsMediaAndEnds() {
        val signUp = """{"nombre":"Ana","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"ana@correo.mx","contrasenia":"s3creta"}"""
        val request = Request.Builder().url("https://company.backend.example/api/public/control/API/cuenta360/registro")
            .post(signUp.toRequestBody("application/json".toMediaType())).build()
        val id360 = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("id360") }
        runBlocking { LibData360Provider.provideLoginUserUseCase()("ana@correo.mx", "s3creta") }

        val anaEvents = Events()
        val (ana, anaControls) = join("Ana", id360, anaEvents)
        val anaId = ana.ownParticipantModel.userId
        assertEquals("Ana Ruiz Paz", ana.ownParticipantModel.userName)
        assertEquals(listOf("onCamera $anaId"), anaEvents.log)
        assertTrue(ana.ownParticipantModel.uidLong > 0)
        assertEquals(0, ana.allParticipants.size)

        val luisEvents = Events()
        val (luis, _) = join("Luis Paz", null, luisEvents)
        val luisId = luis.ownParticipantModel.userId
        waitUntil("Luis hears Ana's streams") { luisEvents.log.contains("onMicrophone $anaId") && luisEvents.log.contains("onCamera $anaId") }
        assertEquals(listOf(luisId), ana.allParticipants.map { it.userId })
        assertEquals(listOf(anaId), luis.allParticipants.map { it.userId })
        assertEquals("userJoin $luisId", anaEvents.log[1])

        luisEvents.log.clear()
        anaControls.myCamera(false)
        anaControls.myMicrophone(true)
        waitUntil("Luis hears Ana turn off") { luisEvents.log.size == 2 }
        assertEquals(listOf("offCamera $anaId", "offMicrophone $anaId"), luisEvents.log)
        assertTrue(!ana.ownParticipantModel.hasVideo && !ana.ownParticipantModel.hasAudio)
        anaControls.myCamera(true)
        anaControls.myMicrophone(false)
        waitUntil("Luis hears Ana turn on") { luisEvents.log.size == 4 }
        assertEquals(listOf("onCamera $anaId", "onMicrophone $anaId"), luisEvents.log.drop(2))

        luis.finishMeeting()
        waitUntil("Ana sees Luis leave") { anaEvents.log.contains("userOffline $luisId") }
        assertEquals(0, ana.allParticipants.size)

        ana.finishMeeting()
        val eva = join("Eva", null, Events()).first
        val deadline = System.currentTimeMillis() + 300
        waitUntil("a while") { System.currentTimeMillis() > deadline }
        assertEquals(0, eva.allParticipants.size) // Ana has left the channel
        eva.finishMeeting()

        // The app's service holds Mia's meeting; swiping the app away from recents ends it and leaves the channel.
        val service = Robolectric.buildService(MeetingService::class.java).create().startCommand(0, 1).get()
        var held: IControlsMeeting? = null
        service.startMeeting("stand-in-app", "token-1", "sala-1", "Mia", "", Events()) { it.initialize(myViewContainer = FrameLayout(activity)) { controls -> held = controls } }
        waitUntil("Mia's controls") { held != null }
        val leoEvents = Events()
        val leo = join("Leo", null, leoEvents).first
        waitUntil("Leo sees Mia") { leo.allParticipants.size == 1 }
        service.onTaskRemoved(null)
        waitUntil("Leo sees Mia leave") { leoEvents.log.any { it.startsWith("userOffline") } }
        assertFalse(MeetingService.isRunning)
        leo.finishMeeting()
    }
}
