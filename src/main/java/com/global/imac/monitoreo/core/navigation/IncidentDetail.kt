/*
 * Bundles an incident's details, all held as strings, into one value that kotlinx.serialization
 * can encode and decode.
 */
package com.global.imac.monitoreo.core.navigation

import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * When omitted, timeZone takes the JVM default zone ID at construction, including on decoding
 * input that lacks it.
 */
@Serializable
data class IncidentDetail(
    val modeId: String,
    val appId: String,
    val channelName: String,
    val token: String,
    val namePersonIncident: String,
    val incident: String,
    val priority: String,
    val placeDescription: String,
    val report: String,
    val longitude: String,
    val latitude: String,
    val notificationId: String,
    val date: String,
    val hour: String,
    val uidOperator: String,
    val timeZone: String = TimeZone.getDefault().id
)
