/*
 * Receives Huawei push messages and token refreshes and forwards them to the PushEvents callbacks.
 */
package com.global.imac.libdata360.data.services.pushnotification.huawei

import android.util.Log
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.domain.models.notifications.Notification360Model
import com.global.imac.libdata360.domain.models.notifications.NotificationType
import com.global.imac.libdata360.utils.UniqueIdGenerator
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HmsMessagingService : HmsMessageService() {

    override fun onNewToken(token: String?) {
        // Null tokens are dropped rather than forwarded.
        token?.let { PushEvents.onNewToken?.invoke(it) }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        Log.i("FCM", "hms push notification ${message}")

        // Unlike the Firebase path, the id is always generated, and the payload is never read for
        // a uid, title fallbacks or type.
        val uid: String = UniqueIdGenerator.buildUniqueId()

        // A null message still produces a model, with empty data and an empty title and body.
        val data = message?.dataOfMap ?: emptyMap()

        val title: String = message?.notification?.title ?: ""
        val body: String = message?.notification?.body ?: ""

        val model = Notification360Model(
            id = uid,
            title = title,
            body = body,
            type = NotificationType.UNKNOW,
            data = data,
        )

        PushEvents.onMessage?.invoke(model)
    }

}
