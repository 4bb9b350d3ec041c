/*
 * Checks once a day whether the app identified by a name and a version needs an update, and
 * downloads the new APK into the app's external Downloads folder when it does. `schedule` enqueues
 * a daily unique periodic request whose first run waits until the next occurrence of the given
 * hour. `doWork` reads the name and version from the input data and asks `ControlRepository` for
 * the latest version. It skips the download when no update is required, or when that same
 * version's file is still on disk. After a successful download it stores the file uri and the
 * version in `Datastore360`, so later runs can skip it. A download error or a thrown exception
 * asks for a retry with linear backoff, and from the third attempt on the run ends in failure.
 */
package com.global.imac.libdata360.core.workers

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.core.net.toUri
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.global.imac.libdata360.core.extensions.exist
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ConsultVersionAppRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.VersionAppResponse
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.models.common.FileDirectory
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

/**
 * `Datastore360` key for the version string of the last APK downloaded successfully; it is
 * compared with the server's version to avoid downloading the same version again.
 */
const val VERSION_KEY = "version_number"
/**
 * `Datastore360` key for the uri string of the last downloaded APK file.
 */
const val FILE_NAME_DOWNLOADED_KEY = "apk_new_version"

class DownloadVersionWorker(
    context: Context,
    params: WorkerParameters,
    private val downloadManager: DownloadsManager,
    private val controlRepository: ControlRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // `runAttemptCount` is 0 on the first attempt, so attempts 0, 1 and 2 run and the next
            // retry gives up.
            if (runAttemptCount >=3) {
                Result.failure()
            } else {
                val name = inputData.getString("name")
                // -1 stands for a missing "version" entry, because `getInt` needs a default.
                val version = inputData.getInt("version", -1)

                if (name.isNullOrEmpty()) {
                    Log.w("DownloadVersionWorker", "there is not name")

                    return Result.failure()
                }

                if (version == -1) {
                    Log.w("DownloadVersionWorker", "there is not version")

                    return Result.failure()
                }

                // A failed repository call gives null, which ends the run as success without a
                // retry.
                val versionAppResponse = searchVersion(name, version)

                if (versionAppResponse == null || !versionAppResponse.requiredUpdate) {
                    Log.i("DownloadVersionWorker", "Not require download the file")

                    return Result.success()
                }

                // A missing, empty or unreadable stored uri counts as no file, so the download
                // goes ahead.
                val isExistDownloadedFile = runCatching {
                    Datastore360.get(FILE_NAME_DOWNLOADED_KEY, "").toUri().exist(applicationContext)
                }.getOrDefault(false)
                val versionIsDifferent = versionAppResponse.version != Datastore360.get(VERSION_KEY, "")

                // The same version was already downloaded and its file is still there
                if (!versionIsDifferent && isExistDownloadedFile) {
                    Log.i(
                        "DownloadVersionWorker",
                        "We've downloaded the apk with this version in ${
                            Datastore360.get(FILE_NAME_DOWNLOADED_KEY, "")
                        }"
                    )

                    return Result.success()
                }

                val urlNewApk = versionAppResponse.url

                if (urlNewApk.isEmpty()) {
                    Log.w("DownloadVersionWorker", "We don't found url of the new version")

                    return Result.success()
                }

                // `first` suspends until a terminal status arrives and ignores Started and
                // Progress; if the flow ends without one, the thrown exception is caught below and
                // leads to a retry.
                val result = downloadManager.download(
                    urlNewApk,
                    FileDirectory.ExternalFiles(
                        applicationContext,
                        Environment.DIRECTORY_DOWNLOADS
                    )
                ).first { it is DownloadsManager.DownloadStatus.Success || it is DownloadsManager.DownloadStatus.Error }

                when (result) {
                    is DownloadsManager.DownloadStatus.Error -> {
                        Log.e(
                            "DownloadVersionWorker",
                            "An error occurred while downloading file ${result.throwable.message}"
                        )

                        // The retry follows the linear backoff set in `schedule`.
                        Result.retry()
                    }

                    else -> {
                        // The filter passed to `first` leaves only Success here.
                        val download = result as DownloadsManager.DownloadStatus.Success

                        Log.i(
                            "DownloadVersionWorker",
                            "File downloaded in ${download.uri}"
                        )

                        // Both values are written only after a successful download, so the skip
                        // check only passes for a version whose file was fully saved.
                        Datastore360.save(FILE_NAME_DOWNLOADED_KEY, download.uri.toString())
                        Datastore360.save(VERSION_KEY, versionAppResponse.version)

                        Result.success()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Result.retry()
        }
    }

    /**
     * Any exception from the repository becomes null, and the outcome is logged either way.
     */
    private suspend fun searchVersion(name: String, version: Int): VersionAppResponse? {
        val result = runCatching {
            controlRepository.consultVersionApp(
                ConsultVersionAppRequest(
                    name = name,
                    version = version
                )
            )
        }.getOrNull()

        Log.d("DownloadVersionWorker", "Result search version $result")

        return result
    }

    companion object {
        fun schedule(context: Context, name: String, version: Int, hourOfDay: Int) {
            // Example: at 14:30 with `hourOfDay` 9, 09:00 today is already past, so the due date
            // moves to 09:00 tomorrow and the delay is 18.5 hours; at 08:15 the delay is 45
            // minutes.
            val currentDate = Calendar.getInstance()
            val dueDate = Calendar.getInstance()

            dueDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
            dueDate.set(Calendar.MINUTE, 0)
            dueDate.set(Calendar.SECOND, 0)
            dueDate[Calendar.MILLISECOND] = 0
            if (dueDate.before(currentDate)) {
                dueDate.add(Calendar.DAY_OF_YEAR, 1)
            }
            val timeDiff = dueDate.timeInMillis - currentDate.timeInMillis

            // The work repeats every day, and each run receives the same name and version.
            val workerRequest = PeriodicWorkRequestBuilder<DownloadVersionWorker>(1L, TimeUnit.DAYS)
                .setInputData(
                    workDataOf(
                        "name" to name,
                        "version" to version
                    )
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    5L,
                    TimeUnit.MINUTES
                ).setInitialDelay(
                    timeDiff,
                    TimeUnit.MILLISECONDS
                )
                .build()

            // The fixed unique name keeps a single daily job. UPDATE changes an existing job in
            // place with the new inputs and delay instead of adding a second one.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "download_version_at_time",
                ExistingPeriodicWorkPolicy.UPDATE,
                workerRequest
            )
        }
    }
}
