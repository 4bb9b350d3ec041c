package com.global.imac.libdata360.data.local.room.entitites.work.poc

/**
 * Carries the sub-activity's status fields inline; only productIconUrl may be null.
 */
data class SubActivityEntity(
    val id: Long,
    val subActivityName: String,
    val createdAt: Long,
    val comments: String,
    val activityId: Long,
    val statusId: Long,
    val status:String,
    val statusCreatedAt: Long,
    val productIconUrl: String?
)
