/*
 * Registers a receiver from a Service, passing the not-exported flag when the version check
 * succeeds and the flagless call otherwise, so callers never branch on the platform version.
 */
package com.global.imac.monitoreo.framework.extensions

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

import com.global.imac.monitoreo.framework.utils.VersionUtils

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Service.registerBroadcastReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter) {
    if (VersionUtils.isAndroidVersionTiramisu()) {
        // With this flag, other apps cannot send broadcasts to this receiver.
        this.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        this.registerReceiver(receiver, intentFilter)
    }
}
