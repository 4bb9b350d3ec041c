@file:JvmName("VideoSavedEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.video

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.VideoSavedResponse
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator

/**
 * Builds one entity per jsonHours entry. Returns empty when jsonHours is null, and drops entries
 * whose timestamp ends up 0, such as when the date is missing or empty.
 */
fun VideoSavedResponse.toVideoSavedEntityList(): List<VideoSavedEntity> =
    jsonHours?.map { item->
        VideoSavedEntity(
            localId = UniqueIdGenerator.buildUniqueId(),
            savedId =  savedId.orZero(),
            cameraId = cameraId.orZero(),
            createAt = (dateYearMonthDay?.takeIf { it.isNotEmpty() }?.let {
                // Each map key is a time combined with the shared date, and its value becomes
                // videoUrl.
                DateUtils.parseYearMonthDayAndTimeToMillis(
                    it,
                    item.key
                )
            }) ?: 0L,
            videoUrl = item.value
        )
    }?.filter { it.createAt != 0L } ?: listOf()
