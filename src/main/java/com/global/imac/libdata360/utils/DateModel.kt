package com.global.imac.libdata360.utils

/**
 * A date split for display (DateUtils.millisToDateModel): names in Spanish, day and year as text.
 */
data class DateModel(
    val month: String,
    val day: String,
    val dayName: String,
    val year: String,
    val hour: Int,
    val minute: Int,
    val second: Int,
)
