package com.global.imac.monitoreo.core.background.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.monitoreo.di.modules.WorkerDepsEntryPoint
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * One-shot worker that chains itself. Each run enqueues the next one a minute later, looping below
 * WorkManager's 15-minute periodic minimum.
 */
class MonitoringWorkingDayWork @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved through the Hilt entry point on first use, so runs outside the working day never
     * touch it.
     */
    private val deps by lazy {
        EntryPointAccessors.fromApplication(appContext, WorkerDepsEntryPoint::class.java)
    }

    // Sends the current location and reschedules itself while the working day is active.
    override suspend fun doWork(): Result {
        try {
            Timber.d("MonitoringWorkingDayWork> doWork")
            val workingDayCurrent = Datastore360.getStatusWorkingDay()
            if (workingDayCurrent == WorkingDayStatus.Started || workingDayCurrent == WorkingDayStatus.Resumed) {
                val locationObtained = deps.locationManager().getLocationOnce() as? StatusLocation.Success

                // A missed location fix still schedules the next run, so one failure doesn't end
                // the loop.
                if (locationObtained == null){
                    Timber.e("MonitoringWorkingDayWork> no fue posible obtener la ubicacion")

                    enqueueNext(applicationContext, inputData)
                    return Result.success()
                }
                Timber.d("MonitoringWorkingDayWork> enviando ubicacion  a servicio")
                // A null location is sent as the text "null" for both coordinates.
                WorkingDayManager().sendMonitoring(
                    locationObtained.location?.latitude.toString(),
                    locationObtained.location?.longitude.toString()
                )
                enqueueNext(applicationContext, inputData)
                Timber.d("MonitoringWorkingDayWork> ubicacion enviada")
                return Result.success()
            } else {
                Timber.e("MonitoringWorkingDayWork> EL usuario se encuentra fuera de jornada laboral (" + workingDayCurrent + "), deteniendo worker")
                return Result.success()
            }
        } catch (t: Throwable) {
            Timber.e("MonitoringWorkingDayWork> ocurrio un error al envia ubicacion " + t.message)
            t.printStackTrace()

            // Errors reschedule and report success, so WorkManager never applies its own retry
            // backoff. The chain alone drives the next attempt.
            enqueueNext(applicationContext, inputData)
            return Result.success()
        }
    }

    companion object {
        private const val UNIQUE_NAME = "MonitoringWorkingDayWork"
        const val KEY_ID360 = "id360"

        fun start(context: Context) {
            // The stored value is the key name itself. doWork only forwards inputData to the next
            // run.
            val input: Data = workDataOf(
                KEY_ID360 to KEY_ID360
            )
            // KEEP turns repeated start calls into no-ops while a chain is pending or running.
            enqueueNext(context, input, ExistingWorkPolicy.KEEP)
        }

        internal fun enqueueNext(
            context: Context,
            input: Data,
            policy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE
        ) {
            Timber.d("MonitoringWorkingDayWork> programando worker monitoring")
            val next = OneTimeWorkRequestBuilder<MonitoringWorkingDayWork>()
                .setInputData(input)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_NAME, policy, next)

            Timber.d("MonitoringWorkingDayWork> worker monitoring programado")

        }
        fun stop(context: Context) {
            Timber.d("MonitoringWorkingDayWork> deteniendo worker monitoring")
            // Cancels both the delayed pending run and any run in progress under this name.
            WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_NAME)
        }
    }
}
