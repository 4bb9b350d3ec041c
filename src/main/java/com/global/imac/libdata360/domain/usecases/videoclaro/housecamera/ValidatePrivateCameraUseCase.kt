/*
 * Checks a camera serial number against the remote service and turns the reply into a
 * PrivateCameraModel inside the shared Result type. A thrown call, a null reply and an empty
 * camera list each return Result.Error instead of throwing.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.ValidatePrivateCameraSerialNumberRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.domain.models.video.privatecamera.toPrivateCameraModel

class ValidatePrivateCameraUseCase(
	private val videoClaro360Repository: VideoClaro360Repository,
) {
	suspend operator fun invoke(serialNumber: String): Result<PrivateCameraModel> {
		val response = try {
			videoClaro360Repository.validatePrivateCameraSerialNumber(
				ValidatePrivateCameraSerialNumberRequest(serialNumber)
			)
		} catch (e: Throwable) {
			// Any Throwable is caught here, and a null message becomes the text "null" through
			// toString().
			return Result.Error(e.message.toString())
		}

		if (response == null) {
			return Result.Error("The service doesn't return the linked cameras")
		}

		val cameras = response.cameras
		if (cameras.isNullOrEmpty()) {
			return Result.Error("Camera info is empty")
		}

		// Only the first camera is used, and any further entries in the reply are ignored.
		val cameraResponse = cameras.first()

		return Result.Success(cameraResponse.toPrivateCameraModel())
	}

}
