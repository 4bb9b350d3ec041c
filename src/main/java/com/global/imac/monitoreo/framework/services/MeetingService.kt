package com.global.imac.monitoreo.framework.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.global.imac.libdata360.domain.managers.meeting.agora.AgoraMeetingManager
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.extras.utils.Const
import com.global.imac.monitoreo.framework.utils.VersionUtils
import com.global.imac.monitoreo.ui.app.MainActivity

import timber.log.Timber

/**
 * Foreground service that hosts one meeting. Clients bind through LocalBinder and call
 * startMeeting and endMeeting on this same instance.
 */
class MeetingService : Service() {

    private var meetingManager: AgoraMeetingManager? = null

    companion object {
        const val NOTIFICATION_ID_MEETING = 1  // Notification Id
        var isRunning = false
    }

    private val binder = LocalBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Crear una notificación
        val notificationIntent = Intent(this, MainActivity::class.java)
        //NEW TASK, CLEAR TOP
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE is required from Android 12. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent on every start.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // This channel id must match the one created in Application360.createAllChannels. On
        // Android 8 and later, a notification posted to a channel that does not exist is not
        // shown.
        val notification = NotificationCompat.Builder(this, Const.CHANNEL_MEETING_NOTIFICATIONS)
            .setContentTitle("Reunión en curso")
            .setContentText("La reunión está activa en segundo plano")
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_video_cam)
            .build()

        // Llamar a startForeground() con el ID de notificación y la notificación
        startForeground(NOTIFICATION_ID_MEETING, notification)
        // isRunning is a companion field, so every caller in the process sees the same value. It
        // is set only after startForeground returns and cleared in endMeeting.
        isRunning = true
        // START_STICKY sirve para que, si Android decide matar este servicio, se reiniciara cuando el SO tenga suficientes recursos
        // START_NOT_STICKY indica que si el SO mata el servicio, no lo reiniciara
        return START_NOT_STICKY
    }

    // Clase interna que extiende Binder
    inner class LocalBinder : Binder() {
        fun getService(): MeetingService = this@MeetingService

    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        endMeeting() // Finaliza el servicio cuando la tarea se elimina
    }

    fun startMeeting(myAppId: String, token: String, channelName: String, userName: String, id360: String, meetingListener: IMeetingListener, callback: (AgoraMeetingManager) -> Unit ) {
        //Manda llamar el método para iniciar la configuración e inicialización del motor de Agora.
        meetingManager = AgoraMeetingManager(userName, myAppId, token, channelName, id360, false, meetingListener )
        // meetingManager was assigned on the line above, so this assertion cannot fail. A second
        // call replaces the stored reference.
        callback(meetingManager!!)
    }

    fun endMeeting() {
        try {
            // disconnect / stop preview
            if (meetingManager?.controlsMeeting != null) {
                meetingManager?.controlsMeeting?.endCall()
            }
            // clean up and leave channel
            meetingManager?.finishMeeting()
        }
        catch (e: Exception) {
            Timber.e(e)
        }
        // The manager is cleared even if ending the call throws, so the next startMeeting always
        // builds a new manager.
        meetingManager = null
        // clean the service state and notify the service not running
        isRunning = false

        // The boolean overload is deprecated from Tiramisu. Both branches drop foreground state
        // and remove the notification.
        if (VersionUtils.isAndroidVersionTiramisu()) {
            stopForeground(STOP_FOREGROUND_REMOVE)  // Quita el primer plano y elimina la notificación
        }
        else{
            stopForeground(true)
        }
        stopSelf()
    }
}
