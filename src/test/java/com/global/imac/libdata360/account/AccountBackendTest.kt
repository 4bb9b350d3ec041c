package com.global.imac.libdata360.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.LoginRequest
import com.global.imac.libdata360.di.modules.networkModule
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.standin.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An account registered through the app's Monitor360Repository logs in through the library's ControlRepository,
 * both as networkModule joins them (Retrofit, OkHttp, Interceptor360, CallApiImp), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class AccountBackendTest {
    @get:Rule val backend = StandInBackend()

    @Before
    fun koin() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkModule, getModuleRepositoryAutoGen())
        }
    }

    @After
    fun stop() = stopKoin()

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
}
