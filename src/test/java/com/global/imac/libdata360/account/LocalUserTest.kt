package com.global.imac.libdata360.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase.LocalDataUserResult
import com.global.imac.libdata360.domain.usecases.user.GetUserRolesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The signed-in user as stored by the login (profile, devices, roles), read back through the
 * library's use cases over the Room database of roomModule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class LocalUserTest {

    private lateinit var profiles: Profile360LocalRepository
    private lateinit var devices: DevicesLocalRepository
    private lateinit var roles: RolesLocalRepository
    private lateinit var readUser: GetDataLocalUserUseCase

    @Before
    fun setUp() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(roomModule) }
        profiles = Profile360LocalRepository(getKoin().get())
        devices = DevicesLocalRepository(getKoin().get())
        roles = RolesLocalRepository(getKoin().get())
        readUser = GetDataLocalUserUseCase(
            profiles, devices, roles, PropRolesLocalRepository(getKoin().get()), MonitoringLocalRepository(getKoin().get())
        )
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedUserIsReadWithItsDevicesAndTypedRoles() = runBlocking {
        assertTrue(readUser() is LocalDataUserResult.UserNotExist)

        profiles.insert(Profile360Entity(userId = "360-7", email = "ana@correo.mx", name = "Ana", sessionId = "s-1"))
        devices.insert(DeviceEntity("dev-1", "md-9", "monitoreo", "fcm-3", "360-7", true, "android", "Pixel", "app", "1", "md-9", "4"))
        roles.insert(listOf(
            RolesEntity("r-1", "Técnico", RoleTypeEnum.TECNICO.roleId, tipoSolicitante = "interno"),
            RolesEntity("r-2", "Visita", RoleTypeEnum.VISITA_DIRECTA_WEB.roleId, departamentos = "D1", contratistaId = "C9", nivel = "2"),
        ))

        val user = (readUser() as LocalDataUserResult.Success).profile360Model
        assertEquals("360-7", user.userId)
        assertEquals("Ana", user.name)
        assertEquals(listOf("dev-1"), user.deviceModelList.map { it.deviceId })
        assertEquals("md-9", user.deviceModelList.single().moduleDeviceId)
        assertNull(user.monitoringModel)
        assertEquals(
            setOf(
                RoleType.Tecnico(RoleTypeEnum.TECNICO.roleId, "interno"),
                RoleType.VisitaDirectaWeb(RoleTypeEnum.VISITA_DIRECTA_WEB.roleId, "D1", "C9", "2"),
            ),
            user.roleModelList.map { it.roleType }.toSet()
        )
        assertEquals(
            "r-2",
            GetUserRolesUseCase(roles, PropRolesLocalRepository(getKoin().get()))
                .getByRoleTypeEnum(RoleTypeEnum.VISITA_DIRECTA_WEB)?.id
        )
    }
}
