package com.global.imac.monitoreo.extras.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager

/**
 * Crea un canal de notificación.
 *
 * [itsCall] define el tipo de canal (sonido/vibración) (llamada vs mensaje).
 */

object NotificationUtils {

    /**
     * channelId becomes the channel id and channelName the user-visible name. Once a
     * channel exists, Android keeps its sound, vibration and importance, so calling again with
     * other values only updates the name and description.
     */
    fun Context.createNotificationChannel(
        channelId : String,
        channelName : String,
        notificationDescription : String,
        itsCall : Boolean = false,
        importance : Int = NotificationManager.IMPORTANCE_DEFAULT
    ) {
        val channel : NotificationChannel
        // Both branches differ only in sound. Calls use the default ringtone with ringtone usage,
        // and everything else uses the default notification sound.
        if (itsCall) {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            val audio = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            channel = NotificationChannel(channelId, channelName, importance).apply {
                description = notificationDescription
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
                setSound(soundUri, audio);
            }
        }
        else {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audio = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            channel = NotificationChannel(channelId, channelName, importance).apply {
                this.description = notificationDescription
                this.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                this.enableVibration(true)
                this.setSound(soundUri, audio)
            }
        }
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * Valida si una URL es una imagen (.jpg, .jpeg, .png, .gif, .bmp, .webp) o una cadena en Base64 de una imagen.
     *
     * @param url La URL o cadena Base64 a validar
     * @return true si es una URL de imagen válida o Base64 de imagen, false en caso contrario
     *
     * Ejemplo:
     * or url string  val url1 = "https://example.com/image.jpg"
     * or base 64 string val url2 = "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD..."
     * or invalid url string val url3 = "https://example.com/document.pdf"
     *
     */
    fun validateIsImageUrlOrBase64(url: String?): Boolean {
        // A null value returns false. The check ignores case and only looks at the "data:image"
        // prefix, so the Base64 payload itself is never checked.
        if (url == null) return false

        val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        val urlLower = url.lowercase()

        // Verificar si es Base64 de imagen (debe contener "data:image" al inicio)
        if (urlLower.startsWith("data:image")) {
            return true
        }

        // Verificar si la URL termina con una extensión de imagen válida
        return imageExtensions.any { urlLower.endsWith(it) }
    }
}
