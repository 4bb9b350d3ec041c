/*
 * Removes a private camera by sending the stored video profile's user id in a down request to the
 * remote repository, then deleting the camera locally only if that call succeeded. Failures return
 * Result.Error, though the local delete can still throw.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.DownPrivateCameraRequest
import com.global.imac.libdata360.domain.models.common.Result

class DeletePrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {
    suspend operator fun invoke(cameraId: Long): Result<Unit> {
        // A missing or unreadable video profile stops the use case before any network call.
        val videoUserProfile = kotlin.runCatching { videoUserProfileLocalRepository.getVideoProfile() }
            .getOrNull() ?: return Result.Error("No exist info of video profile")

        val downPrivateCameraRequest = DownPrivateCameraRequest(
            cameraId,
            videoUserProfile.userId
        )

        kotlin.runCatching { videoClaro360Repository.downPrivateCamera(downPrivateCameraRequest) }
            .onFailure {
                // This return leaves invoke at once, so the local row survives a failed remote
                // down; a null message becomes the text "null".
                return Result.Error(it.message.toString())
            }

        // Delete private camera Ok also on local database
        privateCameraLocalRepository.deleteByCameraId(cameraId)
        return Result.Success(Unit)
    }
}
