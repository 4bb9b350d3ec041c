/*
 * Renames a private camera by sending the new name, with the stored video profile's user id, to
 * the remote repository, then saving it locally once that call succeeds.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.EditPrivateCameraRequest
import com.global.imac.libdata360.domain.models.common.Result

class EditPrivateCameraUseCase constructor(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository
) {

    suspend fun changeName(
        cameraId: Long,
        newCameraName: String
    ): Result<Unit>{

        // A failed profile lookup is treated like a missing profile, so both return the same
        // error.
        val videoUserProfile = runCatching { videoUserProfileLocalRepository.getVideoProfile() }.getOrNull() ?: return Result.Error("No exist info of video profile")

        val request = EditPrivateCameraRequest(
            cameraId,
            videoUserProfile.userId,
            newCameraName
        )

        runCatching {
            videoClaro360Repository.editPrivateCamera(request)
        }.exceptionOrNull()?.let {
            // A missing exception message becomes the text "null", and the local name stays
            // unchanged.
            return Result.Error(it.message.toString())
        }

        // Exceptions here are not caught and reach the caller.
        privateCameraLocalRepository.editCameraNameByIdCamera(cameraId,newCameraName)

        return Result.Success(Unit)

    }

}
