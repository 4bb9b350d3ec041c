/*
 * Gets an access token by reading the stored id360 and the login token from the password use case,
 * then asking the control repository to refresh the access token. The suspend invoke returns Error
 * when the login token is missing, when the refresh throws, or when the access token comes back
 * empty, and Success otherwise. The callback overload runs the suspend form on the IO dispatcher
 * and hands the result to the callback on Main.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.di.LibData360Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAccessTokenUseCase(
    private val controlRepository: ControlRepository
) {

    suspend operator fun invoke(): GetAccessTokenResult {
        val id360 = Datastore360.getId360()
        val loginToken = LibData360Provider.provideGetPasswordUseCase().invoke().token

        ///region REFRESH TOKEN
        val refreshTokenResponse = try {
            // A null or empty login token returns early without calling the repository, and the !!
            // below depends on this check.
            when (loginToken.isNullOrEmpty()) {
                true -> return GetAccessTokenResult.Error("Login Token is null or empty")
                false -> controlRepository.refreshAccessToken(
                    id360 = id360,
                    token = loginToken!!
                )
            }
        } catch (e: Exception) {
            // An exception with no message is reported with a fixed text instead.
            return GetAccessTokenResult.Error(e.message ?: "Unknown error occurred")
        }
        ///endregion

        ///region ACCESS TOKEN
        return try {
            val accessToken = refreshTokenResponse.accessToken
            // A null or empty access token becomes Error, so Success always carries a non-empty
            // string.
            when (accessToken.isNullOrEmpty()) {
                true -> GetAccessTokenResult.Error("Access Token is null or empty")
                false -> GetAccessTokenResult.Success(accessToken)
            }
        } catch (e: Exception) {
            GetAccessTokenResult.Error(e.message ?: "Unknown error occurred")
        }
        ///endregion
    }

    operator fun invoke(callback: (GetAccessTokenResult) -> Unit) {
        // Each call launches in a fresh scope that nothing keeps a reference to.
        CoroutineScope(Dispatchers.IO).launch {
            val result = this@GetAccessTokenUseCase()
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    sealed class GetAccessTokenResult {
        data class Error(val message: String) : GetAccessTokenResult()
        data class Success(val accessToken: String) : GetAccessTokenResult()
    }
}
