package com.global.imac.monitoreo.framework.notification.manager

import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Gives the system NotificationManager through which the app posts the notifications it builds;
 * null if the system has none.
 */
class RetrieveNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun invoke(): NotificationManager? =
        context.getSystemService(NotificationManager::class.java)
}
