/*
 * Runs a Retrofit call on the IO dispatcher and returns its body, or throws an ApiException tagged
 * with an ErrorNetworkType. Successful responses still fail when a BaseResponseService or
 * Base360Response body reports success false (OTHER), or when the body is null (NO_DATA_SERVER).
 * Non-2xx responses take their message from the JSON error body. Thrown exceptions are mapped by
 * type, and cancellation is rethrown unchanged.
 */
package com.global.imac.libdata360.domain.network

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.global.imac.libdata360.domain.models.network.BaseResponseService
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

open class CallApiImp : CallApi {
    override suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): T {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiCall()
                if (response.isSuccessful) {
                    val body = response.body()
                    // The when's value is what the call returns, so each success branch ends by
                    // yielding the body itself.
                    when (body) {
                        is BaseResponseService<*> -> {
                            if (!body.success) {
                                throw ApiException(body.message, ErrorNetworkType.OTHER)
                            }
                            body // Devuelve el BaseResponseService
                        }
                        is Base360Response -> {
                            if (!body.success) {
                                // Prefers message, then messageEnglish, then a fixed text.
                                throw ApiException(
                                    body.message ?: body.messageEnglish ?: "Ocurrió un error inesperado",
                                    ErrorNetworkType.OTHER
                                )
                            }
                            body // Devuelve el Base360Response
                        }
                        else -> body ?: throw ApiException("Respuesta vacía del servidor", ErrorNetworkType.NO_DATA_SERVER)
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    val codeError = response.code()
                    val errorMessage = try {
                        // With a null error body and code 404, "{}" has no "message" key, so the
                        // text is "404: Error desconocido"; a body that is not JSON throws and the
                        // catch yields the same text.
                        JSONObject(errorBody ?: "{}").optString("message", "$codeError: Error desconocido")
                    } catch (e: Exception) {
                        "$codeError: Error desconocido"
                    }
                    throw ApiException(errorMessage, ErrorNetworkType.OTHER)
                }
            } catch (e: ApiException) {
                // Already classified above; passed on with its type.
                throw e
            } catch (e: CancellationException) {
                // importantísimo: NO lo envuelvas en ApiException
                throw e
            } catch (e: UnknownHostException) {
                // These four catches must stay above the IOException catch, because each of these
                // types is an IOException subclass and would otherwise be reported as a generic
                // network error.
                throw ApiException("Sin conexión a Internet", ErrorNetworkType.NOT_NETWORK)
            } catch (e: ConnectException) {
                throw ApiException("No se pudo conectar al servidor", ErrorNetworkType.NOT_NETWORK)
            } catch (e: NoRouteToHostException) {
                throw ApiException("Red inaccesible", ErrorNetworkType.NOT_NETWORK)
            } catch (e: SocketTimeoutException) {
                throw ApiException("Tiempo de espera agotado", ErrorNetworkType.TIMEOUT)
            } catch (e: IOException) {
                throw ApiException(e.message ?: "Error de red", ErrorNetworkType.NOT_NETWORK)
            } catch (e: Exception) {
                // Anything not matched above is reported as OTHER, using the exception's own
                // message when it has one.
                throw ApiException(e.message ?: "Error desconocido", ErrorNetworkType.OTHER)
            }
        }
    }
}
