/*
 * Exposes the account-control endpoints of ControlService as suspend calls that return the parsed
 * response types instead of Retrofit Response wrappers. Every method hands exactly one service
 * call to safeApiCall, inherited from CallApiImp, and returns what it produces, so how failures
 * surface is decided there and not in this class. Most methods pass their request object straight
 * through, while getInfoProfile360 and refreshAccessToken first build the body from plain
 * arguments.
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
import com.global.imac.libdata360.domain.network.CallApiImp
import com.google.gson.JsonObject

/**
 * The injected service is the only field declared here, and this class caches nothing between
 * calls.
 */
class ControlRepository(
    private val controlService: ControlService
) : CallApiImp() {

    suspend fun loginUser(loginRequest: LoginRequest): LoginResponse {
        return safeApiCall {
            controlService.postLogin(loginRequest)
        }
    }

    /**
     * Takes the same LoginRequest type as loginUser; only the endpoint called differs.
     */
    suspend fun postReloadLogin(loginRequest: LoginRequest): LoginResponse {
        return safeApiCall {
            controlService.postReloadLogin(loginRequest)
        }
    }

    suspend fun consultVersionApp(consultVersionAppRequest: ConsultVersionAppRequest): VersionAppResponse {
        return safeApiCall {
            controlService.postConsultVersionApp(consultVersionAppRequest)
        }
    }

    suspend fun verifyEmail(verifyEmailRequest: VerifyEmailRequest): Generic360Response {
        return safeApiCall {
            controlService.postVerifyEmail(verifyEmailRequest)
        }
    }

    /**
     * The body is a flat string-to-string map, so every value, numbers included, goes out as a
     * JSON string. contentType is always passed explicitly to the service, so this default, not
     * the service's own, is the one that takes effect.
     */
    suspend fun editProfile(
        body: Map<String, String>,
        contentType: String = "application/json; charset=UTF-8"
    ): ProfileEditResponse {
        return safeApiCall {
            controlService.editProfile(contentType, body)
        }
    }


    suspend fun registerModuleDevice(registerModuleDeviceRequest: RegisterModuleDeviceRequest) : RegisterModuleDeviceResponse {
        return safeApiCall {
            controlService.registerModuleDevice(registerModuleDeviceRequest)
        }
    }

    suspend fun updateModuleDevice(updateModuleDeviceRequest: UpdateModuleDeviceRequest) : RegisterModuleDeviceResponse {
        return safeApiCall {
            controlService.updateModuleDevice(updateModuleDeviceRequest)
        }
    }

    /**
     * Gson's addProperty stores a null id360 as a JSON null value under the key rather than
     * leaving the key out; whether that null reaches the wire depends on the Gson converter's null
     * setting.
     */
    suspend fun getInfoProfile360(id360: String?): GetInfoProfile360Response {
        val json = JsonObject().apply { addProperty("id360", id360) }
        return safeApiCall {
            controlService.postGetInfoProfile360(json)
        }
    }

    /**
     * The constructor arguments are positional, so id360 and token must stay in the order
     * AccessTokenRequest declares them.
     */
    suspend fun refreshAccessToken(id360: String, token: String): AccessTokenResponse {
        val request = AccessTokenRequest(id360, token)
        return safeApiCall { controlService.postRefreshToken(request) }
    }
}
