/*
 * Formats epoch millis and `Date` values as fixed `yyyy-MM-dd` or `HH:mm:ss` strings and computes
 * a day's millisecond bounds. Each function takes a zone argument that defaults to the device's.
 */
package com.global.imac.libdata360.core.extensions

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * `Locale.ROOT` keeps the digits ASCII whatever the device language is.
 */
private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ROOT)

/**
 * Example: `0L` in UTC gives "1970-01-01", and `millisToTimeHourMinuteSecond` gives "00:00:00".
 */
fun Long.millisToDateYearMonthDay(zone: ZoneId = ZoneId.systemDefault()): String =
    Instant.ofEpochMilli(this).atZone(zone).format(DATE_FORMAT)

fun Long.millisToTimeHourMinuteSecond(zone: ZoneId = ZoneId.systemDefault()): String =
    Instant.ofEpochMilli(this).atZone(zone).format(TIME_FORMAT)

fun Date.toYearMonthDayString(timeZone: TimeZone = TimeZone.getDefault()): String {
    // A new `SimpleDateFormat` is created on each call because instances are not thread-safe.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    sdf.timeZone = timeZone
    return sdf.format(this)
}

/** Inicio y fin del día para la fecha contenida en Date, en zona horaria dada. */
fun Date.toDayRangeMillis(timeZone: TimeZone = TimeZone.getDefault()): Pair<Long, Long> {
    // Example: a `Date` at `0L` in UTC gives (0, 86399999), from midnight to 23:59:59.999 of the
    // same calendar day in that zone.
    val cal = Calendar.getInstance(timeZone).apply {
        time = this@toDayRangeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val start = cal.timeInMillis

    cal.set(Calendar.HOUR_OF_DAY, 23)
    cal.set(Calendar.MINUTE, 59)
    cal.set(Calendar.SECOND, 59)
    cal.set(Calendar.MILLISECOND, 999)
    val end = cal.timeInMillis

    return start to end
}
