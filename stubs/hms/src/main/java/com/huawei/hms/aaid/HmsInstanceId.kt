// Stand-in for com.huawei.hms.aaid.HmsInstanceId of Huawei's HMS Core push SDK, which no registry
// serves here. Only the members the project calls. This host has no HMS Core, so no push token can
// be had, as on a device without it.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    fun getToken(appId: String?, scope: String): String =
        throw IllegalStateException("HMS Core is not available")

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
