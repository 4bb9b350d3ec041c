// Stand-in for com.huawei.hms.api.HuaweiApiAvailability of Huawei's HMS Core SDK (base), which no
// registry serves here. Only the members the project calls. This host has no HMS Core, so the
// check reports the services as missing, as on a device without them.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    /**
     * 0 when HMS Core is usable; SERVICE_MISSING here.
     */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SERVICE_MISSING

    companion object {
        const val SUCCESS = 0
        const val SERVICE_MISSING = 1

        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
