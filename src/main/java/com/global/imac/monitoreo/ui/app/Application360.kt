/*
 * Sets up the app process on start: Timber logging in debug builds, the shared library, three
 * notification channels, Firebase token saving and push message handling, plus the WorkManager
 * configuration. Token reads and saves run in coroutineScope, while each incoming push message is
 * handled in appScope, so message work never shares a scope with token storage. A directory call
 * push is shown as an incoming call; any other push is built by GetNotificationUseCase and posted
 * through the injected RetrieveNotificationManager.
 */
package com.global.imac.monitoreo.ui.app

import android.app.NotificationManager

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory

import com.dorsara.lix.di.moduleRepositoryAutoGen
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.monitoreo.BuildConfig
import com.global.imac.monitoreo.R
import com.global.imac.monitoreo.domain.notification.GetNotificationUseCase
import com.global.imac.monitoreo.extras.utils.IncomingCallNotifier
import com.global.imac.monitoreo.extras.utils.Const
import com.global.imac.monitoreo.extras.utils.NotificationUtils
import com.global.imac.monitoreo.framework.navigation.NavigationConstants
import com.global.imac.monitoreo.framework.notification.NotificationConstants
import com.global.imac.monitoreo.framework.notification.manager.RetrieveNotificationManager

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.workmanager.factory.KoinWorkerFactory

import timber.log.Timber

@HiltAndroidApp
class Application360 : Hilt_Application360(), Configuration.Provider {

    @Inject
    lateinit var notificationManager: RetrieveNotificationManager

    @Inject lateinit var workerFactory: HiltWorkerFactory

    /**
     * Each scope owns its own Job on the IO dispatcher; neither is cancelled here, so launched
     * work lives as long as the process.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    private val appScope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCreate() {
        super.onCreate()
         if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        // Runs before the LibData360Provider and Datastore360 calls below, so those calls happen
        // only after the library is set up.
        LibData360Manager.init(this, moduleRepositoryAutoGen)

        // Creates the channel that MeetingService uses for its foreground notification, among
        // others, before any notification can be posted.
        this.createAllChannels()

        coroutineScope.launch {
            // Get firebase token and save
            val token = LibData360Provider.provideMobilePush().client().getToken()
            // A null token is skipped, so nothing is written to the datastore until a later
            // onNewToken delivers one.
            token?.let {
                // if not null save on datastore
                Timber.tag("FCM").d("Mi token = $it")
                Datastore360.saveFirebaseToken(it)
            }
        }
        // Listener to the token when it is updated
        PushEvents.setOnNewToken { token ->
            Timber.tag("FCM").d("Mi token = $token")
            coroutineScope.launch {
                // save to datastore
                Datastore360.saveFirebaseToken(token)
            }
        }
        // Listener to received push notifications
        PushEvents.setOnMessage { msg ->
            Timber.tag("FCM").d("New Message = $msg")
            appScope.launch {
                // A directory call rings as an incoming call: full screen, answer or decline.
                if (msg.data[NotificationConstants.NOTIFICATION_KEY_TYPE] == NotificationConstants.NOTIFICATION_DIRECTORY_CALL) {
                    // The call type comes from the "mode" data entry; if SosType.getById finds no
                    // match, the == true check turns null into false and the call rings as audio.
                    IncomingCallNotifier.show(
                        this@Application360, NavigationConstants.getDirectoryCallDeeplinkUri(msg.data),
                        msg.id, msg.title, msg.body, msg.urlImage,
                        SosType.getById(msg.data["mode"])?.isVideoCall() == true
                    )
                    // Leaves the coroutine so a directory call never also gets a regular
                    // notification.
                    return@launch
                }
                val notification360 = GetNotificationUseCase(this@Application360).execute(msg)
                val manager = notificationManager.invoke()
                // The notification id is the hash of msg.id, so a repeat of the same message id
                // replaces its earlier notification; if the manager is null nothing is posted.
                manager?.notify(msg.id.hashCode(), notification360)
            }
        }
    }


    // Using Hilt to provide WorkerFactory
    override val workManagerConfiguration: Configuration get() {
        // The getter builds a new Configuration on every read; because workerFactory is lateinit,
        // reading it before Hilt injects the app throws UninitializedPropertyAccessException.
        Timber.d("WM config using HiltWorkerFactory = $workerFactory")
        // Hilt's factory first, then Koin's for the library's workers (libdata360 workerModule), so workers can be
        // created with injected dependencies.
        return Configuration.Builder()
            .setWorkerFactory(DelegatingWorkerFactory().apply { addFactory(workerFactory); addFactory(KoinWorkerFactory()) })
            .build()
    }

    /**
     * Inside with(NotificationUtils), createNotificationChannel resolves to NotificationUtils
     * while getString still resolves to this Application.
     */
    private fun createAllChannels() = with(NotificationUtils)
    {
        // Monitoring incidents use IMPORTANCE_HIGH, the only channel here above default
        // importance.
        createNotificationChannel(
            Const.CHANNEL_MONITORING,
            getString(R.string.channel_description_monitoring_incidents),
            getString(R.string.notification_description_monitoring_incidents),
            true,  NotificationManager.IMPORTANCE_HIGH
        )
        createNotificationChannel(Const.CHANNEL_MEETING_NOTIFICATIONS,
            getString(R.string.channel_name_monitoring_meetings),
            getString(R.string.notification_description_monitoring_meetings),
            true,  NotificationManager.IMPORTANCE_DEFAULT)

        // The default channel is the only one created with false for the fourth argument.
        createNotificationChannel(Const.CHANNEL_DEFAULT_NOTIFICATIONS,
            getString(R.string.channel_name_notifications_default),
            getString(R.string.channel_description_notifications_default),
            false, NotificationManager.IMPORTANCE_DEFAULT)
    }
}
