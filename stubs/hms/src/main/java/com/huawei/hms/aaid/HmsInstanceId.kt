// Stand-in for com.huawei.hms.aaid.HmsInstanceId of Huawei's HMS Core push SDK, which no registry
// serves here. Only the members the project calls. Without HMS Core (its app not installed) no push
// token can be had, as on a device without it; with it, each app id has one token.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import java.util.UUID

class HmsInstanceId private constructor(private val context: Context) {

    /**
     * The push token of [appId] (of the calling app's package when no app id is configured: the app
     * ships no agconnect-services.json), the same on each call.
     */
    fun getToken(appId: String?, scope: String): String {
        check(HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == HuaweiApiAvailability.SUCCESS) {
            "HMS Core is not available"
        }
        return UUID.nameUUIDFromBytes("${appId ?: context.packageName}/$scope".toByteArray()).toString()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context)
    }
}
