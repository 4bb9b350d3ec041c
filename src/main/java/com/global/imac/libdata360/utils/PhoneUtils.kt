package com.global.imac.libdata360.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PhoneUtils {

    /**
     * True when the active network offers internet access.
     */
    fun hasInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The id that this device is registered under (the device id of the module device). It is the
     * device's ANDROID_ID, which stays the same for this app on this device.
     */
    @SuppressLint("HardwareIds")
    suspend fun getAdsIdGoogle(context: Context): String = withContext(Dispatchers.IO) {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }
}
