package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

/**
 * A sub-activity with the evidences stored on this device for it.
 */
data class SubActivityWithLocalEvidencesRelation(
    @Embedded
    val subActivityEntity: SubActivityEntity,
    @Relation(parentColumn = "id", entityColumn = "sub_activity_id")
    val evidences: List<ActivityEvidenceLocalEntity>,
)
