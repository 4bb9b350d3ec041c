@file:JvmName("SubActivityEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.SubActivityResponse
import com.global.imac.libdata360.utils.DateUtils

/**
 * The comments are joined with "&", the separator SubActivityModel splits them by. Dates are read
 * as "yyyy-MM-dd HH:mm:ss" in the device zone, and a missing or unreadable one becomes 0. The
 * evidences are stored on their own.
 */
fun SubActivityResponse.toSubActivityEntity() = SubActivityEntity(
    id = id.orZero(),
    subActivityName = subActivityName.orEmpty(),
    createdAt = DateUtils.dateStringToMillisOrZero(createdAt),
    comments = comments.orEmpty().joinToString("&"),
    activityId = activityId.orZero(),
    statusId = statusId.orZero(),
    status = status.orEmpty(),
    statusCreatedAt = DateUtils.dateStringToMillisOrZero(statusCreatedAt),
    productIconUrl = productIconUrl,
)
