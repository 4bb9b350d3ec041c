@file:JvmName("ActivityTypeEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesTypesResponse

fun GetActivitiesTypesResponse.toActivityTypeEntity() = ActivityTypeEntity(
    id = id.orZero(),
    name = activityType.orEmpty(),
)
