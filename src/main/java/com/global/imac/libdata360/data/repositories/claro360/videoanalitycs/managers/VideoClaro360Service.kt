package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.DownPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.EditPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetLinkedPrivateCamerasRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraByMonthRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.RegisterPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.ValidatePrivateCameraSerialNumberRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.VideoClaro360LoginRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.GetLinkedPrivateCamerasResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.GetVideoSavedAndDetailsPrivateCameraResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.RegisterPrivateCameraResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.ValidatePrivateCameraSerialNumberResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.VideoClaro360LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Video analytics (VIDEO_CLARO360): the video user's login and the private cameras linked to it.
 */
interface VideoClaro360Service {

    @POST("api/usuario/login")
    suspend fun postLogin(
        @Body videoClaro360LoginRequest: VideoClaro360LoginRequest
    ): Response<VideoClaro360LoginResponse>

    @POST("api/camaras/validar")
    suspend fun postValidatePrivateCameraSerialNumber(
        @Body validatePrivateCameraSerialNumberRequest: ValidatePrivateCameraSerialNumberRequest
    ): Response<ValidatePrivateCameraSerialNumberResponse>

    @POST("api/camaras/registro")
    suspend fun postRegisterPrivateCamera(
        @Body registerPrivateCameraRequest: RegisterPrivateCameraRequest
    ): Response<RegisterPrivateCameraResponse>

    @POST("api/camaras/vinculadas")
    suspend fun postGetLinkedPrivateCameras(
        @Body getLinkedPrivateCamerasRequest: GetLinkedPrivateCamerasRequest
    ): Response<GetLinkedPrivateCamerasResponse>

    @POST("api/camaras/detalle")
    suspend fun postGetVideoSavedAndDetailsPrivateCamera(
        @Body getVideoSavedAndDetailsPrivateCameraRequest: GetVideoSavedAndDetailsPrivateCameraRequest
    ): Response<GetVideoSavedAndDetailsPrivateCameraResponse>

    @POST("api/camaras/detalle/mes")
    suspend fun postGetVideoSavedAndDetailsPrivateCameraByMonth(
        @Body getVideoSavedAndDetailsPrivateCameraByMonthRequest: GetVideoSavedAndDetailsPrivateCameraByMonthRequest
    ): Response<GetVideoSavedAndDetailsPrivateCameraResponse>

    @POST("api/camaras/editar")
    suspend fun postEditPrivateCamera(
        @Body editPrivateCameraRequest: EditPrivateCameraRequest
    ): Response<Generic360Response>

    @POST("api/camaras/baja")
    suspend fun postDownPrivateCamera(
        @Body downPrivateCameraRequest: DownPrivateCameraRequest
    ): Response<Generic360Response>
}
