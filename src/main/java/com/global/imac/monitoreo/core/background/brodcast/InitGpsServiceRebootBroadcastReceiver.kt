package com.global.imac.monitoreo.core.background.brodcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.monitoreo.core.background.workers.MonitoringWorkingDayWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class InitGpsServiceRebootBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Any other action reaching this receiver is ignored. Only boot and reboot restart
        // monitoring.
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED && intent?.action != Intent.ACTION_REBOOT)
            return

        val appCtx = context?.applicationContext ?: return

        Timber.d("MonitoringWorkingDayWork> BroadcastReceiver init")
        // goAsync keeps the broadcast alive while the datastore is read off the main thread.
        // finish() in the finally block must run on every path.
        val pending = goAsync()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            try {
                val id360 = Datastore360.getId360()
                val workingDay = Datastore360.getStatusWorkingDay()
                // Monitoring restarts only when an id360 is stored and the working day was left
                // Started or Resumed. Any other status leaves the worker off.
                if (
                    id360.isNotEmpty() &&
                    (workingDay == WorkingDayStatus.Started ||
                            workingDay == WorkingDayStatus.Resumed)
                ) {
                    MonitoringWorkingDayWork.start(appCtx)
                    Timber.d("MonitoringWorkingDayWork> BroadcastReceiver Se inició el worker tras el boot")
                } else {
                    Timber.w("MonitoringWorkingDayWork> BroadcastReceiver Aún no hay sesión/jornada activa")
                }
            } catch (t: Throwable) {
                // Errors are logged and swallowed, so finish() still runs.
                Timber.e(t, "MonitoringWorkingDayWork>BroadcastReceiver Error en boot receiver")
            } finally {
                pending.finish()
            }
        }
    }
}
