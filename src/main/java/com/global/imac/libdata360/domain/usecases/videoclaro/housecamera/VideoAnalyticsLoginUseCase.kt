/*
 * Logs the current user into the video analytics service and caches the answer locally. It takes
 * the password from encrypted preferences and the email from Datastore360, sends both to
 * VideoClaro360Repository.login, then stores the returned user profile and any returned cameras.
 * Every outcome is reported as a Result instead of a thrown exception.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import android.app.Application
import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.user.toVideoUserProfileEntity
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.VideoClaro360LoginRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.usecases.user.getEncryptedPreferences
import kotlinx.coroutines.flow.first

class VideoAnalyticsLoginUseCase(
    private val application: Application,
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            val dataEncrypt: EncryptedPreferencesModel = application.getEncryptedPreferences().data.first()
            val userData = Datastore360.getDataUser()

            val email = userData.email
            // With no saved password the call returns an Error before any network request.
            val password = dataEncrypt.password
                ?: return Result.Error("Don't exist saved password")

            val videoClaro360LoginRequest = VideoClaro360LoginRequest(
                email,
                password
            )

            val data = videoClaro360Repository.login(videoClaro360LoginRequest)

            // The profile is stored before cameras are looked at, so a null user returns an Error
            // and leaves the camera cache untouched.
            data.user?.let {
                val videoUserProfile = it.toVideoUserProfileEntity()
                videoUserProfileLocalRepository.insert(videoUserProfile)
            } ?: return Result.Error("Server responded null on user")

            // A null camera list is not treated as a failure: it is only logged, and the call
            // still returns Success.
            data.cameras?.let {
                val cameras = it.map {
                    it.toPrivateCameraEntity()
                }

                // The spread hands every mapped camera to a single insert call.
                privateCameraLocalRepository.insert(*cameras.toTypedArray())
            } ?: Log.d("VIDEO_PROFILE", "No hay camaras registradas \n $data\n ${data.cameras}")


            Result.Success(Unit)
        } catch (e: Exception) {
            // Any exception from the preference read, login or inserts becomes an Error, and a
            // null message turns into the text "null".
            Result.Error(e.message.toString())
        }

    }
}
