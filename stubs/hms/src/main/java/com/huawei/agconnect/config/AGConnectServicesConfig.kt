// Stand-in for com.huawei.agconnect.config.AGConnectServicesConfig of Huawei's AppGallery Connect
// SDK, which no registry serves here. Only the members the project calls. The app ships no
// agconnect-services.json, so no value is configured.
package com.huawei.agconnect.config

import android.content.Context

class AGConnectServicesConfig private constructor() {

    fun getString(path: String): String? = null

    companion object {
        @JvmStatic
        fun fromContext(context: Context): AGConnectServicesConfig = AGConnectServicesConfig()
    }
}
