/*
 * Adapts PrivateCameraManager onto six private-camera use cases, passing each call through with
 * its arguments. Most methods are suspend functions that return the use case's Result or value
 * unchanged. pagingCameras and the observer methods hand back whatever the use case returns. The
 * callback overload of getAllCameras lets callers without coroutines use the suspend getAllCameras
 * by running it on its own IO scope. The manager holds no state of its own beyond the injected use
 * cases.
 */
package com.global.imac.libdata360.domain.managers.video360

import androidx.paging.PagingData
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.DeletePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.EditPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.GetPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.RegisterPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.SyncLinkedHouseCamerasUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.ValidatePrivateCameraUseCase
import com.global.imac.libdata360.utils.RangeDateType
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PrivateCamera360Manager(
    private val deletePrivateCameraUseCase: DeletePrivateCameraUseCase,
    private val editPrivateCameraUseCase: EditPrivateCameraUseCase,
    private val getPrivateCameraUseCase: GetPrivateCameraUseCase,
    private val registerPrivateCameraUseCase: RegisterPrivateCameraUseCase,
    private val syncLinkedHouseCamerasUseCase: SyncLinkedHouseCamerasUseCase,
    private val validatePrivateCameraUseCase: ValidatePrivateCameraUseCase,

    ) : PrivateCameraManager {

    override suspend fun deleteCamera(cameraId: Long): Result<Unit> =
        deletePrivateCameraUseCase.invoke(cameraId)

    override suspend fun changeCameraName(
        cameraId: Long,
        newCameraName: String,
    ): Result<Unit> = editPrivateCameraUseCase.changeName(cameraId, newCameraName)


    override fun pagingCameras(): Flow<PagingData<PrivateCameraDetailModel>> =
        getPrivateCameraUseCase.pagingCameras()

    override suspend fun getAllCameras(): List<PrivateCameraDetailModel> =
        getPrivateCameraUseCase.getAllCameras()

    /**
     * Callback form for callers without coroutines. Each call makes a fresh SupervisorJob and
     * scope, and the callback runs on a Dispatchers.IO thread rather than the caller's, so any UI
     * work inside it must switch threads. If loading throws an Exception, the callback is never
     * called and the error is only printed.
     */
    override fun getAllCameras(cameras: (List<PrivateCameraDetailModel>) -> Unit) {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.IO + job)
        scope.launch {
            try {
                // Calls the suspend overload above, so the list reaches the callback only after it
                // has fully loaded.
                cameras(getAllCameras())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cancelling the per-call job in finally ends the scope once its single launch
                // finishes, whether it succeeded or threw.
                job.cancel()
            }
        }
    }

    // Date and range type keep the use case defaults
    override fun observerCameraById(cameraId: Long, synchronizedWithServer: Boolean) =
        getPrivateCameraUseCase.observerCameraById(cameraId, synchronizeWithServer = synchronizedWithServer)

    /**
     * Unlike observerCameraByIdAndRangeDate, the date and range type may be null here. The date is
     * passed on unchanged; a null range type takes the use case's default, MONTH.
     */
    override suspend fun getCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date?,
        rangeType: RangeDateType?,
        synchronizedWithServer: Boolean,
    ) = getPrivateCameraUseCase.getCameraById(cameraId, filterDateVideosSaved, rangeType ?: RangeDateType.MONTH, synchronizedWithServer)

    /**
     * Here the date and range type are non-null and passed straight through, so the MONTH default
     * used by getCameraByIdAndRangeDate never applies.
     */
    override fun observerCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date,
        rangeType: RangeDateType,
        synchronizedWithServer: Boolean,
    ) = getPrivateCameraUseCase.observerCameraById(cameraId, filterDateVideosSaved, rangeType, synchronizedWithServer)


    override suspend fun registerCamera(
        cameraId: Long,
        cameraName: String,
        address: String,
        latitude: Double,
        longitude: Double,
    ) = registerPrivateCameraUseCase.invoke(cameraId, cameraName, address, latitude, longitude)

    /**
     * The sync use case's return value is not passed on. Callers get Unit and see a failure only
     * if the use case throws.
     */
    override suspend fun syncLinkedHouseCameras() {
        syncLinkedHouseCamerasUseCase.invoke()
    }

    override suspend fun validateCameraBySerialNumber(serialNumber: String) =
        validatePrivateCameraUseCase.invoke(serialNumber)

}
