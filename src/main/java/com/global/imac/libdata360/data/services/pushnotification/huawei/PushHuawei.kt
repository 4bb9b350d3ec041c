/*
 * Huawei-backed push client that requests the token using the app id from the AGConnect
 * configuration, and manages topics through HmsMessaging.
 */
package com.global.imac.libdata360.data.services.pushnotification.huawei

import android.content.Context
import com.global.imac.libdata360.data.services.pushnotification.PushClient
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushHuawei(private val appContext: Context) : PushClient {
    override suspend fun getToken(): String? =
        withContext(Dispatchers.IO) {
            runCatching {
                val appId = AGConnectServicesConfig.fromContext(appContext).getString("client/app_id")
                HmsInstanceId.getInstance(appContext).getToken(appId, "HCM")
            }.getOrNull()
        }

    override fun subscribe(topic: String) {
        HmsMessaging.getInstance(appContext).subscribe(topic)
    }

    override fun unsubscribe(topic: String) {
        HmsMessaging.getInstance(appContext).unsubscribe(topic)
    }
}
