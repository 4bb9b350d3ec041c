/*
 * Common contract implemented by the Google, Huawei and no-op push clients.
 */
package com.global.imac.libdata360.data.services.pushnotification

interface PushClient {
    suspend fun getToken(): String?            // corrutina
    fun subscribe(topic: String)      // tópicos
    fun unsubscribe(topic: String)
}
