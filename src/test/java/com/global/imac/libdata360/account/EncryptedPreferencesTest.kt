package com.global.imac.libdata360.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.usecases.user.GetPasswordSharedPreferencesUseCase
import com.global.imac.libdata360.domain.usecases.user.getEncryptedPreferences
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The password and login token that the login stores, read back by the password use case, and
 * kept on disk only encrypted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class EncryptedPreferencesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        startKoin { androidContext(app) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun passwordAndTokenAreReadBackAndStoredEncrypted() = runBlocking {
        getEncryptedPreferences(app).updateData { EncryptedPreferencesModel("Clave-Secreta-9", "tok-360-abc") }

        assertEquals(
            EncryptedPreferencesModel("Clave-Secreta-9", "tok-360-abc"),
            GetPasswordSharedPreferencesUseCase(app)()
        )
        val stored = File(app.filesDir, "datastore").walk().filter { it.isFile }.toList()
        assertTrue(stored.isNotEmpty())
        stored.forEach { file ->
            val text = String(file.readBytes(), Charsets.ISO_8859_1)
            assertFalse(text.contains("Clave-Secreta-9"))
            assertFalse(text.contains("tok-360-abc"))
        }
    }
}
