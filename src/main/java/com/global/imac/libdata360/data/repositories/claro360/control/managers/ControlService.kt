/*
 * Declares the Retrofit contract for the account-control API. Each suspend method maps to one POST
 * path, serializes its single body argument with the configured converter, and returns the raw
 * Response so the status can be checked before the body is used. The paths have no leading slash,
 * so Retrofit appends them to the base URL's path rather than replacing it. ControlRepository
 * unwraps these responses through safeApiCall.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ConsultVersionAppRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.LoginRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.VerifyEmailRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.AccessTokenRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.GetInfoProfile360Response
import com.global.imac.libdata360.data.repositories.claro360.control.responses.LoginResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.ProfileEditResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.RegisterModuleDeviceResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.VersionAppResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.profile.AccessTokenResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ControlService {

    /**
     * As with every method here, a non-2xx reply comes back as a Response with isSuccessful false
     * instead of throwing, while network or conversion failures do throw out of the suspend call.
     */
    @POST("CONTROLADOR/API/cuenta360/login")
    suspend fun postLogin(
        @Body loginRequest: LoginRequest
    ): Response<LoginResponse>

    @POST("CONTROLADOR/API/cuenta360/reload_login")
    suspend fun postReloadLogin(
        @Body loginRequest: LoginRequest
    ): Response<LoginResponse>

    @POST("CONTROLADOR/API/ConsultaVersion/app")
    suspend fun postConsultVersionApp(
        @Body consultVersionAppRequest: ConsultVersionAppRequest
    ): Response<VersionAppResponse>

    @POST("CONTROLADOR/API/cuenta360/verificacion/usuario")
    suspend fun postVerifyEmail(
        @Body verifyEmailRequest: VerifyEmailRequest
    ): Response<Generic360Response>

    /**
     * This method shares the registro_modulo path with registerModuleDevice and
     * updateModuleDevice; only the body type sent differs between the three. The Content-Type
     * header parameter sets the media type of the outgoing request body, and its default applies
     * only to Kotlin callers that omit it.
     */
    @POST("CONTROLADOR/API/cuenta360/registro_modulo")
    suspend fun editProfile(
        @Header("Content-Type") contentType: String = "application/json; charset=UTF-8",
        @Body body: Map<String, String>
    ): Response<ProfileEditResponse>

    @POST("CONTROLADOR/API/cuenta360/registro_modulo")
    suspend fun registerModuleDevice(
        @Body registerModuleDeviceRequest: RegisterModuleDeviceRequest
    ) : Response<RegisterModuleDeviceResponse>

    @POST("CONTROLADOR/API/cuenta360/registro_modulo")
    suspend fun updateModuleDevice(
        @Body updateModuleDeviceRequest: UpdateModuleDeviceRequest
    ) : Response<RegisterModuleDeviceResponse>

    /**
     * The body is an untyped JsonObject rather than a request class, so it carries whatever keys
     * the caller adds; ControlRepository sends only id360.
     */
    @POST("CONTROLADOR/API/cuenta360/perfil")
    suspend fun postGetInfoProfile360(
        @Body json: JsonObject
    ): Response<GetInfoProfile360Response>

    @POST("CONTROLADOR/API/cuenta360/access_token")
    suspend fun postRefreshToken(
        @Body dataToSend: AccessTokenRequest,
    ): Response<AccessTokenResponse>
}
