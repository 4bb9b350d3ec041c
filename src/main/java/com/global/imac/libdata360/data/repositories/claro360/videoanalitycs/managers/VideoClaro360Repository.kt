/*
 * Exposes the video service's camera operations as suspend functions, and each one passes its
 * request object unchanged to the matching post call on the injected service. Every call is
 * wrapped in the safeApiCall inherited from CallApiImp, so each function returns whatever
 * safeApiCall yields for that service result. The class keeps no state besides the service
 * reference, and none of its methods calls another.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers

import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.DownPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.EditPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetLinkedPrivateCamerasRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraByMonthRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.RegisterPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.ValidatePrivateCameraSerialNumberRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.VideoClaro360LoginRequest
import com.global.imac.libdata360.domain.network.CallApiImp

class VideoClaro360Repository(private val videoClaro360Service: VideoClaro360Service) : CallApiImp() {

    /**
     * Nothing from the login result is stored in this class, so callers must keep any value from
     * it themselves.
     */
    suspend fun login(videoClaro360LoginRequest: VideoClaro360LoginRequest) = safeApiCall {
        videoClaro360Service.postLogin(videoClaro360LoginRequest)
    }

    /**
     * Validation and registration are separate calls that this class never chains, so any
     * check-then-register order is up to the caller.
     */
    suspend fun validatePrivateCameraSerialNumber(validatePrivateCameraSerialNumberRequest: ValidatePrivateCameraSerialNumberRequest) = safeApiCall {
        videoClaro360Service.postValidatePrivateCameraSerialNumber(validatePrivateCameraSerialNumberRequest)
    }

    suspend fun registerPrivateCamera(registerPrivateCameraRequest: RegisterPrivateCameraRequest) = safeApiCall {
        videoClaro360Service.postRegisterPrivateCamera(registerPrivateCameraRequest)
    }

    suspend fun getLinkedPrivateCameras(getLinkedPrivateCamerasRequest: GetLinkedPrivateCamerasRequest) = safeApiCall {
        videoClaro360Service.postGetLinkedPrivateCameras(getLinkedPrivateCamerasRequest)
    }

    suspend fun getVideoSavedAndDetailsPrivateCamera(getVideoSavedAndDetailsPrivateCameraRequest: GetVideoSavedAndDetailsPrivateCameraRequest) = safeApiCall {
        videoClaro360Service.postGetVideoSavedAndDetailsPrivateCamera(getVideoSavedAndDetailsPrivateCameraRequest)
    }

    /**
     * This works like the non-monthly variant, and only the request type and the service method
     * differ.
     */
    suspend fun getVideoSavedAndDetailsPrivateCameraByMonth(getVideoSavedAndDetailsPrivateCameraByMonthRequest: GetVideoSavedAndDetailsPrivateCameraByMonthRequest) = safeApiCall {
        videoClaro360Service.postGetVideoSavedAndDetailsPrivateCameraByMonth(getVideoSavedAndDetailsPrivateCameraByMonthRequest)
    }

    suspend fun editPrivateCamera(editPrivateCameraRequest: EditPrivateCameraRequest) = safeApiCall {
        videoClaro360Service.postEditPrivateCamera(editPrivateCameraRequest)
    }

    /**
     * As with every method here, the request is forwarded as is, and the returned value comes from
     * safeApiCall rather than straight from the service.
     */
    suspend fun downPrivateCamera(downPrivateCameraRequest: DownPrivateCameraRequest) = safeApiCall {
        videoClaro360Service.postDownPrivateCamera(downPrivateCameraRequest)
    }
}
