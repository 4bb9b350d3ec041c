/*
 * Picks a push client by asking which mobile service the device has. It returns a Google client, a
 * Huawei client, or a do-nothing client when neither service is present.
 */
package com.global.imac.libdata360.data.services.pushnotification

import android.content.Context
import com.global.imac.libdata360.core.extensions.MobileProvider
import com.global.imac.libdata360.core.extensions.mobileServiceAvailable
import com.global.imac.libdata360.data.services.pushnotification.google.PushGoogle
import com.global.imac.libdata360.data.services.pushnotification.huawei.PushHuawei

class MobilePush(private val context: Context) {
    fun client(): PushClient = when (context.mobileServiceAvailable()) {
        MobileProvider.GMS -> PushGoogle()
        MobileProvider.HMS -> PushHuawei(context.applicationContext)
        // With no service, the token is null and topic calls are ignored, so callers need no
        // separate branch.
        MobileProvider.NONE -> object : PushClient {
            override suspend fun getToken(): String? = null
            override fun subscribe(topic: String) {}
            override fun unsubscribe(topic: String) {}
        }
    }
}
