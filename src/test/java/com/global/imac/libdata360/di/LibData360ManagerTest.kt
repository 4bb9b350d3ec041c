package com.global.imac.libdata360.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.moduleRepositoryAutoGen
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.standin.StandInBackend
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library's start: LibData360Manager.init loads the Koin modules, and every LibData360Provider entry
 * point then hands out its instance; the app's start also loads com.dorsara.lix's repository module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class LibData360ManagerTest {
    @get:Rule val backend = StandInBackend()

    @After
    fun tearDown() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    @Test
    fun initRegistersEverythingTheProviderHandsOut() {
        LibData360Manager.init(ApplicationProvider.getApplicationContext())

        val provides = LibData360Provider::class.java.declaredMethods.filter { it.name.startsWith("provide") }
        assertTrue(provides.size > 30)
        for (provide in provides) assertNotNull(provide.name, provide.invoke(LibData360Provider))
    }

    @Test
    fun initAsTheAppStartsItAlsoRegistersTheAppRepositories() {
        LibData360Manager.init(ApplicationProvider.getApplicationContext(), moduleRepositoryAutoGen)

        assertNotNull(ProviderRepositoriesAutoGen.provideMonitor360Repository())
        assertNotNull(LibData360Provider.provideLoginUserUseCase())
    }
}
