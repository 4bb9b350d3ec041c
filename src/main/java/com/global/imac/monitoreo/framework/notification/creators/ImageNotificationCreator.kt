/*
 * Builds a notification that shows a picture taken either from a URL or from a Base64 string, on
 * the default channel. Image work runs off the main thread. If loading or decoding yields null, a
 * bundled drawable is used instead. The resulting bitmap serves as both the large icon and the
 * expanded big picture. In the expanded view, passing null to bigLargeIcon hides the large icon so
 * the image is not shown twice.
 */
package com.global.imac.monitoreo.framework.notification.creators

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.extensions.decodeBase64ToBitmap
import com.global.imac.monitoreo.core.extensions.loadBitmapFromUrl
import com.global.imac.monitoreo.extras.utils.Const
import com.global.imac.monitoreo.extras.utils.NotificationUtils
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationCreator
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageNotificationCreator @Inject constructor(
    @ApplicationContext val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification {
        // Switches to the IO dispatcher because the bitmap may be fetched over the network or
        // decoded from a large string. The caller resumes with the built Notification.
        return withContext(Dispatchers.IO) {
            // The cast throws ClassCastException unless an ImageNotification is passed.
            val data = notificationType as NotificationType.ImageNotification
            // True selects loadBitmapFromUrl and false selects decodeBase64ToBitmap for the same
            // data.image string.
            val isImageUrlOrBase64 =
                NotificationUtils.validateIsImageUrlOrBase64(data.image)
            // If the chosen loader returns null, the ic_flag resource is decoded instead, so a
            // failed download or a malformed Base64 string still yields a picture rather than an
            // empty notification.
            val bitmap =
                (if (isImageUrlOrBase64) loadBitmapFromUrl(context, data.image) else decodeBase64ToBitmap(
                    data.image
                ))
                    ?: BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable
                            .ic_flag
                    )
                // Create the notification with the image

            NotificationCompat.Builder(context, Const.CHANNEL_DEFAULT_NOTIFICATIONS)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.title)
                .setContentText(data.body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setLargeIcon(bitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                )
                .setContentIntent(data.action)
                .setAutoCancel(true)
                .build()
        }
    }
}
