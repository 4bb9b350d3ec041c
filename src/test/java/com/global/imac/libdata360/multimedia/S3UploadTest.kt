package com.global.imac.libdata360.multimedia

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager.UploadEvent
import com.amplifyframework.storage.StorageException
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Uploads through S3Manager, kept by the Amplify storage stand-in (stubs/amplify) under amplify.storage.dir. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class S3UploadTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = Files.createTempDirectory("bucket").toFile()
    private val prefix = "https://upload-bucket.example/"

    @Before
    fun setUp() {
        System.setProperty("amplify.storage.dir", store.path)
    }

    @After
    fun tearDown() {
        System.clearProperty("amplify.storage.dir")
        stopKoin()
    }

    @Test
    fun aFileIsUploadedWithItsProgressAndItsUrlNamesWhereItIsKept(): Unit = runBlocking {
        val bytes = ByteArray(200_000) { it.toByte() }
        val photo = File(app.cacheDir, "foto perfil.jpg").apply { writeBytes(bytes) }

        val events = S3Manager(app).upload(Uri.fromFile(photo), "/public/perfil/").toList()

        val url = events.filterIsInstance<UploadEvent.Success>().single().key
        assertTrue(url, url.startsWith(prefix + "public/perfil/") && url.endsWith("-foto perfil.jpg"))
        assertArrayEquals(bytes, File(store, url.removePrefix(prefix)).readBytes())
        events.filterIsInstance<UploadEvent.Progress>().forEach { assertTrue("${it.percentage}", it.percentage in 0..100) }
        // The caller's own file stays on the device.
        assertTrue(photo.exists())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLargeImageIsUploadedCompressedAndTheOriginalStays(): Unit = runBlocking {
        LibData360Manager.init(app)
        val photo = File(app.cacheDir, "evidencia.png")
        val bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val events = LibData360Provider.provideS3Manager()
            .uploadCompressImage(Uri.fromFile(photo), minSizeForCompressed = 1024, folderUrl = "public/mobil/android/poc").toList()

        val url = events.filterIsInstance<UploadEvent.Success>().single().key
        assertTrue(url, url.startsWith(prefix + "public/mobil/android/poc/") && url.endsWith(".jpg"))
        val kept = File(store, url.removePrefix(prefix))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(kept.path, it) }
        assertEquals(listOf(1280, 960, "image/jpeg"), listOf(bounds.outWidth, bounds.outHeight, bounds.outMimeType))
        assertTrue(photo.exists())
    }

    @Test
    fun aMissingFileFailsAndAFailedUploadKeepsItsFile(): Unit = runBlocking {
        val missing = S3Manager(app).uploadCompressImage(Uri.fromFile(File(app.cacheDir, "no-existe.jpg"))).toList()
        assertTrue(((missing.single() as UploadEvent.Error).cause as StorageException).message!!.startsWith("No file to upload"))

        // A key with a leading slash is refused by the storage; the file stays for a retry.
        val photo = File(app.cacheDir, "recibo.jpg").apply { writeBytes(ByteArray(1_000) { 7 }) }
        val refused = S3Manager(app).upload(Uri.fromFile(photo), "//privado").toList()
        assertTrue(refused.last() is UploadEvent.Error)
        assertTrue(photo.exists())
    }
}
