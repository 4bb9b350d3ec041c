package com.global.imac.libdata360.domain.models.user

/**
 * The monitoring record of the user (monitoring_table); codeId is the monitoring code.
 */
data class MonitoringModel(
    val id: String = "",
    val type: String = "",
    val dateUpdate: String = "",
    val dateCreated: String = "",
    val crum: String = "",
    val exchange: String = "",
    val speciality: String = "",
    val codeId: String = "",
    val timeUpdated: String = "",
    val url: String = "",
    val health: String = "",
    val userId: String = "",
    val workstation: String = "",
    val platform: String = "",
    val timeCreated: String = "",
    val alias: String = "",
    val gc: String = "",
    val userType: String = "",
    val serviceType: String = "",
    val active: String = "",
)
