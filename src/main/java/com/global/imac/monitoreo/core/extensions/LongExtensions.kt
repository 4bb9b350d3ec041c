package com.global.imac.monitoreo.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch milliseconds as the device-zone date "yyyy-MM-dd", e.g. "2024-03-09".
 */
fun Long.convertToDateYYYYMMDD(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(this))

/**
 * Epoch milliseconds as the device-zone 24-hour time "HH:mm:ss", e.g. "17:05:09".
 */
fun Long.convertToTimeString(): String =
    SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(this))
