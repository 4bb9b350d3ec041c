package com.global.imac.libdata360.account

import android.app.Application
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlService
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ConsultVersionAppRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.ProfileEditRequest
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.account.GetInfoProfile360UseCase
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase.VerifyExistResult
import com.global.imac.libdata360.domain.usecases.user.UpdateProfileUseCase
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The control host's account calls (e-mail check, profile edit, version check) through
 * ControlRepository and CallApiImp, as networkModule builds them, against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class AccountControlApiTest {

    private val server = MockWebServer()
    private lateinit var repository: ControlRepository

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        repository = ControlRepository(retrofit.create(ControlService::class.java))
    }

    @After
    fun tearDown() {
        runCatching { server.shutdown() }
    }

    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun emailCheckReadsTheServerMessageAlsoWhenTheAnswerIsAFailure() = runBlocking {
        val verify = VerifyExistEmailUseCase(repository)

        answer(200, """{"success":false,"mensaje":"Usuario ya registrado."}""")
        assertEquals(VerifyExistResult.Success(true), verify("ana@correo.mx"))
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("ana@correo.mx", sent["correo"].asString)

        answer(200, """{"success":true,"mensaje":"Usuario no registrado."}""")
        assertEquals(VerifyExistResult.Success(false), verify("luis@correo.mx"))

        answer(500, """{"message":"Servicio no disponible"}""")
        assertEquals(VerifyExistResult.Error("Servicio no disponible"), verify("luis@correo.mx"))
    }

    @Test
    fun profileEditSendsOnlyTheChangedFieldsOfItsPart() = runBlocking {
        answer(200, """{"success":true,"mensaje":"ok"}""")
        val result = UpdateProfileUseCase(repository)(
            ProfileEditRequest(idUser = "360-7", endpoint = "perfil", gender = "F", postalCode = "06700")
        )
        assertEquals(UpdateProfileUseCase.UpdateProfileResult.Success, result)
        val request = server.takeRequest()
        assertEquals("/CONTROLADOR/API/cuenta360/registro_modulo", request.path)
        val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals("360-7", sent["id360"].asString)
        assertEquals("perfil", sent["endpoint"].asString)
        assertEquals("F", sent["genero"].asString)
        assertEquals("06700", sent["codigo_postal"].asString)
        assertFalse(sent.has("direccion"))
    }

    @Test
    fun profileOfAUserIsReadWithItsYesNoFlags() = runBlocking {
        answer(200, """{"success":true,"id360":"360-9","nombre":"Luis","apellido_paterno":"Mora",
            "hipertension":"1","diabetes":"0","tipo_sangre":"O+"}""")
        val profile = (GetInfoProfile360UseCase(repository)("360-9") as Result.Success).data
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("360-9", sent["id360"].asString)
        assertEquals("360-9", profile.userId)
        assertEquals("Mora", profile.lastName)
        assertEquals(true, profile.hypertension)
        assertEquals(false, profile.diabetes)
        assertEquals("O+", profile.bloodType)
    }

    @Test
    fun failuresKeepTheirKind() = runBlocking {
        val request = ConsultVersionAppRequest("monitoreo", 12)

        server.enqueue(MockResponse().setResponseCode(204))
        assertEquals(ErrorNetworkType.NO_DATA_SERVER, failureOf { repository.consultVersionApp(request) })

        server.shutdown()
        assertEquals(ErrorNetworkType.NOT_NETWORK, failureOf { repository.consultVersionApp(request) })
    }

    private suspend fun failureOf(call: suspend () -> Any?): ErrorNetworkType {
        try {
            call()
        } catch (e: ApiException) {
            return e.errorNetworkType
        }
        fail("no ApiException")
        throw AssertionError()
    }
}
