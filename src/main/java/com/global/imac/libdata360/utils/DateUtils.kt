package com.global.imac.libdata360.utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Utilidades de fecha & hora centralizadas.
 *
 */
object DateUtils {

    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every call.
     */
    private val HH_MM_SS = DateTimeFormatter.ofPattern("HH:mm:ss")

    /**
     * Obtiene la fecha actual en formato (yyyy-MM-dd).
     */
    fun getDateCurrentYearMonthDay(
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String = LocalDate.now(zoneId).toString()

    /**
     * Obtiene la hora actual en formato (HH:mm:ss).
     */
    @JvmStatic
    fun getTimeCurrentHoursMinutesSeconds(
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String = LocalTime.now(zoneId).format(HH_MM_SS)

    /**
     * Devuelve fecha y hora completas en formato (yyyy-MM-dd HH:mm:ss).
     */
    fun getFullDateTime(): String {
        // SimpleDateFormat is not thread-safe, so a new instance is built on each call.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val nowDate = Date()
        return sdf.format(nowDate)
    }

    /**
     * Convierte una fecha en formato (yyyy-MM-dd) a `Date`.
     * Retorna null si hay error.
     */
    fun dateStringYearMonthDayToDate(dateYearMonthDay: String): Date? {
        return try {
            // Non-lenient parsing rejects dates like "2025-02-30" instead of rolling them into
            // March. The result is midnight in the default time zone.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getDefault()
                isLenient = false
            }.parse(dateYearMonthDay)
        } catch (e: Exception) {
            // Every parse error collapses to null, so callers cannot tell bad input from other
            // failures.
            null
        }
    }

    /**
     * Convierte una fecha y hora en `date` (YYYY-MM-DD) y `time` (HH:mm:ss) a un valor en milisegundos.
     *
     * @param date "YYYY-MM-DD"
     * @param time "HH:mm:ss"
     * @return Valor de tiempo en milisegundos.
     */
    fun toEpochMillis(date: String?, time: String?): Long? {
        // Returns null only when both inputs are blank. A null date with a time present also
        // yields null through the elvis return.
        if (date.isNullOrBlank() && time.isNullOrBlank()) return null
        val iso = buildString {
            append(date ?: return null) // "YYYY-MM-DD"
            append('T')
            append(if (time.isNullOrBlank()) "00:00:00" else time) // "HH:mm:ss"
            // The trailing 'Z' reads the value as UTC, not zoneId or the system zone as the other
            // helpers do. For example, "2025-08-21" with a blank time becomes
            // "2025-08-21T00:00:00Z", which is 1755734400000.
            append('Z') // formato ISO UTC
        }
        // Any parse failure, such as a blank date with a time or an out-of-range field, becomes
        // null instead of an exception.
        return kotlin.runCatching {
            Instant.parse(iso).toEpochMilli()
        }.getOrNull()
    }

    /**
     * Parsea un string proveniente del servidor con formato `yyyy-MM-dd HH:mm:ss`
     * y lo convierte a milisegundos Unix (epoch milis) en la zona horaria indicada.
     *
     * Si la conversión falla o los parámetros son nulos/blancos, retorna `defaultMillis` (null por defecto).
     *
     * Ejemplo de uso:
     * ```
     * val days = DateUtils.parseServerDateToMillis(
     *     schedule.days,
     *     schedule.time
     * )
     * ```
     *
     * @param yearMonthDay Fecha en formato (yyyy-MM-dd)
     * @param hourMinuteSecond Hora en formato (HH:mm:ss)
     * @param zoneId Zona horaria destino (por defecto la del sistema)
     * @param defaultMillis Valor de retorno si la conversión falla (por defecto null)
     * @return milisegundos Unix o defaultMillis si ocurre error
     */
    fun parseServerDateToMillis(
        yearMonthDay: String?,
        hourMinuteSecond: String?,
        zoneId: ZoneId = ZoneId.systemDefault(),
        defaultMillis: Long? = null
    ): Long? {
        return try {
            // Both parts are required. A blank time does not default to midnight here, unlike
            // toEpochMillis.
            if (yearMonthDay.isNullOrBlank() || hourMinuteSecond.isNullOrBlank()) {
                defaultMillis
            } else {
                val fullDate = "$yearMonthDay $hourMinuteSecond"
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val ldt = LocalDateTime.parse(fullDate, formatter)
                // The local time is resolved in zoneId. Gap times shift forward and overlapping
                // times take the earlier offset.
                ldt.atZone(zoneId).toInstant().toEpochMilli()
            }
        } catch (ex: Exception) {
            // Failures are logged to stderr and converted to defaultMillis; nothing is rethrown.
            ex.printStackTrace()
            defaultMillis
        }
    }

    /**
     * Parsea una fecha en formato YYYY-MM-DD y devuelve los milisegundos Unix epoch al inicio del día (00:00).
     *
     * Ejemplo de uso:
     * ```
     * val startDaySchedule = DateUtils.parseYearMonthDayToMidnightMillis("2025-08-21")
     * ```
     *
     * @param yearMonthDay Fecha en formato (yyyy-MM-dd)
     * @param zoneId Zona horaria destino (por defecto la del sistema)
     * @return milisegundos Unix correspondientes exactamente al día señalado
     */
    fun parseYearMonthDayToMidnightMillis(
        yearMonthDay: String,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        // 1. Convertir String -> LocalDate
        val date = LocalDate.parse(yearMonthDay, DateTimeFormatter.ISO_LOCAL_DATE)
        // 2. De LocalDate a inicio de día (00:00)
        val atStartOfDay = date.atStartOfDay(zoneId)
        // 3. Convertir a Instant y luego a milisegundos Unix
        return atStartOfDay.toInstant().toEpochMilli()
    }


    /**
     * Parsea una fecha (YYYY-MM-DD) y una hora (HH:mm:ss o HH:mm) y devuelve
     * los milisegundos Unix (epoch millis) en la zona indicada.
     *
     * Ejemplo de uso:
     * ```
     * val endDateSchedule = DateUtils.parseYearMonthDayAndTimeToMillis(
     *     schedule.restrictEndDate,
     *     schedule.restrictEndTime
     * )
     * ```
     *
     * @param yearMonthDay Fecha en formato (yyyy-MM-dd)
     * @param time Hora en formato (HH:mm:ss o HH:mm)
     * @param zoneId Zona horaria destino (por defecto la del sistema)
     * @return milisegundos Unix correspondientes a la fecha y hora indicadas
     */
    fun parseYearMonthDayAndTimeToMillis(
        yearMonthDay: String,
        time: String,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        // 1. Parsear la fecha
        val date = LocalDate.parse(yearMonthDay, DateTimeFormatter.ISO_LOCAL_DATE)
        // 2. Parsear la hora, aceptando HH:mm:ss o HH:mm
        val localTime = try {
            // Only a DateTimeParseException triggers the HH:mm retry. If that retry also fails,
            // its exception propagates to the caller.
            LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm:ss"))
        } catch (e: DateTimeParseException) {
            LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"))
        }
        // 3. Combinar fecha y hora
        val ldt = date.atTime(localTime)
        // 4. Convertir a milisegundos Unix
        return ldt.atZone(zoneId).toInstant().toEpochMilli()
    }

    /**
     * Cambia SOLO la hora/minutos/segundos de `millis` manteniendo la fecha original.
     *
     * Reglas:
     * - Acepta `newTimeHourMinuteSecond` como "HH:mm" o "HH:mm:ss".
     * - Mantiene la fecha original; reemplaza la hora por `newTimeHourMinuteSecond`.
     * - Devuelve milisegundos Unix *mutados en la misma zona*.
     *
     * Ejemplo:
     *
     *   DateUtils.changeHourOfMillis(millis, "07:05")    // cambia la hora del reloj del timestamp de entrada
     *
     * Retorno: millis con la hora actualizada en la misma zona.
     */
    fun changeHourOfMillis(
        millis: Long,
        newTimeHourMinuteSecond: String,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        // A 5-character value such as "07:05" becomes "07:05:00". Any other length goes to the
        // parser unchanged and throws DateTimeParseException if it is not an ISO local time.
        val newTimeHourMinuteSecondFix =
            if (newTimeHourMinuteSecond.length == 5) "$newTimeHourMinuteSecond:00"
            else newTimeHourMinuteSecond

        val newTime = LocalTime.parse(newTimeHourMinuteSecondFix)

        val zoned = Instant.ofEpochMilli(millis).atZone(zoneId)
        // The date is taken in zoneId before the new time is attached, so the result can be
        // earlier than millis. In a DST gap the local time is moved forward by the gap length; in
        // an overlap the earlier offset is kept.
        val updated = zoned.toLocalDate().atTime(newTime).atZone(zoneId)

        return updated.toInstant().toEpochMilli()
    }

    /**
     * Devuelve un rango de horas (inicio - fin) a partir del timestamp en milisegundos,
     * donde el inicio es la hora/minutos de `createdAtMillis` (sin segundos)
     * y el fin es el inicio más `hoursSpan` horas.
     *
     * @param createdAtMillis milisegundos Unix (epoch millis) que incluye fecha y hora
     * @param hoursSpan cuántas horas se suman al tiempo inicial (debe ser >= 0)
     * @param zoneId zona horaria (por defecto la del sistema)
     * @return string en formato "HH:mm - HH:mm"
     */
    fun getHourRange(
        createdAtMillis: Long,
        hoursSpan: Int,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String {
        // Fails with IllegalArgumentException before any formatting.
        require(hoursSpan >= 0) { "hoursSpan debe ser >= 0" }

        val fmt = DateTimeFormatter.ofPattern("HH:mm")
        val startTime = Instant.ofEpochMilli(createdAtMillis)
            .atZone(zoneId)
            .toLocalTime()
            .withSecond(0)
            .withNano(0)

        // LocalTime arithmetic wraps at midnight, so 22:30 plus 3 hours gives "22:30 - 01:30". A
        // span of 24 gives the same time on both sides.
        val endTime = startTime.plusHours(hoursSpan.toLong())
        return "${startTime.format(fmt)} - ${endTime.format(fmt)}"
    }

    /**
     * Convierte un valor de **milisegundos (epoch millis)** a una fecha completa en formato:
     * `dd/MM/yyyy HH:mm:ss`
     *
     * @param millis Tiempo en milisegundos desde el epoch (UTC).
     * @param zoneId Zona horaria objetivo (por defecto, la del sistema).
     * @return Fecha formateada como String.
     */
    fun millisToCompleteDate(millis: Long, zoneId: ZoneId = ZoneId.systemDefault()): String {
        // The formatter is rebuilt on each call; output uses zoneId, not UTC.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
        return Instant.ofEpochMilli(millis)
            .atZone(zoneId)
            .format(formatter)
    }

    /**
     * Convierte milisegundos (epoch millis) a un string largo en español:
     * - Con la primera letra en mayúscula: `Sábado 24 de mayo de 2025`.
     *
     * Ejecución:
     *
     *   DateUtils.millisToFormatLargeDate(millis)
     *
     *
     * @param createdAtMillis milisegundos Unix epoch (UTC)
     * @return string formateado
     */
    fun millisToFormatLargeDate(createdAtMillis: Long): String {
        // The system zone is fixed here; there is no zoneId parameter as in the other helpers.
        val zone = ZoneId.systemDefault()
        // es-MX formatting produces lowercase names, so only the first character is capitalised
        // below. For example, "sábado 24 de mayo de 2025" becomes "Sábado 24 de mayo de 2025", and
        // the month stays lowercase.
        val localeEs = Locale("es", "MX") // español México
        val formatter = DateTimeFormatter.ofPattern("EEEE d 'de' MMMM 'de' yyyy", localeEs)

        val raw = Instant.ofEpochMilli(createdAtMillis)
            .atZone(zone)
            .format(formatter)

        return raw.replaceFirstChar { it.titlecase(localeEs) }
    }

    /**
     * Convierte milisegundos (epoch millis) al nombre del día de la semana, en español y con la primera letra en mayúscula
     *
     *   DateUtils.millisToDayNameLarge(millis)
     *
     *
     * @param createdAtMillis milisegundos Unix epoch (UTC)
     * @return nombre del día en español con mayúscula inicial
     */
    fun millisToDayNameLarge(createdAtMillis: Long): String {
        // The system zone is fixed, so the weekday depends on the device zone.
        val zone = ZoneId.systemDefault()
        val localeEs = Locale("es", "MX")
        val formatter = DateTimeFormatter.ofPattern("EEEE", localeEs)

        val raw = Instant.ofEpochMilli(createdAtMillis)
            .atZone(zone)
            .format(formatter)

        return raw.replaceFirstChar { it.titlecase(localeEs) }
    }

    fun millisToDayNumber(createdAtMillis: Long): Int {
        val zone = ZoneId.systemDefault()
        // The day of month comes from the system zone. The same instant can yield a different day
        // on devices in other zones.
        return Instant.ofEpochMilli(createdAtMillis).atZone(zone).dayOfMonth
    }

    /**
     * Convierte milisegundos Unix (epoch millis) a un objeto DateModel.
     *
     *   millisToDateModel(millis)
     *
     * @param millis Tiempo en milisegundos desde el epoch.
     * @param zoneId Zona objetivo (por defecto, del sistema).
     * @return DateModel con mes, día, día de la semana, año, hora, minuto y segundo.
     */
    fun millisToDateModel(millis: Long, zoneId: ZoneId = ZoneId.systemDefault()): DateModel {
        val localeEs = Locale("es", "MX")
        val zdt: ZonedDateTime = Instant.ofEpochMilli(millis).atZone(zoneId)

        // The month name is capitalised in es-MX, for example "Mayo".
        val month = zdt.format(DateTimeFormatter.ofPattern("MMMM", localeEs))
            .replaceFirstChar { it.titlecase(localeEs) }

        // Day and year are kept as text. "dd" zero-pads, so the 5th is "05".
        val day = zdt.format(DateTimeFormatter.ofPattern("dd", localeEs))
        val year = zdt.format(DateTimeFormatter.ofPattern("yyyy", localeEs))
        val dayName = zdt.format(DateTimeFormatter.ofPattern("EEEE", localeEs))
            .replaceFirstChar { it.titlecase(localeEs) }

        // Hour, minute and second stay numeric and unpadded, unlike day and year.
        val hour = zdt.hour
        val minute = zdt.minute
        val second = zdt.second

        return DateModel(
            month = month,
            day = day,
            dayName = dayName,
            year = year,
            hour = hour,
            minute = minute,
            second = second
        )
    }

    /**
     * Convierte un java.util.Date a un objeto DateModel.
     *
     *   dateToDateModel(Date())
     *
     * @param date Objeto Date de Java
     * @param zoneId Zona objetivo (por defecto, del sistema).
     * @return DateModel con mes, día, día de la semana, año, hora, minuto y segundo.
     */
    fun dateToDateModel(date: Date, zoneId: ZoneId = ZoneId.systemDefault()): DateModel {
        // Date.time is epoch milliseconds, so the conversion matches millisToDateModel exactly.
        return millisToDateModel(date.time, zoneId)
    }

    /**
     * Compara dos milisegundos Unix y verifica si pertenecen al mismo día, mes o año.
     *
     * @param millis1 Primer tiempo en milisegundos (epoch millis).
     * @param millis2 Segundo tiempo en milisegundos (epoch millis).
     * @param type DAY, MONTH o YEAR.
     * @param zoneId Zona horaria objetivo (por defecto, la del sistema).
     * @return true si ambos milisegundos pertenecen al mismo día/mes/año según el tipo.
     */
    fun millisIsSameRange(
        millis1: Long,
        millis2: Long,
        type: RangeDateType,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Boolean {
        val z1 = Instant.ofEpochMilli(millis1).atZone(zoneId)
        val z2 = Instant.ofEpochMilli(millis2).atZone(zoneId)

        return when (type) {
            // Days are compared in zoneId. The same two instants can match in one zone and not in
            // another.
            RangeDateType.DAY -> z1.toLocalDate() == z2.toLocalDate()
            // YearMonth includes the year, so the same month in different years is not a match.
            RangeDateType.MONTH -> YearMonth.from(z1) == YearMonth.from(z2)
            RangeDateType.YEAR -> z1.year == z2.year
        }
    }

    /**
     * Devuelve las horas enteras transcurridas (en valor absoluto) entre dos milisegundos (epoch millis).
     *
     *   DateUtils.hoursElapsedBetween(millis1, millis2, false)     true = usa limite de 24h
     *
     * @param millis1 primer timestamp en ms.
     * @param millis2 segundo timestamp en ms.
     * @param limit24hour si es true limita hasta 24h
     * @return horas enteras (0..24 si se limita)
     */
    fun hoursElapsedBetween(millis1: Long, millis2: Long, limit24hour: Boolean): Int {
        val diff = abs(millis2 - millis1)
        // Long division truncates toward zero. For example, 5,399,999 ms gives 1 hour, not 2.
        val hours = (diff / (60 * 60 * 1000)).toInt()
        return if (!limit24hour) {
            hours // sin límite
        } else {
            // The cap applies after truncation, so any difference of 24 hours or more reports
            // exactly 24.
            minOf(hours, 24) // máximo 24 horas
        }
    }

    /**
     * Convierte una cadena de fecha y hora completa ("yyyy-MM-dd HH:mm:ss") a milisegundos desde el epoch.
     *
     * @param dateComplete La cadena de fecha completa en formato "yyyy-MM-dd HH:mm:ss".
     * @param zoneId La zona horaria a utilizar para la conversión. Por defecto, usa la zona del sistema.
     * @param millisDefault Valor de retorno si la cadena es nula/blanca o inválida (por defecto 0L).
     * @return El valor en milisegundos si la conversión es exitosa, o `millisDefault` si la cadena es nula o el formato es inválido.
     *
     * Ejemplo de uso:
     *
     *   DateUtils.dateStringToMillisOrZero(fecha, ZoneId.of("America/Mexico_City"))
     *
     */
    fun dateStringToMillisOrZero(
        dateComplete: String?,
        zoneId: ZoneId = ZoneId.systemDefault(),
        millisDefault: Long = 0L
    ): Long {
        return try {
            // This return exits the function directly with millisDefault, without reaching the
            // parser.
            if (dateComplete.isNullOrBlank()) return millisDefault
            val scheduleFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            LocalDateTime.parse(dateComplete, scheduleFormatter)
                .atZone(zoneId)
                .toInstant()
                .toEpochMilli()
        } catch (e: Exception) {
            // Invalid text returns millisDefault, which is 0 (the epoch) by default. That makes it
            // indistinguishable from a real epoch timestamp.
            millisDefault
        }
    }
}
