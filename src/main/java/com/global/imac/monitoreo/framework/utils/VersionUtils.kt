package com.global.imac.monitoreo.framework.utils

import android.os.Build

import kotlin.jvm.JvmStatic

/**
 * Every check is inclusive: it is true on the named release and on every later one.
 */
object VersionUtils {

    // Check if the Android version is Tiramisu or newer
    @JvmStatic
    fun isAndroidVersionTiramisu(): Boolean {
        // Tiramisu is API 33. MeetingService uses this to choose stopForeground(int) over the
        // deprecated boolean form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    // Check if the Android version is S or newer
    @JvmStatic
    fun isAndroidVersionS(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    // Check if the Android version is Q or newer
    @JvmStatic
    fun isAndroidVersionQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    // Check if the Android version is R or newer
    @JvmStatic
    fun isAndroidVersionR(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    // Check if the Android version is Oreo or newer
    @JvmStatic
    fun isAndroidVersionOreo(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    // Check if the Android version is Marshmallow or newer
    @JvmStatic
    fun isAndroidVersionMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }


}
