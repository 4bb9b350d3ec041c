package com.global.imac.libdata360.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.moduleRepositoryAutoGen
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.LoginRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase.LoginResult
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateModuleDeviceUseCase
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.standin.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account jobs as the app starts the library (LibData360Manager.init with com.dorsara.lix's repository module):
 * an account registered through the app's Monitor360Repository logs in, registers and updates its device, has its
 * bearer token refreshed and its session cleared, and a seeded one gets its roles, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class AccountBackendTest {
    @get:Rule val backend = StandInBackend()

    @Before
    fun start() {
        LibData360Manager.init(ApplicationProvider.getApplicationContext(), moduleRepositoryAutoGen)
        runBlocking { Datastore360.clearAllData() }
    }

    @After
    fun stop() {
        GlobalContext.get().get<Database360>().close()
        stopKoin()
    }

    @Test
    fun registeredAccountLogsInWithItsPasswordAndIsRefusedWithAnother() = runBlocking {
        val email = "ana@correo.mx"
        val account = ProviderRepositoriesAutoGen.provideMonitor360Repository()
            .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", email, "s3creta"))
        val control = GlobalContext.get().get<ControlRepository>()

        val login = control.loginUser(LoginRequest("s3creta", email, email))
        assertEquals(account.id360, login.profile360!!.single().userId)
        assertEquals(account.token, login.claro360Response?.token)

        val refused = assertThrows(ApiException::class.java) {
            runBlocking { control.loginUser(LoginRequest("otra", email, email)) }
        }
        assertEquals("Usuario o contraseña incorrectos", refused.message)
        assertEquals(ErrorNetworkType.OTHER, refused.errorNetworkType)
    }

    @Test
    fun aDeviceIsRegisteredThenItsSessionIsClosed() = runBlocking {
        val id360 = signIn("beto@correo.mx")

        val registered = LibData360Provider.provideRegisterModuleDeviceUseCase()(
            RegisterModuleDeviceRequest(id360, "fcm-1", "19.43", "-99.13", "equipo-beto")
        ) as RegisterModuleDeviceUseCase.Status.Success
        val atServer = backend.server.accounts.byId360(id360)!!.devices.single()
        assertEquals(atServer["id"].asString, registered.deviceModel.moduleDeviceId)
        assertEquals("1", atServer["sesion_activa"].asString)
        assertEquals("equipo-beto", Datastore360.getDeviceIdCurrent())
        assertEquals(registered.deviceModel.moduleDeviceId, Datastore360.getDeviceModuleId())

        val updated = LibData360Provider.provideUpdateModuleDeviceUseCase()(
            UpdateModuleDeviceRequest(id360, "equipo-beto", "0", firebaseToken = "fcm-2")
        )
        assertTrue(updated is UpdateModuleDeviceUseCase.Status.Success)
        assertEquals(listOf(atServer), backend.server.accounts.byId360(id360)!!.devices)
        assertEquals("0", atServer["sesion_activa"].asString)
        assertEquals("fcm-2", atServer["firebase_token"].asString)
        val stored = GlobalContext.get().get<DevicesLocalRepository>().getAllDevices().single()
        assertEquals("equipo-beto" to registered.deviceModel.moduleDeviceId, stored.deviceId to stored.moduleDeviceId)
        assertEquals("fcm-2" to false, stored.firebaseToken to stored.sessionActive)
    }

    @Test
    fun theRolesGivenToTheAccountAndTheVideoUserItsLoginMadeAreStored() = runBlocking {
        val login = LibData360Provider.provideLoginUserUseCase()
        val roles = LibData360Provider.provideGetUserRolesUseCase()
        assertTrue(login("marta.rios@tienda.mx", "encargada-100") is LoginResult.Success)

        assertEquals(RoleType.PocBoss("99"), roles.getByRoleTypeEnum(RoleTypeEnum.POC_BOSS)?.roleType)
        val tasks = roles.getByRoleId("52")!!
        assertEquals("Asignación de tareas" to RoleType.AsignacionTareas("52", "https://services.example/tareas"), tasks.rol to tasks.roleType)
        assertNull(roles.getByRoleTypeEnum(RoleTypeEnum.ANALYTICS_VIDEO))

        // That login made the account's video user, which the next one names.
        assertTrue(login("marta.rios@tienda.mx", "encargada-100") is LoginResult.Success)
        assertEquals(backend.server.accounts.byId360("100")!!.videoUsers.single(), Datastore360.getVideoAnalyticsId())
        assertTrue(roles.getByRoleTypeEnum(RoleTypeEnum.ANALYTICS_VIDEO)?.roleType is RoleType.AnalyticsVideo)
    }

    @Test
    fun aMissingThenAnExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // The login gives no bearer token: the calls that follow it (directory, rooms, video user) got one through
        // Interceptor360's refresh, which then expires.
        val id360 = signIn("carla@correo.mx")
        val old = Datastore360.getAuthToken()
        assertEquals(setOf(old), backend.server.accounts.validBearers(id360))
        backend.server.accounts.expireBearers(id360)

        val profile = LibData360Provider.provideGetInfoProfile360UseCase()(id360)

        assertEquals(id360, (profile as Result.Success).data.userId)
        val renewed = Datastore360.getAuthToken()
        assertNotEquals(old, renewed)
        assertEquals(setOf(renewed), backend.server.accounts.validBearers(id360))
    }

    @Test
    fun clearingTheSessionEmptiesRoomDataStoreAndTheEncryptedStore() = runBlocking {
        val id360 = signIn("dora@correo.mx")
        LibData360Provider.provideRegisterModuleDeviceUseCase()(RegisterModuleDeviceRequest(id360, "fcm-3", "", "", "equipo-dora"))
        Datastore360.saveFirebaseToken("fcm-3")
        assertTrue(LibData360Provider.provideUserHaveActiveSessionUseCase()())

        LibData360Provider.provideClearDataStoreAndDatabaseUseCase()()

        assertNull(GlobalContext.get().get<Profile360LocalRepository>().getProfile360())
        assertTrue(GlobalContext.get().get<DevicesLocalRepository>().getAllDevices().isEmpty())
        val user = Datastore360.getDataUser()
        assertEquals(listOf("", "", ""), listOf(user.id360, user.sessionId, user.moduleDeviceId))
        assertEquals(EncryptedPreferencesModel(), LibData360Provider.provideGetPasswordUseCase()())
        // The push token is the device's, not the session's: it stays.
        assertEquals("fcm-3", Datastore360.getFirebaseToken())
        assertFalse(LibData360Provider.provideUserHaveActiveSessionUseCase()())
    }

    /** Registers an account through the app's repository and logs it in through the library; gives its id360. */
    private suspend fun signIn(email: String): String {
        val account = ProviderRepositoriesAutoGen.provideMonitor360Repository()
            .registerAccount(RegisterAccountRequest("Ana", "Ruiz", "Paz", email, "s3creta"))
        assertTrue(LibData360Provider.provideLoginUserUseCase()(email, "s3creta") is LoginResult.Success)
        return account.id360
    }
}
