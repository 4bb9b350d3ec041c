/*
 * Copies the cameras that the remote service lists as linked to the locally stored video profile
 * into the local camera store, and reports the outcome as one of three Result cases. The steps run
 * in a fixed order: read the profile, fetch remotely with its user id, map each camera to an
 * entity, then insert them all.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetLinkedPrivateCamerasRequest

class SyncLinkedHouseCamerasUseCase(
	private val videoClaro360Repository: VideoClaro360Repository,
	private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
	private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {
	sealed class Result {
		class Success() : Result()
		class WithoutCameras() : Result()
		data class Error(val message: String) : Result()
	}

	suspend operator fun invoke(): Result {
		// A failure while reading the profile is handled the same as a missing profile, so both
		// end in Error.
		val videoProfile = runCatching { videoUserProfileLocalRepository.getVideoProfile() }.getOrNull()
		if (videoProfile == null) {
			return Result.Error("No exist info of video profile")
		}

		val request = GetLinkedPrivateCamerasRequest(videoProfile.userId.toInt())
		// This call is not wrapped, so a failing remote call is thrown to the caller and not
		// returned as Error.
		val response = videoClaro360Repository.getLinkedPrivateCameras(request)
		val camerasLinkedResponse = response.cameras

		// A null list and an empty list both end here, before anything is written locally.
		if (camerasLinkedResponse.isNullOrEmpty()) {
			return Result.WithoutCameras()
		}

		val cameraEntities = camerasLinkedResponse.map {
			it.toPrivateCameraEntity()
		}

		// All entities go in through one vararg call, and this code deletes no stored cameras
		// beforehand.
		privateCameraLocalRepository.insert(*cameraEntities.toTypedArray())
		return Result.Success()
	}
}
