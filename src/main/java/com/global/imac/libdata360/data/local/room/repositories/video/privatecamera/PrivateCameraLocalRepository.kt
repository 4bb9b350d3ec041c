/*
 * Stores private cameras as upserts and reads them back as one-shot lists, single rows, observed
 * flows or paged flows. insert looks each entity up by cameraId. A missing row is inserted as is.
 * An existing row is merged field by field with the incoming entity and written back through
 * update. The remaining methods pass straight through to the DAO, except pagingPrivateCameras,
 * which wraps the DAO's paging source in a Pager.
 */
package com.global.imac.libdata360.data.local.room.repositories.video.privatecamera

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity

import kotlinx.coroutines.flow.Flow

class PrivateCameraLocalRepository(private val privateCameraDao: PrivateCameraDao) {

    /**
     * Entities are handled one at a time in argument order. A lookup that throws is caught and
     * treated the same as no saved row, so that entity goes to insertOne instead of being merged.
     * updatedCreateAt applies to every entity in the call.
     */
    suspend fun insert(vararg privateCameraEntity: PrivateCameraEntity, updatedCreateAt: Boolean = false) {
        for (entity in privateCameraEntity) {
            val entitySaved = runCatching { privateCameraDao.getByCameraId(entity.cameraId) }.getOrNull()
            if (entitySaved == null)
                privateCameraDao.insertOne(entity)
            else {
                val entityUpdated = mergePrivateCameraEntity(entitySaved, entity, updatedCreateAt)
                update(entityUpdated)
            }
        }
    }

    // extension functions
    private fun String?.orOldIfNullOrBlank(old: String?): String? = if (this.isNullOrBlank()) old else this
    /**
     * Strings fall back to the stored value when null or blank, so an incoming "  " username keeps
     * a stored "abc". Other types fall back only on null, so an incoming false for isLinked still
     * replaces a stored true.
     */
    private fun <T> T?.orOldIfNull(old: T): T = this ?: old

    /**
     * Starts from old via copy, so any property not listed keeps its stored value. cameraId is
     * always taken from old. cameraName uses ifBlank and needs no null check. createAt is taken
     * from entity unconditionally when updatedCreateAt is true, even if the incoming value is
     * empty.
     */
    private fun mergePrivateCameraEntity(
        old: PrivateCameraEntity,
        entity: PrivateCameraEntity,
        updatedCreateAt: Boolean
    ) = old.copy(
        cameraId = old.cameraId,
        serialNumber = entity.serialNumber.orOldIfNullOrBlank(old.serialNumber),
        username = entity.username.orOldIfNullOrBlank(old.username),
        password = entity.password.orOldIfNullOrBlank(old.password),
        firmware = entity.firmware.orOldIfNullOrBlank(old.firmware),
        isUserOnline = entity.isUserOnline.orOldIfNull(old.isUserOnline),
        isStreamingEnabled = entity.isStreamingEnabled.orOldIfNull(old.isStreamingEnabled),
        isLinked = entity.isLinked.orOldIfNull(old.isLinked),
        streamingServerUrl = entity.streamingServerUrl.orOldIfNullOrBlank(old.streamingServerUrl),
        projectName = entity.projectName.orOldIfNullOrBlank(old.projectName),
        shareStreaming = entity.shareStreaming.orOldIfNullOrBlank(old.shareStreaming),
        baseLiveStreamUrl = entity.baseLiveStreamUrl.orOldIfNullOrBlank(old.baseLiveStreamUrl),
        inputPort = entity.inputPort.orOldIfNull(old.inputPort),
        outputPort = entity.outputPort.orOldIfNull(old.outputPort),
        cameraName = entity.cameraName.ifBlank { old.cameraName },
        description = entity.description.orOldIfNullOrBlank(old.description),
        userId = entity.userId.orOldIfNull(old.userId),
        providerId = entity.providerId.orOldIfNull(old.providerId),
        catalogId = entity.catalogId.orOldIfNull(old.catalogId),
        address = entity.address.orOldIfNullOrBlank(old.address),
        localIp = entity.localIp.orOldIfNullOrBlank(old.localIp),
        longitude = entity.longitude.orOldIfNullOrBlank(old.longitude),
        latitude = entity.latitude.orOldIfNullOrBlank(old.latitude),
        viewers = entity.viewers.orOldIfNull(old.viewers),
        socketServer = entity.socketServer.orOldIfNullOrBlank(old.socketServer),
        geom = entity.geom.orOldIfNullOrBlank(old.geom),
        stateCode = entity.stateCode.orOldIfNullOrBlank(old.stateCode),
        brand = entity.brand.orOldIfNullOrBlank(old.brand),
        resolution = entity.resolution.orOldIfNullOrBlank(old.resolution),
        fps = entity.fps.orOldIfNullOrBlank(old.fps),
        model = entity.model.orOldIfNullOrBlank(old.model),
        liveStreamUrl = entity.liveStreamUrl.orOldIfNullOrBlank(old.liveStreamUrl),
        imageCameraBase64 = entity.imageCameraBase64.orOldIfNullOrBlank(old.imageCameraBase64),
        // Dates
        createAt = if (updatedCreateAt) entity.createAt else old.createAt,
        lastActivityAt = entity.lastActivityAt.orOldIfNull(old.lastActivityAt)
    )

    suspend fun update(privateCameraEntity: PrivateCameraEntity): Int {
        return privateCameraDao.update(privateCameraEntity)
    }

    suspend fun editCameraNameByIdCamera(cameraId: Long, newCameraName: String): Int {
        return privateCameraDao.editCameraNameByIdCamera(cameraId, newCameraName)
    }

    /**
     * Pager calls the factory each time it needs a new PagingSource, so every invalidation gets a
     * fresh DAO source. Pages hold 30 rows, the first load also holds 30, and the next page is
     * requested within 5 items of the loaded end. Without placeholders, unloaded rows are not
     * counted in the list.
     */
    fun pagingPrivateCameras(): Flow<PagingData<PrivateCameraEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { privateCameraDao.pagingPrivateCameras() }
        ).flow
    }

    suspend fun getAll(): List<PrivateCameraEntity>? {
        return privateCameraDao.getAll()
    }

    /**
     * Unlike the lookup inside insert, this call is not wrapped in runCatching, so any DAO
     * exception reaches the caller.
     */
    suspend fun getByCameraId(cameraId: Long): PrivateCameraEntity? =
        privateCameraDao.getByCameraId(cameraId)

    fun observerByCameraId(cameraId: Long): Flow<PrivateCameraEntity> =
        privateCameraDao.observerByCameraId(cameraId)

    /**
     * Returns the count reported by the DAO, so a caller can see when no row matched cameraId.
     */
    suspend fun deleteByCameraId(cameraId: Long): Int {
        return privateCameraDao.deleteByCameraId(cameraId)
    }
}
