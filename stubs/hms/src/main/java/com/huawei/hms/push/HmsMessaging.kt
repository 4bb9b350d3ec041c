// Stand-ins for the messaging classes of Huawei's HMS Core push SDK (HmsMessaging,
// HmsMessageService, RemoteMessage), which no registry serves here. Only the members the project
// calls. This host has no HMS Core: topics are kept locally and no message ever arrives.
package com.huawei.hms.push

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class HmsMessaging private constructor() {

    private val topics = mutableSetOf<String>()

    fun subscribe(topic: String) {
        topics += topic
    }

    fun unsubscribe(topic: String) {
        topics -= topic
    }

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = instance
    }
}

open class HmsMessageService : Service() {
    open fun onNewToken(token: String?) {}
    open fun onMessageReceived(message: RemoteMessage?) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(
    val dataOfMap: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?)
}
