// Stand-in for com.huawei.hms.api.HuaweiApiAvailability of Huawei's HMS Core SDK (base), which no
// registry serves here. Only the members the project calls. HMS Core counts as present when its app
// (package com.huawei.hwid) is installed on the device; this host has none unless a test installs it.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    /**
     * 0 when HMS Core is usable; SERVICE_MISSING when its app is not installed.
     */
    fun isHuaweiMobileServicesAvailable(context: Context): Int =
        if (runCatching { context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0) }.isSuccess) SUCCESS else SERVICE_MISSING

    companion object {
        const val SUCCESS = 0
        const val SERVICE_MISSING = 1
        const val HMS_CORE_PACKAGE = "com.huawei.hwid"

        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
