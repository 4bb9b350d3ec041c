/*
 * Queues chat file downloads through DownloadQueuedManager and copies their progress into the
 * local file-message store. downloadFile enqueues eligible files and starts one collector
 * coroutine that collects queuedEvery(UPDATE_STATE_MILLIS) and writes each entry's status, bytes
 * and percentage under its numeric file id. The collector cancels itself on the first snapshot
 * with nothing DOWNLOADING or QUEUED, and the next downloadFile call starts a new one. config is
 * ignored while a collector runs, so settings apply only before downloads start or after the queue
 * drains.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.util.Log
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.domain.managers.common.DownloadQueuedManager
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.models.manager.common.toTransferRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.cancellable

class QueuedDownloadChatManager(
    private val downloadQueuedManager: DownloadQueuedManager,
    private val fileMessageLocalRepository: FileMessageLocalRepository
){

    /**
     * Because this is a SupervisorJob, a failed collector does not cancel the scope, so later
     * launches still work.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Non-null and active means a collector is running; it blocks duplicate collectors and blocks
     * config.
     */
    private var collectorJob: Job? = null

    private var UPDATE_STATE_MILLIS = 5000L

    /**
     * Ids already written as DOWNLOADED; later snapshots skip them, and the set is never cleared
     * here.
     */
    private val filesIdsDownloaded = mutableSetOf<Long>()

    init {
        // Configuracion por defecto
        config()
    }

    fun downloadFile(file: FileChatMessageModel){
        // Only files with no local uri in one of four restartable states are enqueued; a
        // DOWNLOADING file, or one with uriLocalFile set, is ignored.
        if (file.uriLocalFile == null && (file.statusFile == StatusFile.NOT_DOWNLOADED || file.statusFile == StatusFile.CANCELED || file.statusFile == StatusFile.PAUSED || file.statusFile == StatusFile.FAILED)) {
            val request = file.toTransferRequestModel("chats")
            downloadQueuedManager.enqueue(
                request = request
            )
            collectStatusDownloadFiles()
        }
    }

    fun downloadFile(files: List<FileChatMessageModel>){
        files.forEach { file ->
            downloadFile(file = file)
        }
        // Se actualiza en la base de datos el estado de
        // cada archivo en segundo plano
        collectStatusDownloadFiles()
    }

    fun config(mbMaxFile: Long = 0, maxQueued: Int = 5, updateStateMillis: Long = 5000L){

        // Changing the interval or queue limits during collection would not reach the running
        // flow, so the call is dropped.
        if (collectorJob?.isActive == true) return

        UPDATE_STATE_MILLIS = updateStateMillis

        downloadQueuedManager.config(
            mbMaxFile = mbMaxFile,
            maxQueued = maxQueued
        )
    }

    private fun collectStatusDownloadFiles() {
        if (collectorJob?.isActive == true) return

        collectorJob = scope.launch {
            // Se actualiza cada UPDATE_STATE_MILLIS
            downloadQueuedManager.queuedEvery(
                time = UPDATE_STATE_MILLIS // @-> Mas alto, mas lento
            ).cancellable().collect {

                // This is checked before the writes, so the final snapshot is still saved before
                // shutdown.
                val hasActive = it.any { x -> x.state == StatusFile.DOWNLOADING || x.state == StatusFile.QUEUED }

                it.forEach { file ->
                    val idFileMessage = file.fileId.toLongOrNull()

                    // Entries whose fileId is not numeric, such as "abc", are skipped entirely.
                    if (idFileMessage != null) {

                        if (!filesIdsDownloaded.contains(idFileMessage)) {
                            fileMessageLocalRepository.updateStatusDownloadOrUpload(
                                id = idFileMessage,
                                uriFileLocal = file.uriLocalFile,
                                totalBytes = file.totalBytes,
                                currentBytes = file.transferredBytes,
                                indeterminate = file.totalBytes <= 0,
                                percentage = file.progressPercent.toInt(),
                                status = file.state.name
                            )
                        }

                        // Los archivos descargados ya no se vuelven a actualizar
                        if(file.state == StatusFile.DOWNLOADED){
                            filesIdsDownloaded.add(idFileMessage)
                        }
                    }
                }

                // Finalizo las peticiones en cola
                // Se apaga el Job
                if (!hasActive) {
                    // The collector cancels its own job, and clearing the reference lets the next
                    // downloadFile launch a new one.
                    collectorJob?.cancel()
                    collectorJob = null
                    Log.d("files_queued", "ya no hay archivos en cola deteniendo job")
                }

            }
        }
    }
}
