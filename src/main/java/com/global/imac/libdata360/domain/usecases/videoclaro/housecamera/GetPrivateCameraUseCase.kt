/*
 * Serves private-camera details from local Room repositories and can first refresh them from the
 * remote video service. Each read joins a camera row with its saved videos. When a date is given,
 * the videos are limited to a day, month or year window built by rangeMillis. Synchronization
 * fetches the camera detail and saved videos for the date's calendar month, or with no date filter
 * when the date is null, then writes the camera row and replaces that camera's saved videos. The
 * observing path launches that sync in the background and relies on the local flows to re-emit,
 * while the suspending path waits for the sync before reading.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import androidx.paging.PagingData
import androidx.paging.map

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.entitites.video.toVideoSavedEntityList
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoSavedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraByMonthRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.GetVideoSavedAndDetailsPrivateCameraResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.VideoSavedResponse
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.toPrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.toVideoSavedModel
import com.global.imac.libdata360.utils.RangeDateType

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetPrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
    private val videoSavedLocalRepository: VideoSavedLocalRepository
) {
    /**
     * With a SupervisorJob, one failed background sync does not cancel the scope, so later syncs
     * on this instance can still launch.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Each page is mapped lazily, and a new PagingData is emitted whenever the repository's paging
     * flow emits.
     */
    fun pagingCameras(): Flow<PagingData<PrivateCameraDetailModel>> =
        privateCameraLocalRepository.pagingPrivateCameras()
            .map { pagingData ->
                pagingData.map { privateCameraEntity ->
                    privateCameraEntity.toPrivateCameraDetailModel()
                }
            }

    suspend fun getAllCameras(): List<PrivateCameraDetailModel> {
        // Any exception from the local read becomes an empty list instead of reaching the caller.
        val result = runCatching {
            privateCameraLocalRepository.getAll()
        }
        val cameras = result.getOrNull().orEmpty()
        return cameras.map { it.toPrivateCameraDetailModel() }
    }

    /**
     * The sync is fire-and-forget: the returned flow emits cached rows at once and emits again as
     * the sync writes. The combined flow fails with IllegalArgumentException if the camera row is
     * absent when a value is combined.
     */
    fun observerCameraById(
        cameraId: Long,
        filterDateVideosSaved: Date? = Date(),
        rangeType: RangeDateType = RangeDateType.MONTH,
        synchronizeWithServer: Boolean = true
    ): Flow<PrivateCameraDetailModel> {
        // The server is always asked for the filter date's month, whatever rangeType is. With
        // YEAR, the local window is therefore wider than what one sync refreshes.
        if (synchronizeWithServer) sendToSynchronizer(cameraId, filterDateVideosSaved)

        // The range is computed even for a null filter but used only in the else branch. Example:
        // any date in March with MONTH gives March 1 00:00 up to, but not including, April 1 00:00
        // local time.
        val rangeFilter = rangeMillis(filterDateVideosSaved ?: Date(), rangeType)
        return combine(
            privateCameraLocalRepository.observerByCameraId(cameraId),
            if (filterDateVideosSaved == null) {
                videoSavedLocalRepository.observerByCameraId(cameraId)
            } else {
                videoSavedLocalRepository.observerByCameraIdAndBetweenDate(
                    cameraId = cameraId,
                    startDate = rangeFilter.first,
                    endDate = rangeFilter.second
                )
            }
        ) { cameraEntity, videosSaved ->
            if (cameraEntity == null) throw IllegalArgumentException("Camera $cameraId doesn't exist")
            cameraEntity.toPrivateCameraDetailModel(videosSaved.map { it.toVideoSavedModel() })
        }
    }

    suspend fun getCameraById(
        cameraId: Long,
        filterDateVideosSaved: Date? = Date(),
        rangeType: RangeDateType = RangeDateType.MONTH,
        synchronizeWithServer: Boolean = true
    ): PrivateCameraDetailModel? {
        // This sync is awaited, so a missing video profile, a missing camera detail or a service
        // failure is thrown to the caller, unlike in observerCameraById.
        if (synchronizeWithServer) syncVideoSaved(cameraId, filterDateVideosSaved)

        val rangeFilter = rangeMillis(filterDateVideosSaved ?: Date(), rangeType)
        val privateCameraEntity = privateCameraLocalRepository.getByCameraId(cameraId)
        val videosSavedEntities = if (filterDateVideosSaved == null) {
            // first() takes a single snapshot of all saved videos for the camera, with no date
            // limit.
            videoSavedLocalRepository.observerByCameraId(cameraId).first()
        } else {
            videoSavedLocalRepository.getByCameraIdAndBetweenDate(
                cameraId = cameraId,
                startDate = rangeFilter.first,
                endDate = rangeFilter.second
            )
        }

        // The video query has already run at this point, so an unknown camera still costs that
        // read before null is returned.
        if (privateCameraEntity == null) return null
        return privateCameraEntity.toPrivateCameraDetailModel(
            videoSavedEntities = videosSavedEntities.map { it.toVideoSavedModel() }
        )
    }

    private fun sendToSynchronizer(cameraId: Long, filterDate: Date? = null) {
        // Errors are printed and swallowed, so the caller of observerCameraById never sees a sync
        // failure and keeps the cached data.
        scope.launch {
            try {
                syncVideoSaved(cameraId, filterDate)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private suspend fun syncVideoSaved(cameraId: Long, filterDate: Date?) {
        val cameraDetailResponse = getCameraDetailService(cameraId, filterDate)
        // A null response or a missing cameraDetail throws before any local write, so a failed
        // sync leaves the stored camera and its videos unchanged.
        val cameraDetail = cameraDetailResponse?.cameraDetail ?: throw Exception("No exist detail of camera in service")

        // The camera row is written before its videos, so observers see the updated camera first.
        privateCameraLocalRepository.insert(cameraDetail.toPrivateCameraEntity())
        val videoSavedResponseList = cameraDetailResponse.videoSavedResponseList
        saveVideoSaved(videoSavedResponseList)
    }

    private suspend fun getCameraDetailService(cameraId: Long, filterDate: Date?): GetVideoSavedAndDetailsPrivateCameraResponse? {
        // A stored video profile is required, and its userId is sent as registryCompanyID.
        val videoProfile = videoUserProfileLocalRepository.getVideoProfile() ?:
            throw Exception("No exist info of video profile")

        return if (filterDate == null ) {
            videoClaro360Repository.getVideoSavedAndDetailsPrivateCamera(
                GetVideoSavedAndDetailsPrivateCameraRequest(registryCompanyID = videoProfile.userId, cameraId = cameraId)
            )
        } else {
            // The year and month are taken in the system default zone, the same zone rangeMillis
            // uses by default. The month is always two digits, for example "03".
            val zdt = filterDate.toInstant().atZone(ZoneId.systemDefault())
            val year = zdt.format(DateTimeFormatter.ofPattern("yyyy"))
            val month = zdt.format(DateTimeFormatter.ofPattern("MM"))
            videoClaro360Repository.getVideoSavedAndDetailsPrivateCameraByMonth(
                GetVideoSavedAndDetailsPrivateCameraByMonthRequest(
                    registryCompanyID = videoProfile.userId,
                    cameraId = cameraId,
                    year = year,
                    month = month
                )
            )
        }
    }

    private suspend fun saveVideoSaved(videoSavedResponseList: List<VideoSavedResponse>?) {
        // A null or empty list keeps the existing saved videos rather than clearing them.
        if (videoSavedResponseList.isNullOrEmpty()) return
        // Each response can expand into several entities, hence flatMap.
        val videoSavedEntities = videoSavedResponseList.flatMap {
            it.toVideoSavedEntityList()
        }
        if(videoSavedEntities.isEmpty()) return
        // Every stored video of the first entity's camera is deleted and replaced. This treats the
        // whole list as belonging to that one camera.
        videoSavedLocalRepository.deletedByCameraId(videoSavedEntities.first().cameraId)
        videoSavedLocalRepository.insert(* videoSavedEntities.toTypedArray())
    }

    /**
     * Returns a half-open window [start, endExclusive) in epoch millis, after truncating the date
     * to local midnight.
     */
    private fun rangeMillis(
        date: Date,
        rangeType: RangeDateType,
        timeZone: TimeZone = TimeZone.getDefault()
    ): Pair<Long, Long> {
        val cal = Calendar.getInstance(timeZone)
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        return when (rangeType) {
            RangeDateType.YEAR -> {
                // For YEAR, the window runs from January 1 to January 1 of the following year, via
                // Calendar.add.
                cal.set(Calendar.MONTH, Calendar.JANUARY)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val start = cal.timeInMillis // 00:00 del día

                cal.add(Calendar.YEAR, 1)
                val endExclusive = cal.timeInMillis

                start to endExclusive
            }

            RangeDateType.MONTH -> {
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val start = cal.timeInMillis // 00:00 del día
                // Calendar.add rolls over the year, so a December date ends at January 1 of the
                // next year.
                cal.add(Calendar.MONTH, 1)
                val endExclusive = cal.timeInMillis

                start to endExclusive
            }

            RangeDateType.DAY -> {
                val start = cal.timeInMillis // 00:00 del día

                // endExclusive = inicio del siguiente día
                cal.add(Calendar.DAY_OF_MONTH, 1)
                val endExclusive = cal.timeInMillis

                start to endExclusive
            }
        }
    }

}
