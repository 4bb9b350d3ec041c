package com.global.imac.libdata360.chat

import android.app.Application
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.di.modules.chatUseCasesModule
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.managerModule
import com.global.imac.libdata360.di.modules.networkModule
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.di.modules.useCaseModule
import com.global.imac.libdata360.domain.managers.chat.RoomAction
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.common.Id360Model
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.standin.StandInBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat jobs of libdata360 (directory, rooms, messages, group administration, socket events and
 * attachments) through LibData360Provider's managers and the library's Koin modules, against the
 * backend stand-in. Ana is the user of the device; Beto and Carla are other accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class ChatJobsTest {
    @get:Rule val backend = StandInBackend()

    private lateinit var ana: String
    private lateinit var beto: String
    private lateinit var carla: String
    private val chat get() = LibData360Provider.provideChatManager()
    private val socket get() = LibData360Provider.provideSocketChatManager()

    @Before
    fun setUp() = runBlocking<Unit> {
        ana = register("Ana")
        beto = register("Beto")
        carla = register("Carla")
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkModule, roomModule, localRepositoryModule, useCaseModule, chatUseCasesModule, managerModule)
        }
        assertTrue(LibData360Provider.provideLoginUserUseCase()("ana@mail.example", "s3creta") is LoginUserUseCase.LoginResult.Success)
    }

    @After
    fun tearDown() {
        runCatching { socket.disconnectSocket() }
        stopKoin()
    }

    @Test
    fun directoryAndRoomsSyncIntoRoomAndReadBackInPages() = runBlocking<Unit> {
        route("salas/crear/privada", """{"id360":"$beto","id360_destino":"$ana"}""")
        route("salas/crear/grupo", """{"id360":"$carla","nombre":"Guardia","participantes":[{"id360":"$ana"}]}""")

        chat.syncRoomsAndDirectory()

        val directory = LibData360Provider.provideGetDirectoryUseCase().getAll()
        assertEquals(setOf("Marta Ríos Luna", "Luis Gómez Sol", "Ana Vega Mar", "Beto Ruiz Paz", "Carla Ruiz Paz"), directory.map { it.name }.toSet())
        // The private room has no message yet, so the list leaves it out.
        val rooms = chat.roomsPager().items()
        assertEquals(listOf("Guardia"), rooms.map { it.title })
        assertEquals(setOf(carla), chat.observeRoom(rooms[0].serverId).first()!!.members.map { it.userId }.toSet())
    }

    @Test
    fun privateAndGroupRoomsAreCreated() = runBlocking<Unit> {
        connect()
        val private = chat.createPrivateRoom(CreateNewRoomPrivateRequest(ana, beto)) as Result.Success
        assertEquals(listOf(beto), chat.observeRoom(private.data).first()!!.members.map { it.userId })

        assertTrue(chat.createGroupRoom(CreateNewRoomGroupRequest(ana, "Turno", participants = listOf(Id360Model(beto), Id360Model(carla)))) is Result.Success)
        // The group arrives over the socket, the room first and then its members.
        val group = eventually { chat.roomsPager().items().firstOrNull { it.title == "Turno" } }
        assertEquals(setOf(beto, carla), eventually { chat.observeRoom(group.serverId).first()!!.members.map { it.userId }.toSet().takeIf { it.size == 2 } })
    }

    @Test
    fun aTextMessageIsSentOverTheSocketAndOnePushedIsStoredAndSeen() = runBlocking<Unit> {
        connect()
        val roomId = (chat.createPrivateRoom(CreateNewRoomPrivateRequest(ana, beto)) as Result.Success).data
        val actions = CopyOnWriteArrayList<RoomAction>()
        val collector = CoroutineScope(Dispatchers.IO).launch { socket.roomActions.collect { actions += it } }
        val betoSocket = Client(beto)

        chat.sendMessageText(roomId, "Hola Beto")
        val sent = eventually { chat.messagesPager(roomId).items().firstOrNull { it.statusMessageModel == StatusChatMessage.SENT } }
        assertEquals("Hola Beto" to true, sent.textOfMessage to sent.itsMe)

        betoSocket.send(roomId, "Hola Ana")
        val received = eventually { chat.messagesPager(roomId).items().firstOrNull { !it.itsMe } }
        assertEquals("Hola Ana", received.textOfMessage)
        val room = eventually { chat.observeRoom(roomId).first()!!.takeIf { it.unreadCount == 1 } }
        assertEquals("Hola Ana", room.lastMessagePreview)
        assertEquals(listOf<RoomAction>(RoomAction.NewMessage(roomId)), actions.toList())
        assertEquals(listOf("Hola Beto"), betoSocket.received.mapNotNull { it.get("data")?.asString })
        collector.cancel()
        betoSocket.close()
    }

    @Test
    fun aGroupIsRenamedAndAMemberAddedThroughTheSocket() = runBlocking<Unit> {
        connect()
        chat.createGroupRoom(CreateNewRoomGroupRequest(ana, "Turno", participants = listOf(Id360Model(beto))))
        val roomId = eventually { chat.roomsPager().items().firstOrNull { it.title == "Turno" } }.serverId

        assertEquals(Result.Success(Unit), chat.updateRoomName(roomId, "Turno noche"))
        eventually { chat.observeRoom(roomId).first()!!.takeIf { it.title == "Turno noche" } }
        assertEquals(Result.Success(Unit), chat.addMembers(roomId, listOf(carla)))
        eventually { chat.observeRoom(roomId).first()!!.takeIf { room -> room.members.any { it.userId == carla } } }

        // The server refuses to take the role from the group's owner: that request fails on its own.
        assertTrue(chat.updateMemberRole(roomId, ana, GroupRoleEnum.USER) is Result.Error)
    }

    @Test
    fun aRoomIsPinnedMutedMarkedReadAndEmptied() = runBlocking<Unit> {
        connect()
        val roomId = (chat.createPrivateRoom(CreateNewRoomPrivateRequest(ana, beto)) as Result.Success).data
        val betoSocket = Client(beto)
        // A burst of messages: each one counts once among the unread.
        repeat(6) { betoSocket.send(roomId, "¿Sigues ahí? $it") }
        eventually { chat.observeRoom(roomId).first()!!.takeIf { it.unreadCount == 6 } }

        assertEquals(Result.Success(Unit), chat.setRoomPinned(roomId, true))
        assertEquals(Result.Success(Unit), chat.setRoomMuted(roomId, true))
        assertEquals(Result.Success(Unit), chat.markRoomRead(roomId))
        val room = chat.observeRoom(roomId).first()!!
        assertEquals(Triple(true, true, 0), Triple(room.pinned, room.muted, room.unreadCount))
        eventually { betoSocket.received.firstOrNull { it.has("conversacion_leida") } }

        assertEquals(Result.Success(Unit), chat.emptyRoom(roomId))
        val stored = KoinJavaComponent.getKoin().get<ChatMessageLocalRepository>().getAllMessages(roomId)
        assertTrue(stored.isNotEmpty() && stored.none { it.active })
        betoSocket.close()
    }

    @Test
    fun anAttachmentDownloadsAndItsStatusIsStored() = runBlocking<Unit> {
        val files = MockWebServer()
        files.enqueue(MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().writeUtf8("%PDF-1.4 plano")))
        files.start()
        connect()
        val roomId = (chat.createPrivateRoom(CreateNewRoomPrivateRequest(ana, beto)) as Result.Success).data
        val betoSocket = Client(beto)
        betoSocket.send(roomId, "El plano", files.url("/plano.pdf").toString())
        val file = eventually { chat.messagesPager(roomId).items().firstOrNull { it.filesChatMessageModel.isNotEmpty() } }
            .filesChatMessageModel.single()
        assertEquals(StatusFile.NOT_DOWNLOADED, file.statusFile)

        val downloads = LibData360Provider.provideQueuedDownloadChatManager()
        downloads.config(updateStateMillis = 200)
        downloads.downloadFile(file)

        val done = eventually {
            chat.messagesPager(roomId).items().flatMap { it.filesChatMessageModel }.firstOrNull { it.statusFile == StatusFile.DOWNLOADED }
        }
        assertEquals(100, done.percentage)
        assertFalse(done.uriLocalFile == null)
        assertEquals("/plano.pdf", files.takeRequest().path)
        betoSocket.close()
        files.shutdown()
    }

    /** Registers an account at the stand-in and gives its id360. */
    private fun register(name: String): String = backend.server.accounts.routes
        .getValue("company.backend.example/api/public/control/API/cuenta360/registro")(json(
            """{"nombre":"$name","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"${name.lowercase()}@mail.example","contrasenia":"s3creta"}"""
        )).asJsonObject["id360"].asString

    /** A chat path of the stand-in, called as another user would. */
    private fun route(path: String, body: String) =
        synchronized(backend.server.accounts) { backend.server.chat.routes.getValue("commute.backend.example/CONMUTADOR/API/$path")(json(body)) }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /** Opens Ana's chat socket and waits until the server knows it. */
    private suspend fun connect() {
        socket.connectSocket()
        eventually { socket.statusSocket.value.takeIf { it is WebSocketStatus.Connected } }
        eventually { Datastore360.getSocketId().takeIf { it.isNotEmpty() } }
        eventually { backend.server.sockets.chatConnected(ana).takeIf { it } }
    }

    /** Another user's chat socket: it says who it is and sends messages as the app does. */
    private inner class Client(private val id360: String) : WebSocketListener() {
        val received = CopyOnWriteArrayList<JsonObject>()
        private val webSocket: WebSocket =
            OkHttpClient().newWebSocket(Request.Builder().url("wss://chat-switch.example/SocketNotifications").build(), this)

        init {
            webSocket.send("""{"plataforma":"Android","id360":"$id360","id_sesion":"s"}""")
            runBlocking { eventually { backend.server.sockets.chatConnected(id360).takeIf { it } } }
        }

        fun send(roomId: String, text: String, fileUrl: String? = null) {
            val files = fileUrl?.let { ""","data_archivos":[{"url":"$it","name":"plano.pdf","size":"14","extension":"pdf"}]""" }.orEmpty()
            webSocket.send(
                """{"id360":"$id360","id_sala":"$roomId","data":"$text","nombre":"Beto","id_mensaje_tipo":"${if (fileUrl == null) 1 else 2}",""" +
                    """"fecha_envio":"2025-03-01","hora_envio":"10:00:00","id_movil_android":"$id360-${System.nanoTime()}"$files}"""
            )
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            received += JsonParser.parseString(text).asJsonObject
        }

        fun close() = webSocket.close(1000, null)
    }

    private suspend fun <T : Any> eventually(value: suspend () -> T?): T = withTimeout(15_000) {
        var found = value()
        while (found == null) {
            delay(100)
            found = value()
        }
        found
    }

    /** What a list shows of a pager: the items of the pages loaded first. */
    private suspend fun <T : Any> Flow<PagingData<T>>.items(): List<T> {
        val presenter = object : PagingDataPresenter<T>(Dispatchers.IO) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        val job = CoroutineScope(Dispatchers.IO).launch { presenter.collectFrom(first()) }
        return try {
            presenter.loadStateFlow.first { it != null && it.refresh is LoadState.NotLoading }
            presenter.snapshot().items
        } finally {
            job.cancel()
        }
    }
}
