/*
 * OkHttp interceptor that adds a Bearer token from Datastore360 to each request and retries once
 * with a new token after a 401 or 403. The new token comes from a separate Retrofit Auth360Service
 * call, built with the user's id360, moduleDeviceId and sessionId. It is saved back to
 * Datastore360, where later requests read it. The refresh uses a shared client that has only
 * logging on it, so the refresh call is not sent back through this interceptor.
 */
package com.global.imac.libdata360.data.repositories.claro360.interceptor

import com.global.imac.libdata360.BuildConfig
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Auth360Service
import com.global.imac.libdata360.data.repositories.claro360.control.requests.TokenAuth360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.TokenAuth360Response
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

class Interceptor360(private val urlBase: String) : Interceptor {

    /**
     * Lazy, so the Retrofit service is only built when the first refresh happens.
     */
    private val auth360Service: Auth360Service by lazy {
        createAuth360Service()
    }

    companion object {
        private val loggingInterceptor = HttpLoggingInterceptor().apply {
            level =
                if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        private val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking lets the synchronous intercept callback run coroutine code, blocking the
        // OkHttp thread until it is done.
        val originalRequest: Request = runBlocking {
            val requestBuilder: Request.Builder = chain.request().newBuilder()

            val authToken = Datastore360.getAuthToken()

            with(requestBuilder){
                header("Authorization", "Bearer $authToken")
            }
            return@runBlocking requestBuilder.build()
        }

        val response: Response = chain.proceed(originalRequest)

        // The first response must be closed before the chain is called again.
        if (response.code == 401 || response.code == 403) {
            response.close()

            val newToken = runBlocking {
                getNewToken()
            }

            val newRequest = originalRequest.newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()

            // The retried response is returned as-is, even if it is another 401 or 403.
            return chain.proceed(newRequest)
        }

        return response
    }

    private suspend fun getNewToken(): String {
        val moduleDeviceId = Datastore360.getDataUser().moduleDeviceId
        val id360 = Datastore360.getDataUser().id360
        val sessionId = Datastore360.getDataUser().sessionId
        val body = TokenAuth360Request(
            id360 = id360,
            moduleDeviceId = moduleDeviceId,
            sessionId = sessionId
        )
        val tokenResponse: retrofit2.Response<TokenAuth360Response> = auth360Service.getAuthToken(body = body)

        // A new token is accepted only when the status is 2xx and the token is non-empty.
        if (tokenResponse.isSuccessful && !tokenResponse.body()?.token.isNullOrEmpty()) {
            val newToken = tokenResponse.body()!!.token
            Datastore360.saveAuthToken(authToken = newToken)
            return newToken
        }
        // On failure the IOException propagates out of intercept to whoever made the original
        // call.
        Exception(tokenResponse.errorBody().toString()).printStackTrace()
        throw IOException("Auth Error")
    }

    private fun createAuth360Service() : Auth360Service{
        return Retrofit.Builder()
            .baseUrl(urlBase)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder()
                    .create()
            ))
            .client(httpClient)
            .build()
            .create(Auth360Service::class.java)
    }
}
