package com.global.imac.libdata360.data.local.room

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.di.modules.roomModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class Database360Test {

    @Before
    fun startRoomModule() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(roomModule)
        }
    }

    @After
    fun closeDatabase() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    private inline fun <reified T : Any> dao(): T = getKoin().get()

    private suspend fun <T : Any> PagingSource<Int, T>.firstPage(): List<T> =
        (load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data

    @Test
    fun sessionTablesKeepOneRowPerKeyAndAreEmptiedAtLogout() = runBlocking {
        val profileDao = dao<Profile360Dao>()
        profileDao.insert(Profile360Entity(userId = "u1", email = "ana@example.com", rh = "O+", smoking = true))
        assertEquals(1, profileDao.updateProfile360(Profile360Entity(userId = "u1", email = "ana@example.com", rh = "A-")))
        assertEquals("A-", profileDao.getProfile360()?.rh)
        assertEquals(false, profileDao.getProfile360()?.smoking)

        // Roles that share a local type (two unrecognised ones) are both kept; a role replaces only its own id.
        val rolesDao = dao<RolesDao>()
        rolesDao.insert(listOf(RolesEntity(id = "7", localRolTypeId = "-1"), RolesEntity(id = "8", localRolTypeId = "2", asesor = true)))
        rolesDao.insertReplace(RolesEntity(id = "9", localRolTypeId = "-1"))
        assertEquals(listOf("7", "8", "9"), rolesDao.getAllRoles().map { it.id }.sorted())
        assertEquals(true, rolesDao.getRoleByLocalRoleTypeId("2")?.asesor)
        assertEquals(-1L, rolesDao.insertIgnore(RolesEntity(id = "8", localRolTypeId = "3")))

        val deviceDao = dao<DeviceDao>()
        val device = DeviceEntity("d1", "m1", "monitoreo", "tok", "u1", true, "android", "px", "app", "1", "5", "p1")
        deviceDao.insertAll(listOf(device, device.copy(deviceId = "d2", sessionActive = false)))
        deviceDao.updateDevice(device.copy(firebaseToken = "tok2"))
        assertEquals(listOf("tok2"), deviceDao.getDevicesWithSessionActive().map { it.firebaseToken })
        assertEquals(2, deviceDao.getDeviceByProjectId("p1").size)

        val monitoringDao = dao<MonitoringDao>()
        val monitoring = MonitoringEntity("1", "t", "", "", "", "", "", "C1", "", "", "", "u1", "", "", "", "", "", "", "", "1")
        monitoringDao.insert(monitoring)
        assertTrue(runCatching { monitoringDao.insert(monitoring) }.isFailure) // INSERT OR ABORT
        assertEquals("C1", monitoringDao.getMonitoringEntity()?.codeId)

        val workingDayDao = dao<WorkingDayDao>()
        val status = StatusWorkingDayEntity("u1", "", "2024-01-02", "America/Mexico_City", "", 1, "", "", "08:00:00", 40, "Iniciada")
        workingDayDao.insert(status)
        workingDayDao.insert(status.copy(idStatus = 2, status = "Pausada"))
        assertEquals(2, workingDayDao.getStatus("u1")?.idStatus)

        assertEquals(1, profileDao.truncateTable())
        assertEquals(3, rolesDao.truncateTable())
        assertEquals(2, deviceDao.truncateTable())
        assertEquals(1, monitoringDao.truncateTable())
        assertEquals(1, workingDayDao.truncateTable())
        assertNull(profileDao.getProfile360())
        assertNull(workingDayDao.getStatus())
    }

    @Test
    fun chatRoomsMembersMessagesAndRequests() = runBlocking {
        // Rooms and members are stored as SynchronizeUserRoomsUseCase stores them.
        val rooms = RoomLocalRepository(dao())
        rooms.insertRoomsReplace(
            RoomEntity(serverId = "r1", type = "Group", title = "Turno", description = null, photoUrl = "", createdAt = 1, lastActivityAt = 10),
            RoomEntity(serverId = "r2", type = "Direct", title = "Ana", description = null, photoUrl = "", createdAt = 2, lastActivityAt = 20),
        )
        assertFalse(rooms.insertRoom(RoomEntity(serverId = "r1", type = "Group", title = "Otro", description = null, photoUrl = "", createdAt = 3)))
        rooms.setUnReadCount("r1", rooms.getUnReadCount("r1") + 3)
        rooms.pinnedRoom("r1", true)
        val roomsDao = dao<RoomsDao>()
        assertEquals(listOf("r1", "r2"), roomsDao.getRoomsPaging().firstPage().map { it.serverId })
        assertEquals(3, rooms.getUnReadCount("r1"))
        rooms.markReadRoom("r1")
        val room = rooms.observeRoom("r1").first()!!
        assertEquals(0, room.unreadCount)
        assertTrue(room.pinned && room.lastActivityAt > 20)

        dao<UserDao>().insertAllReplace(arrayOf(
            UserChatEntity("u2", "Beto", "b@example.com", "", "", null, false, true, "", 1),
            UserChatEntity("u1", "ana", "a@example.com", "", "", null, false, true, "", 1),
        ))
        fun participant(id360: String, rolId: String) =
            UserRoomResponse(id360, null, "r1", null, null, null, rolId, "1", null, null, null, null, null, "1")
        val members = RoomMembersLocalRepository(dao())
        members.upsert(participant("u1", "2").toRoomMembersEntity())
        members.upsert(participant("u2", "1").toRoomMembersEntity())
        members.upsert(participant("u2", "2").toRoomMembersEntity()) // already a member: only the role changes
        val membersDao = dao<RoomMembersDao>()
        assertEquals(listOf("ana" to "ADMIN", "Beto" to "ADMIN"), membersDao.observeUsersWithRole("r1").first().map { it.user.name to it.role })
        assertEquals(1, membersDao.remove("r1", "u1"))
        assertEquals(listOf("u2"), membersDao.observerRoom("r1").first().map { it.userId })

        val messageDao = dao<MessageDao>()
        val messageId = messageDao.insert(MessageEntity(typeMessageName = "File", typeMessageId = "2", statusMessageId = "1", androidId = "a1", roomId = "r1", createAt = 5, timeZone = "UTC"))
        messageDao.insertAll(arrayOf(MessageEntity(typeMessageName = "Text", typeMessageId = "1", statusMessageId = "4", serverId = "s2", roomId = "r1", createAt = 6, timeZone = "UTC")))
        val fileDao = dao<FileMessageDao>()
        fileDao.insertAll(
            FileMessageEntity(messageId = messageId, url = "https://files.example/a.jpg", typeFile = "IMAGE", status = "PENDING"),
            FileMessageEntity(messageId = messageId, url = "https://files.example/a.jpg", typeFile = "IMAGE", status = "PENDING"),
        )
        val page = messageDao.pagingMessages("r1").firstPage()
        assertEquals(listOf("s2", null), page.map { it.message.serverId })
        assertEquals(1, page[1].files.size)
        assertEquals(1, messageDao.updateStatusAllMessageUnRead("4", "r1"))
        assertEquals(listOf("4", "4"), messageDao.getAllChats("r1").map { it.statusMessageId })
        assertEquals(1, fileDao.updateStatusDownloadOrUpload(page[1].files[0].id!!, "content://a", 10, 10, false, 100, "DONE"))
        assertEquals("DONE", messageDao.getMessagesByStatusId("4").single { it.message.messageId == messageId }.files[0].status)
        assertEquals(2, messageDao.emptyChat("r1"))
        assertEquals(2, messageDao.truncateTable())
        assertTrue(messageDao.getMessagesByStatusId("4").isEmpty())

        val requestDao = dao<ChatRequestedDao>()
        requestDao.insert(ChatRequestEntity("q1", "u1", 3, "PENDING", createdAt = 1))
        requestDao.updateStatusRequest("q1", "SUCCESS")
        assertEquals("SUCCESS", requestDao.observeRequest("q1").first()?.status)
        assertEquals(1, requestDao.delete(ChatRequestEntity("q1", "u1", 3, "SUCCESS", createdAt = 1)))
    }

    @Test
    fun pocActivitiesWithTraceabilityAndCamerasThroughTheirRelations() = runBlocking {
        val activity = CollaboratorActivityEntity(11, 3, 360, true, 3, 1, "Jefe", 30, "Exhibición", 1, "Asignada", 0, 1, 1, 100, 1_000)
        dao<CollaboratorDao>().upsert(arrayOf(CollaboratorEntity(360, "Ana", "López", "Ruiz", 77, true)))
        val activityDao = dao<CollaboratorActivityDao>()
        activityDao.upsert(activity, activity.copy(id = 12, priority = 2))
        dao<SubActivityDao>().upsert(SubActivityEntity(21, "Foto anaquel", 1, "a&b", 11, 1, "Pendiente", 1, null))
        val evidencesDao = dao<ActivityEvidencesLocalDao>()
        evidencesDao.insertAll(arrayOf(
            ActivityEvidenceLocalEntity(null, 21, "360", null, "file:///a.jpg", "", -1, 0.0, null, false, 1, null),
            ActivityEvidenceLocalEntity(null, 21, "360", "https://files.example/b.jpg", null, "", 2, 0.9, null, true, 2, null),
        ))
        val traceabilityDao = dao<ActivityTraceabilityDao>()
        val step = ActivityTraceabilityEntity(31, 11, 1, "Asignada", 100, "", 360, "Ana", "López", "Ruiz", 77)
        traceabilityDao.upsert(arrayOf(step))
        traceabilityDao.upsert(arrayOf(step.copy(state = "En proceso")))
        dao<ActivityTraceabilityEvidenceDao>().upsert(arrayOf(ActivityTraceabilityEvidenceEntity(null, 31, "https://files.example/c.jpg", "ok")))

        val withTraceability = activityDao.observerActivitiesWithTraceability().first()
        assertEquals(listOf(11L, 12L), withTraceability.map { it.activity.id })
        assertEquals(2, withTraceability[0].subActivities.single().evidences.size)
        assertEquals("En proceso", withTraceability[0].traceability.single().traceability.state)
        assertEquals(1, withTraceability[0].traceability.single().evidences.size)
        assertEquals(listOf(2), dao<CollaboratorDao>().observerByActivities().first().map { it.collaboratorActivityWithTraceabilityRelation!!.size })
        assertEquals(1, evidencesDao.deleteAllWithoutStatusLocalBySubActivity(listOf(21)))
        assertEquals(listOf(-1L), evidencesDao.getBySubActivity(21).map { it.statusId })

        // Deleting an activity takes its traceability and the traceability's evidences with it.
        assertEquals(1, activityDao.deleteById(11))
        assertNull(traceabilityDao.getById(31))
        assertTrue(dao<ActivityTraceabilityEvidenceDao>().getAll().isEmpty())

        val cameraDao = dao<PrivateCameraDao>()
        cameraDao.insert(
            PrivateCameraEntity(cameraId = 1, serialNumber = "S1", cameraName = "Entrada", liveStreamUrl = null, imageCameraBase64 = null, createAt = 1),
            PrivateCameraEntity(cameraId = 2, serialNumber = "S2", cameraName = "Patio", liveStreamUrl = null, imageCameraBase64 = null, createAt = 2),
        )
        cameraDao.editCameraNameByIdCamera(1, "Puerta")
        assertEquals(listOf("Patio", "Puerta"), cameraDao.pagingPrivateCameras().firstPage().map { it.cameraName })
        val videoDao = dao<VideoSavedDao>()
        videoDao.insert(arrayOf(VideoSavedEntity("v1", 5, 1, 1_000, "https://video.example/1"), VideoSavedEntity("v2", 5, 1, 5_000, "https://video.example/2")))
        assertEquals(listOf("v1"), videoDao.getByCameraIdAndBetweenDate(1, 0, 2_000).map { it.localId })
        assertEquals(1, cameraDao.deleteByCameraId(1))
        assertEquals(2, videoDao.deletedByCameraId(1))
    }
}
