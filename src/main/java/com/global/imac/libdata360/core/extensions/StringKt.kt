package com.global.imac.libdata360.core.extensions

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Trims and lowercases first. Only the listed tokens give true; null, empty or anything else gives
 * false.
 */
private fun String?.toBooleanSafe(): Boolean =
    when (this?.trim()?.lowercase()) {
        "1", "true", "yes", "si", "sí", "y" -> true
        else -> false
    }

/**
 * Null, non-numeric and out-of-range text all give 0.
 */
fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

internal fun String.dateCompleteToMillis(timeZone: TimeZone = TimeZone.getDefault()): Long? = try {
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        this.timeZone = timeZone
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        isLenient = false
    }
    // Parsing stops after the pattern, so trailing text is ignored. Any failure returns null.
    formatter.parse(this)?.time
} catch (_: Exception) {
    null
}


/**
 * Convierte un String con fecha y hora a milisegundos Unix.
 * Formato esperado: "yyyy-MM-dd HH:mm:ss"
 * Devuelve el valor por defecto si el parseo falla.
 * @param default Valor por defecto a devolver si el parseo falla.
 * @param timeZone Zona horaria a usar (por defecto la del sistema).
 * @return Milisegundos Unix o el valor por defecto si falla el parseo.
 */
fun String?.dateCompleteToMillis(default: Long, timeZone: TimeZone = TimeZone.getDefault()): Long =
    this?.dateCompleteToMillis(timeZone) ?: default
