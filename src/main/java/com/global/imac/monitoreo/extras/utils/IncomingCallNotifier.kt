/*
 * Posts an incoming-call notification keyed by the call id's hash, then may re-post it once the
 * caller's photo has downloaded. show builds three PendingIntents: answer opens MainActivity with
 * the deep link, decline broadcasts to DeclineReceiver, and content (also used as the full-screen
 * intent) opens IncomingCallActivity with the call details as extras. On API 31 and above the
 * notification uses CallStyle; below that it gets two plain actions and a big-text body. The photo
 * is fetched on a shared IO coroutine scope and replaces the notification only if it is still
 * showing, and cancel removes it through the same hash-derived id.
 */
package com.global.imac.monitoreo.extras.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.core.background.brodcast.DeclineReceiver
import com.global.imac.monitoreo.ui.app.IncomingCallActivity
import com.global.imac.monitoreo.ui.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

object IncomingCallNotifier {

    fun show(
        context: Context,
        uriDeeplink: Uri,
        callId: String,
        callerName: String,
        department: String,
        urlPhoto: String?,
        isVideo: Boolean = false
    ) {
        // The notification id is the call id's hash, and cancel derives it the same way, so both
        // must keep using hashCode; two different call ids with equal hashes would share one
        // notification.
        val notiId = callId.hashCode()

        val answerIntent = Intent(
            /* action  = */ Intent.ACTION_VIEW,
            /* uri     = */ uriDeeplink,
            /* context = */ context,
            /* class   = */ MainActivity::class.java
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Replaces the ACTION_VIEW set in the constructor; the deep-link URI stays as data.
            // The timestamp makes each call's intent differ under Intent.filterEquals, which
            // ignores extras, so FLAG_UPDATE_CURRENT never rewrites a PendingIntent from an
            // earlier show.
            action = "CALL_ANSWER_${callId}_${System.currentTimeMillis()}"
            putExtra(EXTRA_CALL_ID, callId)
        }

        // Offsets 101, 202 and 303 give the three PendingIntents of one notification distinct
        // request codes, e.g. hash 1000 gives 1101, 1202 and 1303; an overflowing sum simply wraps
        // to another Int.
        val answerPI = PendingIntent.getActivity(
            context, notiId + 101, answerIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Decline goes to a broadcast receiver instead of an activity, carrying only the call id.
        val declineIntent = Intent(context, DeclineReceiver::class.java).apply {
            action = "CALL_DECLINE_${callId}_${System.currentTimeMillis()}"
            putExtra(EXTRA_CALL_ID, callId)
        }
        val declinePI = PendingIntent.getBroadcast(
            context, notiId + 202, declineIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val contentIntent = Intent(context, IncomingCallActivity::class.java).apply {
            putExtra(EXTRA_CALL_ID, callId)
            putExtra(EXTRA_USER_NAME, callerName)
            putExtra(EXTRA_DEPARTMENT, department)
            // The URI is stored as its string form, so the receiving screen must parse it back.
            putExtra(EXTRA_URI_CALL, uriDeeplink.toString())
            putExtra(EXTRA_URL_PHOTO, urlPhoto)
            putExtra(EXTRA_ANSWER, false)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // fuerza que PendingIntent lo trate como uno nuevo:
            action = "CALL_CONTENT_${callId}_${System.currentTimeMillis()}"
        }

        Timber.tag("Notification_callDirectory").d(" extra URI : $uriDeeplink")
        val contentPI = PendingIntent.getActivity(
            context, notiId + 303, contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // FullScreen => apunta a la pantalla de llamada entrante
        val fullScreenPI = contentPI

        // These settings are repeated in builderWithPhoto below. Re-posting under the same id replaces the whole
        // notification, so both lists must stay in sync.
        var builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_panicbutton)
            .setContentTitle(callerName)
            .setContentText(department)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(contentPI)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(fullScreenPI, true)

        // CallStyle requires a Person, built here from the caller name alone because the photo is
        // not loaded yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val person = Person.Builder()
                .setName(callerName)
                .build()
            builder = builder.setStyle(
                NotificationCompat.CallStyle.forIncomingCall(
                    person,
                    /* declineIntent = */ declinePI,
                    /* answerIntent  = */ answerPI
                ).setIsVideo(isVideo)
            )
        } else {
            // Without CallStyle, answer and decline appear as ordinary actions, and the big-text
            // style shows the name and department on two lines.
            builder = builder
                .addAction(android.R.drawable.sym_action_call, "Contestar", answerPI)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Colgar", declinePI)
                .setStyle(NotificationCompat.BigTextStyle().bigText("$callerName\n$department"))
        }

        // Posted right away without the photo so the call appears without waiting for the
        // download.
        NotificationManagerCompat.from(context).notify(notiId, builder.build())

        // Si hay foto, se descarga y se actualiza la notificación si sigue activa
        if (!urlPhoto.isNullOrBlank()) {
            // The work continues after show returns and is not tied to any activity or service
            // lifecycle.
            scope.launch {
                // A failed or non-success load returns null, which leaves the photo-less
                // notification in place.
                val bmp = loadBitmap(context, urlPhoto) ?: return@launch
                val nm = context.getSystemService(NotificationManager::class.java)
                // A null manager or missing notification counts as not active, so an answered,
                // declined or cancelled call is not brought back by the late photo.
                val still = nm?.activeNotifications?.any { it.id == notiId } == true
                if (!still) return@launch

                // Every setting is rebuilt because re-posting replaces the whole notification;
                // setOnlyAlertOnce keeps this update from sounding or vibrating again.
                var builderWithPhoto = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_panicbutton)
                    .setContentTitle(callerName)
                    .setContentText(department)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(contentPI)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setFullScreenIntent(fullScreenPI, true)
                    .setLargeIcon(bmp)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val person = Person.Builder()
                        .setName(callerName)
                        .setIcon(IconCompat.createWithBitmap(bmp))
                        .build()
                    builderWithPhoto = builderWithPhoto.setStyle(
                        NotificationCompat.CallStyle.forIncomingCall(person, declinePI, answerPI)
                            .setIsVideo(isVideo)
                    )
                } else {
                    // These builder calls change the same builder in place, so their return values
                    // are not needed.
                    builderWithPhoto.addAction(android.R.drawable.sym_action_call, "Contestar", answerPI)
                    builderWithPhoto.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Colgar", declinePI)
                    builderWithPhoto.setStyle(
                        NotificationCompat.BigTextStyle().bigText("$callerName\n$department")
                    )
                }

                NotificationManagerCompat.from(context).notify(notiId, builderWithPhoto.build())
            }
        }
    }

    /**
     * Uses the same hashCode derivation as show, so it removes the notification posted for that
     * call id.
     */
    fun cancel(context: Context, callId: String) {
        NotificationManagerCompat.from(context).cancel(callId.hashCode())
    }

    private const val CHANNEL_ID = Const.CHANNEL_MONITORING
    /**
     * One scope is shared by every show call and runs its photo downloads on the IO dispatcher.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Extra keys read by the screens and receiver that these intents target.
     */
    const val EXTRA_CALL_ID = "extra.CALL_ID"
    const val EXTRA_USER_NAME = "extra.NAME_USER"
    const val EXTRA_DEPARTMENT = "extra.DEPARTMENT"
    const val EXTRA_URI_CALL = "extra.URI_CALL"
    const val EXTRA_URL_PHOTO = "extra.URL_PHOTO"
    const val EXTRA_ANSWER = "extra.ANSWER"

    /**
     * A new ImageLoader is created on each call; disabling hardware bitmaps yields a software
     * bitmap that can be set as the large icon and the Person icon.
     */
    private suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        val loader = ImageLoader(context)
        val req = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        val result = loader.execute(req)
        // Uses the drawable's own bitmap when it is a BitmapDrawable, otherwise renders the
        // drawable into a new bitmap.
        return if (result is SuccessResult) {
            (result.drawable as? BitmapDrawable)?.bitmap ?: result.drawable.toBitmap()
        } else null
    }

}
