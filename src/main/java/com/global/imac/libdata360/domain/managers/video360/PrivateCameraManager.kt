package com.global.imac.libdata360.domain.managers.video360

import androidx.paging.PagingData
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.utils.RangeDateType
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The private ("house") cameras of the video user: validate a serial number, register, rename and delete a
 * camera, list the linked ones, and read a camera with its saved videos of a day, month or year.
 */
interface PrivateCameraManager {
    suspend fun validateCameraBySerialNumber(serialNumber: String): Result<PrivateCameraModel>
    suspend fun registerCamera(cameraId: Long, cameraName: String, address: String, latitude: Double, longitude: Double): Result<Unit>
    suspend fun changeCameraName(cameraId: Long, newCameraName: String): Result<Unit>
    suspend fun deleteCamera(cameraId: Long): Result<Unit>
    suspend fun syncLinkedHouseCameras()
    fun pagingCameras(): Flow<PagingData<PrivateCameraDetailModel>>
    suspend fun getAllCameras(): List<PrivateCameraDetailModel>
    fun getAllCameras(cameras: (List<PrivateCameraDetailModel>) -> Unit)
    fun observerCameraById(cameraId: Long, synchronizedWithServer: Boolean = true): Flow<PrivateCameraDetailModel>
    fun observerCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date,
        rangeType: RangeDateType,
        synchronizedWithServer: Boolean = true,
    ): Flow<PrivateCameraDetailModel>
    suspend fun getCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date?,
        rangeType: RangeDateType?,
        synchronizedWithServer: Boolean = true,
    ): PrivateCameraDetailModel?
}
