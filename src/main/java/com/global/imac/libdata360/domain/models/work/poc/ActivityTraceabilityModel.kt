package com.global.imac.libdata360.domain.models.work.poc

/**
 * One status change of an activity: who made it, when (epoch millis), with its comments and
 * evidences.
 */
data class ActivityTraceabilityModel(
    val id: Long,
    val activityId: Long,
    val stateId: Int,
    val state: String,
    val traceabilityDateTimeMillis: Long,
    val comments: String,
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val evidences: List<TraceabilityEvidenceModel>
)
