package com.global.imac.libdata360.video

import android.app.Application
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase.LoginResult
import com.global.imac.libdata360.utils.RangeDateType
import com.global.imac.standin.StandInBackend
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The video user's login, run by the 360 login, and its private cameras through the PrivateCamera360Manager that
 * LibData360Provider hands out after the library's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the library alone, without the app's Hilt start
class PrivateCamerasTest {
    @get:Rule val backend = StandInBackend()

    @Before
    fun setUp() = LibData360Manager.init(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    /** Signs up as the app does and logs in; the login also logs the video user in. */
    private suspend fun login() {
        val body = """{"nombre":"Ana","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"ana@correo.mx","contrasenia":"s3creta"}"""
        val request = Request.Builder().url("https://company.backend.example/api/public/control/API/cuenta360/registro")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
        assertTrue(LibData360Provider.provideLoginUserUseCase()("ana@correo.mx", "s3creta") is LoginResult.Success)
    }

    /** The cameras as a list shown page by page shows them. */
    private suspend fun paged(): List<PrivateCameraDetailModel> = withTimeout(10_000) {
        val presenter = object : PagingDataPresenter<PrivateCameraDetailModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<PrivateCameraDetailModel>) {}
        }
        val job = launch { presenter.collectFrom(LibData360Provider.providePrivateCamera360Manager().pagingCameras().first()) }
        presenter.onPagesUpdatedFlow.first()
        job.cancel()
        presenter.snapshot().items
    }

    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2025-03-14")!!

    @Test
    fun videoLoginAndThePrivateCamerasOfTheVideoUser() = runBlocking {
        val manager = LibData360Provider.providePrivateCamera360Manager()
        val profiles = getKoin().get<VideoUserProfileLocalRepository>()
        login()
        val profile = profiles.getVideoProfile()!!

        val validated = manager.validateCameraBySerialNumber("HC-0001-A") as Result.Success<PrivateCameraModel>
        assertEquals(101L, validated.data.cameraId)
        assertTrue(manager.validateCameraBySerialNumber("XX-9999") is Result.Error)

        assertEquals(Result.Success(Unit), manager.registerCamera(101, "Entrada", "Calle 1", 19.43, -99.13))
        assertEquals(Result.Success(Unit), manager.registerCamera(102, "Patio", "Calle 1", 19.43, -99.13))
        assertEquals(listOf("Entrada", "Patio"), paged().map { it.cameraName }.sorted())

        // After a clear, the next login stores the video profile again and the cameras linked on the server.
        LibData360Provider.provideClearDataStoreAndDatabaseUseCase()()
        assertEquals(0, manager.getAllCameras().size)
        login()
        assertEquals(profile.userId, profiles.getVideoProfile()!!.userId)
        assertEquals(listOf(101L, 102L), manager.getAllCameras().map { it.cameraId }.sorted())

        assertEquals(Result.Success(Unit), manager.changeCameraName(101, "Cochera"))
        assertEquals(listOf("Cochera", "Patio"), paged().map { it.cameraName }.sorted())

        // Saved videos of March 14, of March, and of 2025 as the month's sync left them.
        assertEquals(2, manager.getCameraByIdAndRangeDate(101, day, RangeDateType.DAY, true)!!.videoSavedList.size)
        assertEquals(3, manager.getCameraByIdAndRangeDate(101, day, RangeDateType.MONTH, true)!!.videoSavedList.size)
        val year = manager.getCameraByIdAndRangeDate(101, day, RangeDateType.YEAR, false)!!
        assertEquals(3, year.videoSavedList.size)
        assertEquals("https://video.backend.example/saved/101/2025-03-14-0800.mp4", year.videoSavedList.minBy { it.createAt }.videoUrl)
        // Watched month by month, each month's videos are synced from the server in turn.
        val april = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2025-04-02")!!
        withTimeout(10_000) {
            manager.observerCameraByIdAndRangeDate(101, day, RangeDateType.MONTH, true).first { it.videoSavedList.size == 3 }
            manager.observerCameraByIdAndRangeDate(101, april, RangeDateType.MONTH, true).first { it.videoSavedList.size == 1 }
        }
        // With no date, every video that the camera saved.
        assertEquals(4, manager.getCameraByIdAndRangeDate(101, null, null, true)!!.videoSavedList.size)

        assertEquals(Result.Success(Unit), manager.deleteCamera(102))
        assertEquals(listOf(101L), manager.getAllCameras().map { it.cameraId })
        LibData360Provider.provideClearDataStoreAndDatabaseUseCase()()
        login()
        manager.syncLinkedHouseCameras()
        assertEquals(listOf("Cochera"), manager.getAllCameras().map { it.cameraName })
    }
}
