package com.global.imac.libdata360.video

import android.app.Application
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoSavedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Service
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.domain.managers.video360.PrivateCamera360Manager
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.domain.usecases.user.getEncryptedPreferences
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.DeletePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.EditPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.GetPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.RegisterPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.SyncLinkedHouseCamerasUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.ValidatePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.VideoAnalyticsLoginUseCase
import com.global.imac.libdata360.utils.RangeDateType
import com.global.imac.standin.StandInBackend
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The video user's login and its private cameras through PrivateCamera360Manager and the use cases as useCaseModule
 * and managerModule build them, on Room through roomModule and localRepositoryModule, with the video service on the
 * video host (VIDEO_CLARO360) as networkModule builds it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // Application360 is not in the build yet
class PrivateCamerasTest {
    @get:Rule val backend = StandInBackend()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var repository: VideoClaro360Repository
    private lateinit var cameras: PrivateCameraLocalRepository
    private lateinit var profiles: VideoUserProfileLocalRepository
    private lateinit var login: VideoAnalyticsLoginUseCase
    private lateinit var manager: PrivateCamera360Manager

    @Before
    fun setUp() {
        startKoin { androidContext(app); modules(roomModule, localRepositoryModule) }
        val retrofit = Retrofit.Builder().baseUrl("https://video.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        repository = VideoClaro360Repository(retrofit.create(VideoClaro360Service::class.java))
        cameras = getKoin().get()
        profiles = getKoin().get()
        val saved = getKoin().get<VideoSavedLocalRepository>()
        login = VideoAnalyticsLoginUseCase(app, repository, profiles, cameras)
        manager = PrivateCamera360Manager(
            DeletePrivateCameraUseCase(repository, profiles, cameras),
            EditPrivateCameraUseCase(repository, profiles, cameras),
            GetPrivateCameraUseCase(repository, profiles, cameras, saved),
            RegisterPrivateCameraUseCase(repository, profiles, cameras),
            SyncLinkedHouseCamerasUseCase(repository, profiles, cameras),
            ValidatePrivateCameraUseCase(repository),
        )
    }

    @After
    fun tearDown() {
        getKoin().get<Database360>().close()
        stopKoin()
    }

    /** The account and what the 360 login keeps of it: the user in the DataStore, the password encrypted. */
    private suspend fun loggedIn360() {
        val body = """{"nombre":"Ana","apellido_paterno":"Ruiz","apellido_materno":"Paz","correo":"ana@correo.mx","contrasenia":"s3creta"}"""
        val request = Request.Builder().url("https://company.backend.example/api/public/control/API/cuenta360/registro")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val id360 = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("id360") }
        Datastore360.saveDataUser(UserDataStoreModel(id360 = id360, email = "ana@correo.mx", firstName = "Ana"))
        getEncryptedPreferences(app).updateData { EncryptedPreferencesModel(password = "s3creta", token = "t") }
    }

    /** The cameras as a list shown page by page shows them. */
    private suspend fun paged(): List<PrivateCameraDetailModel> = withTimeout(10_000) {
        val presenter = object : PagingDataPresenter<PrivateCameraDetailModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<PrivateCameraDetailModel>) {}
        }
        val job = launch { presenter.collectFrom(manager.pagingCameras().first()) }
        presenter.onPagesUpdatedFlow.first()
        job.cancel()
        presenter.snapshot().items
    }

    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2025-03-14")!!

    @Test
    fun videoLoginAndThePrivateCamerasOfTheVideoUser() = runBlocking {
        loggedIn360()
        assertEquals(Result.Success(Unit), login())
        val profile = profiles.getVideoProfile()!!

        val validated = manager.validateCameraBySerialNumber("HC-0001-A") as Result.Success<PrivateCameraModel>
        assertEquals(101L, validated.data.cameraId)
        assertTrue(manager.validateCameraBySerialNumber("XX-9999") is Result.Error)

        assertEquals(Result.Success(Unit), manager.registerCamera(101, "Entrada", "Calle 1", 19.43, -99.13))
        assertEquals(Result.Success(Unit), manager.registerCamera(102, "Patio", "Calle 1", 19.43, -99.13))
        assertEquals(listOf("Entrada", "Patio"), paged().map { it.cameraName }.sorted())

        // A new login on an empty database stores the video profile and the cameras linked on the server.
        withContext(Dispatchers.IO) { getKoin().get<Database360>().clearAllTables() }
        assertEquals(Result.Success(Unit), login())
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

        assertEquals(Result.Success(Unit), manager.deleteCamera(102))
        assertEquals(listOf(101L), manager.getAllCameras().map { it.cameraId })
        withContext(Dispatchers.IO) { getKoin().get<Database360>().clearAllTables() }
        profiles.insert(profile)
        manager.syncLinkedHouseCameras()
        assertEquals(listOf("Cochera"), manager.getAllCameras().map { it.cameraName })
    }
}
