/*
 * Runs file downloads through a bounded queue, with at most two transfers at a time, and publishes
 * a sorted status list for each file. The public calls only post commands to a channel. One
 * coroutine on the IO dispatcher handles those commands in order, so the queue deque is changed
 * only from that loop, and after each command it calls pump to start queued requests while permits
 * remain. Each started transfer writes DownloadsManager.download events into the shared states
 * map. When it ends, it frees its permit and posts a Pump command so the loop starts the next
 * request.
 */
package com.global.imac.libdata360.domain.managers.common

import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.models.manager.common.TransferRequestModel
import com.global.imac.libdata360.domain.models.manager.common.TransferUiState
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class DownloadQueuedManager(
    private val downloadsManager: DownloadsManager
) {
    private var MAX_QUEUED = 5
    /**
     * These limits are in megabytes and entry counts; config replaces them, and they are read when
     * each Enqueue is handled.
     */
    private  var MB_MAX_FILE: Long = 0    // if zero all files

    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Unbounded, so trySend in the public methods does not fail for lack of space while the
     * channel is open.
     */
    private val commands = Channel<Command>(Channel.UNLIMITED)

    // Estado interno
    private val maxParallel = 2
    private val queued = ArrayDeque<TransferRequestModel>()
    /**
     * Running transfer jobs keyed by fileId, used to cancel them and to reject duplicates.
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()
    /**
     * One permit per running transfer; pump takes them without suspending, and each transfer's
     * finally block returns its own.
     */
    private val semaphore = Semaphore(maxParallel)

    // UI State
    private val states = ConcurrentHashMap<String, TransferUiState>()
    private val _uiState = MutableStateFlow<List<TransferUiState>>(emptyList())
    val uiState: StateFlow<List<TransferUiState>> = _uiState

    /**
     * Emits the latest list at most once per period in milliseconds and drops states in between;
     * with the default 5000 a collector sees one snapshot every five seconds.
     */
    fun queuedEvery(time : Long = 5000) : Flow<List<TransferUiState>>{

        return _uiState.sample(time)
    }


    /**
     * A zero mbMaxFile turns the size check off.
     */
    fun config(mbMaxFile: Long = 0, maxQueued : Int = 5){
        MAX_QUEUED = maxQueued
        MB_MAX_FILE = mbMaxFile
    }

    // API pública
    fun enqueue(request: TransferRequestModel) { commands.trySend(Command.Enqueue(request)) }
    fun remove(fileId: String) { commands.trySend(Command.Remove(fileId)) }
    fun cancel(fileId: String) { commands.trySend(Command.Cancel(fileId)) }
    fun cancelAll() { commands.trySend(Command.CancelAll) }

    private sealed class Command {
        data class Enqueue(val request: TransferRequestModel) : Command()
        data class Remove(val fileId: String) : Command()
        data class Cancel(val fileId: String) : Command()
        object CancelAll : Command()
        object Pump : Command()
    }

    init {
        scope.launch {
            // Commands are handled one at a time in the order sent, which keeps queued and the
            // membership checks consistent.
            for (cmd in commands) {
                when (cmd) {
                    is Command.Enqueue -> enqueueInternal(cmd.request)
                    is Command.Remove -> removeInternal(cmd.fileId)
                    is Command.Cancel -> cancelInternal(cmd.fileId)
                    Command.CancelAll -> cancelAllInternal()
                    // Does nothing itself; it exists only so a finished transfer reaches the pump
                    // call below.
                    Command.Pump -> {}
                }
                // Runs after every command, so an enqueue can start at once and a freed permit is
                // reused.
                pump()
            }
        }
    }

    /**
     * Drops the request silently when any check fails; nothing reports the rejection.
     */
    private fun enqueueInternal(req: TransferRequestModel) {

        //Check file max size
        val max = MB_MAX_FILE * 1024 * 1024
        val size = req.sizeBytes
        // With a limit of 10 MB, max is 10,485,760 bytes, so a request of 11,000,000 bytes is
        // dropped; a request without a size always passes.
        if (MB_MAX_FILE > 0 && size != null && size > max) return


        //Check if Queued maximice per Queued
        if (queued.size >= MAX_QUEUED) return

        //Check if File already on downloading
        if (activeJobs.containsKey(req.fileId)) return

        //Check if File already on Queued
        if (queued.any { it.fileId == req.fileId }) return

        //Check if File already on download ready
        val state = states[req.fileId]
        // Only a finished download blocks re-enqueueing; CANCELED or FAILED entries can be queued
        // again.
        if (state?.state == StatusFile.DOWNLOADED) return

        //if not, if enqueue normaly
        queued.addLast(req)
        states[req.fileId] = TransferUiState(req.fileId,req.fileName, StatusFile.QUEUED)
        emitUi()
    }

    /**
     * Unlike cancel, this deletes the entry from the list; with the state gone, the cancelled
     * job's handler finds nothing to mark.
     */
    private fun removeInternal(fileId: String) {
        queued.removeAll { it.fileId == fileId }
        activeJobs.remove(fileId)?.cancel()
        states.remove(fileId)
        emitUi()
    }

    private fun cancelInternal(fileId: String) {
        queued.removeAll { it.fileId == fileId }
        activeJobs.remove(fileId)?.cancel()
        // A fileId never seen before still gets a CANCELED entry with an empty name.
        states[fileId] = states[fileId]?.copy(state = StatusFile.CANCELED) ?: TransferUiState(fileId, "",StatusFile.CANCELED)
        emitUi()
    }

    private fun cancelAllInternal() {
        queued.clear()
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
        // Completed downloads keep DOWNLOADED; every other entry, FAILED ones included, becomes
        // CANCELED.
        states.values.forEach { if (it.state != StatusFile.DOWNLOADED) states[it.fileId] = it.copy(state = StatusFile.CANCELED) }
        emitUi()
    }

    private fun pump() {
        // Stops when the queue is empty or both permits are taken; the rest wait for a later Pump.
        while (queued.isNotEmpty() && semaphore.tryAcquire()) {
            val req = queued.removeFirst()
            // Each transfer is a child of the supervisor job, so its failure does not cancel the
            // command loop or other transfers.
            val j = scope.launch {
                try {
                    update(req.fileId) {
                        it.copy(
                            state = StatusFile.DOWNLOADING,
                            progressPercent = 0
                        )
                    }   // now in download
                    downloadsManager
                        .download(req.remoteUrl, req.fileDirectory, req.subpath)
                        .collect { s ->
                            when (s) {
                                is DownloadsManager.DownloadStatus.Started -> update(req.fileId) {
                                    it.copy(
                                        state = StatusFile.DOWNLOADING,
                                        progressPercent = 0,
                                        transferredBytes = 0,
                                        totalBytes = req.sizeBytes ?: 0,
                                        speedBytesPerSec = 0,
                                        errorMessage = null
                                    )
                                }
                                is DownloadsManager.DownloadStatus.Progress -> update(req.fileId) {
                                    it.copy(
                                        state = StatusFile.DOWNLOADING,
                                        progressPercent = s.percent,
                                        transferredBytes = s.bytesDownloaded,
                                        totalBytes = s.totalBytes,
                                        speedBytesPerSec = s.speedBytesPerSec,
                                        errorMessage = null
                                    )
                                }
                                is DownloadsManager.DownloadStatus.Success -> update(req.fileId) {
                                    it.copy(
                                        state = StatusFile.DOWNLOADED,
                                        uriLocalFile = s.uri.toString(),
                                        progressPercent = 100,
                                        transferredBytes = s.totalBytes,
                                        totalBytes = s.totalBytes,
                                        speedBytesPerSec = 0,
                                        errorMessage = null
                                    )
                                }
                                is DownloadsManager.DownloadStatus.Error   -> update(req.fileId) {
                                    // The last progress values stay; only the speed is cleared.
                                    it.copy(
                                        state = StatusFile.FAILED,
                                        speedBytesPerSec = 0,
                                        errorMessage = s.throwable.message ?: ""
                                    )
                                }
                            }
                        }
                } catch (e: CancellationException) {
                    // Uses computeIfPresent rather than update so an entry deleted by remove is
                    // not recreated as an IDLE row.
                    states.computeIfPresent(req.fileId) { _, cur -> cur.copy(state = StatusFile.CANCELED) }
                } catch (t: Throwable) {
                    // Any other failure from the download flow becomes FAILED with the exception
                    // message.
                    update(req.fileId) { it.copy(state = StatusFile.FAILED, errorMessage = t.message) }
                } finally {
                    activeJobs.remove(req.fileId)
                    semaphore.release()
                    emitUi()
                    // Posts a command rather than calling pump, so the queue is still touched only
                    // by the command loop.
                    commands.trySend(Command.Pump)
                }
            }
            // Registered after launch so that cancel and the duplicate checks can find the job.
            activeJobs[req.fileId] = j
        }
    }

    private fun update(fileId: String, block: (TransferUiState) -> TransferUiState) {
        // A missing entry starts as IDLE with an empty name before the block is applied.
        states.compute(fileId) { _, cur -> block(cur ?: TransferUiState(fileId, "", StatusFile.IDLE)) }
        emitUi()
    }

    /**
     * Synchronized so that list rebuilds from the command loop and from several transfers do not
     * interleave.
     */
    @Synchronized
    private fun emitUi() {
        // Sorts DOWNLOADING first, then QUEUED, then all others, each group by fileName; a queued
        // file named "a" still comes after a downloading "z".
        _uiState.value = states.values.sortedWith(
            compareBy<TransferUiState> { st ->
                when (st.state) {
                    StatusFile.DOWNLOADING -> 0
                    StatusFile.QUEUED      -> 1
                    else                   -> 2
                }
            }.thenBy { it.fileName }
        )
    }
}
