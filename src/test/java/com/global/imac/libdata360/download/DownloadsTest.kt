package com.global.imac.libdata360.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.global.imac.libdata360.core.workers.DownloadVersionWorker
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.common.DownloadsManager.DownloadStatus
import com.global.imac.libdata360.domain.models.common.FileDirectory
import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.models.manager.common.TransferRequestModel
import com.global.imac.monitoreo.ui.app.Application360
import com.global.imac.standin.StandInBackend
import java.io.File
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/**
 * The library's downloads and its version worker as the app has them: Application360 starts the library and
 * configures WorkManager. Files come from the upload bucket of the backend stand-in (what the Amplify storage
 * stand-in keeps, under a folder of this test).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    @get:Rule val backend = StandInBackend()

    private val app: Application360 = ApplicationProvider.getApplicationContext()
    private val bucket = Files.createTempDirectory("bucket").toFile()
    private val bytes = ByteArray(300_000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        System.setProperty("amplify.storage.dir", bucket.path)
        runBlocking { Datastore360.clearAllData() }
    }

    @After
    fun tearDown() {
        System.clearProperty("amplify.storage.dir")
        getKoin().get<Database360>().close()
        stopKoin()
    }

    @Test
    fun aFileDownloadsWithItsProgressIntoTheFolderAskedForAndAMissingOneFails() = runBlocking {
        val url = inBucket("public/mobil/android/plano.pdf")
        val downloads = LibData360Provider.provideDownloadManager()

        val events = downloads.download(url, FileDirectory.InternalFiles(app, "planos")).toList()

        assertEquals(DownloadStatus.Started, events.first())
        val done = events.last() as DownloadStatus.Success
        assertEquals(File(app.filesDir, "planos/plano.pdf"), File(done.uri.path!!))
        assertArrayEquals(bytes, File(done.uri.path!!).readBytes())
        assertEquals(bytes.size.toLong(), done.totalBytes)
        val percents = events.filterIsInstance<DownloadStatus.Progress>().map { it.percent }
        assertEquals(percents.sorted().distinct(), percents)
        assertEquals(100, percents.last())

        val missing = downloads.download("https://upload-bucket.example/public/no-existe.pdf").toList().last()
        assertTrue((missing as DownloadStatus.Error).throwable.message!!.startsWith("HTTP 404"))
    }

    @Test
    fun queuedDownloadsReportTheirStateUntilTheFileIsStoredOrFails() = runBlocking {
        val url = inBucket("public/chat/acta.pdf")
        val queue = LibData360Provider.provideDownloadQueuedManager()

        queue.enqueue(TransferRequestModel("f-1", "acta.pdf", url, bytes.size.toLong(), "actas", null))
        queue.enqueue(TransferRequestModel("f-2", "falta.pdf", "https://upload-bucket.example/public/chat/falta.pdf", null, "actas", null))
        val states = withTimeout(20_000) {
            queue.uiState.first { list -> list.size == 2 && list.none { it.state == StatusFile.QUEUED || it.state == StatusFile.DOWNLOADING } }
        }

        val acta = states.single { it.fileId == "f-1" }
        assertEquals(StatusFile.DOWNLOADED, acta.state)
        assertEquals(100, acta.progressPercent)
        val stored = File(Uri.parse(acta.uriLocalFile).path!!)
        // DownloadsManager's folder: the first external media folder, else (as here) the external files one.
        assertEquals(File(app.externalMediaDirs.firstOrNull() ?: app.getExternalFilesDir(null), "media/actas/acta.pdf"), stored)
        assertArrayEquals(bytes, stored.readBytes())
        assertEquals(StatusFile.FAILED, states.single { it.fileId == "f-2" }.state)

        // Cancelling the queue cancels the failed file but leaves the stored one stored.
        queue.cancelAll()
        val cancelled = withTimeout(5_000) { queue.uiState.first { list -> list.any { it.state == StatusFile.CANCELED } } }
        assertEquals(StatusFile.DOWNLOADED, cancelled.single { it.fileId == "f-1" }.state)
    }

    @Test
    fun androidsDownloadManagerIsAskedForTheFileAndReportsItOnceTheSystemHasIt() {
        val url = inBucket("public/manuales/guia.pdf")
        val downloads = LibData360Provider.provideDownloadManagerAndroid()

        val id = downloads.downloadFile("Guía", "Manual del guardia", url, "guia.pdf")

        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        assertEquals(url, request.uri.toString())
        assertEquals("application/pdf", request.mimeType)
        assertEquals("Guía", request.title)
        val target = File(request.destination.path!!)
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "guia.pdf"), target)
        assertNull(downloads.getDownloadedFileUri(app, id))

        // The system's download service does its work (Robolectric has none): it fetches the file and marks it done.
        target.writeBytes(URL(url).readBytes())
        request.bytesSoFar = target.length()
        request.totalSize = target.length()
        request.status = DownloadManager.STATUS_SUCCESSFUL

        assertEquals(DownloadManager.STATUS_SUCCESSFUL, downloads.getDownloadStatus(app, id))
        assertNotNull(downloads.getDownloadedFileUri(app, id))
        assertArrayEquals(bytes, target.readBytes())
    }

    @Test
    fun theVersionWorkerDoesNothingForTheCurrentBuildAndDownloadsANewerOne() {
        val apk = ByteArray(120_000) { (it % 7).toByte() }
        backend.server.files.publish("monitoreo", 13, apk, "Correcciones")

        assertEquals(WorkInfo.State.SUCCEEDED, runVersionWorker("monitoreo", 13))
        assertEquals("" to "", storedVersion())

        assertEquals(WorkInfo.State.SUCCEEDED, runVersionWorker("monitoreo", 12))
        val (file, version) = storedVersion()
        assertEquals("13", version)
        val stored = File(Uri.parse(file).path!!)
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "monitoreo-13.apk"), stored)
        assertArrayEquals(apk, stored.readBytes())
    }

    /** Puts the test's bytes in the bucket as an upload would have and gives their URL. */
    private fun inBucket(key: String): String {
        File(bucket, key).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        return "https://upload-bucket.example/$key"
    }

    /** Runs DownloadVersionWorker through the WorkManager that Application360 configures, until it finishes. */
    private fun runVersionWorker(name: String, version: Int): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<DownloadVersionWorker>().setInputData(workDataOf("name" to name, "version" to version)).build()
        // This is the app's main process, as on a device; Robolectric names none, and WorkManager's scheduler would
        // take it for a secondary one and leave the work to a job scheduler that never runs here.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the version worker did not finish: " + workManager.getWorkInfoById(request.id).get())
    }

    private fun storedVersion() = runBlocking { Datastore360.get("apk_new_version", "") to Datastore360.get("version_number", "") }
}
