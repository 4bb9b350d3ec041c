package com.global.imac.libdata360.multimedia

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager.UploadEvent
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An upload through S3Manager, kept by the Amplify storage stand-in (stubs/amplify) under amplify.storage.dir. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class S3UploadTest {

    @Test
    fun aFileIsUploadedWithItsProgressAndItsUrlNamesWhereItIsKept(): Unit = runBlocking {
        val store = Files.createTempDirectory("bucket").toFile()
        System.setProperty("amplify.storage.dir", store.path)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val bytes = ByteArray(200_000) { it.toByte() }
        val photo = File(app.cacheDir, "foto perfil.jpg").apply { writeBytes(bytes) }

        val events = S3Manager(app).upload(Uri.fromFile(photo), "/public/perfil/").toList()

        val url = events.filterIsInstance<UploadEvent.Success>().single().key
        val prefix = "https://upload-bucket.example/public/perfil/"
        assertTrue(url, url.startsWith(prefix) && url.endsWith("-foto perfil.jpg"))
        assertArrayEquals(bytes, File(store, "public/perfil/" + url.removePrefix(prefix)).readBytes())
        events.filterIsInstance<UploadEvent.Progress>().forEach { assertTrue("${it.percentage}", it.percentage in 0..100) }
        System.clearProperty("amplify.storage.dir")
    }
}
