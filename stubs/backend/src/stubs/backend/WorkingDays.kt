/*
 * Backend stand-in (stubs/backend), not the real service: the working day ("jornada") of each user, kept in
 * memory. Paths of the library's WorkingDayService (company host, EMPRESAS360). A day is started, paused,
 * resumed and finished in that order (a step out of order is refused), holds the positions sent while it is
 * open and the activities registered in it. The answers to delayed-access requests are recorded once each.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class WorkingDays {
    /** WorkingDayStatus ids: 0 Without, 1 Started, 2 Paused, 3 Resumed, 4 Finished. */
    private val names = listOf("Sin jornada", "Iniciada", "Pausada", "Reanudada", "Finalizada")

    private class Day(val id: Long, val id360: String, val timezone: String) {
        var status = 1
        val created: LocalDateTime = LocalDateTime.now()
        var updated: LocalDateTime = created
        var finished: LocalDateTime? = null
        val positions = mutableListOf<Pair<String?, String?>>()
        val activities = mutableListOf<JsonObject>()
    }

    private val days = mutableMapOf<String, Day>()
    private val delays = mutableMapOf<String, String>()
    private var lastId = 0L

    private fun path(name: String) = "company.backend.example/EMPRESAS/API/jornada/$name"

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        path("iniciar") to ::start,
        path("pausar") to { body -> change(body, from = setOf(1, 3), to = 2) },
        path("reanudar") to { body -> change(body, from = setOf(2), to = 3) },
        path("finalizar") to { body -> change(body, from = setOf(1, 2, 3), to = 4) },
        path("monitoreo") to ::monitoring,
        path("estado") to ::status,
        path("actividades/registrar") to ::registerActivities,
        path("actividades") to { body ->
            open(body.str("id360"))?.let { ok("actividades" to it.activities) } ?: refused("No se encontró jornada laboral")
        },
        path("actividades/eliminar") to ::removeActivity,
        path("retardo") to ::answerDelay,
    )

    /** Status id and positions (latitude, longitude) of the user's last day, as kept here. */
    fun dayOf(id360: String) = days[id360]?.let { it.status to it.positions.toList() }

    /** The day of the user that is not finished. */
    private fun open(id360: String?) = days[id360]?.takeIf { it.status != 4 }

    private fun start(body: JsonObject): JsonElement {
        val id360 = body.str("id360") ?: return refused("Falta id360")
        if (open(id360) != null) return refused("Ya tiene una jornada iniciada")
        val day = Day(++lastId, id360, ZoneId.systemDefault().id).also { days[id360] = it }
        day.positions += body.str("latitud") to body.str("longitud")
        return ok("mensaje" to "Jornada iniciada", "id" to day.id)
    }

    private fun change(body: JsonObject, from: Set<Int>, to: Int): JsonElement {
        val day = open(body.str("id360")) ?: return refused("No se encontró jornada laboral")
        if (day.status !in from) return refused("No es posible cambiar la jornada de ${names[day.status]} a ${names[to]}")
        day.status = to
        day.updated = LocalDateTime.now()
        if (to == 4) day.finished = day.updated
        day.positions += body.str("latitud") to body.str("longitud")
        return ok("mensaje" to "Jornada ${names[to]}")
    }

    private fun monitoring(body: JsonObject): JsonElement {
        val day = open(body.str("id360"))?.takeIf { it.status != 2 } ?: return refused("El usuario no está en jornada laboral")
        day.positions += body.str("latitud") to body.str("longitud")
        return ok("mensaje" to "Ubicación registrada")
    }

    /** GetStatusWorkingDayResponse: the last day of the user, finished or not. */
    private fun status(body: JsonObject): JsonElement {
        val day = days[body.str("id360")] ?: return refused("No se encontró jornada laboral")
        val date = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val time = DateTimeFormatter.ofPattern("HH:mm:ss")
        return ok(
            "id" to day.id, "id_status" to day.status, "status" to names[day.status], "timezone" to day.timezone,
            "date_created" to day.created.format(date), "time_created" to day.created.format(time),
            "date_updated" to day.updated.format(date), "time_updated" to day.updated.format(time),
            "date_finished" to day.finished?.format(date).orEmpty(), "time_finished" to day.finished?.format(time).orEmpty(),
        )
    }

    private fun registerActivities(body: JsonObject): JsonElement {
        val day = open(body.str("id360")) ?: return refused("No se encontró jornada laboral")
        val names = body.getAsJsonArray("actividades") ?: JsonArray()
        if (names.isEmpty) return ok("agregado" to false)
        names.forEach { day.activities += obj("id_actividad" to ++lastId, "actividad" to it.asString) }
        return ok("agregado" to true)
    }

    private fun removeActivity(body: JsonObject): JsonElement {
        val day = open(body.str("id360")) ?: return refused("No se encontró jornada laboral")
        return if (day.activities.removeIf { it.str("id_actividad") == body.str("id_actividad") }) ok("mensaje" to "Actividad eliminada")
        else refused("La actividad no existe")
    }

    /** "aceptado" is "1" or "0"; an incident is answered once. */
    private fun answerDelay(body: JsonObject): JsonElement {
        val incident = body.str("id_incidencia") ?: return refused("Falta id_incidencia")
        val accepted = body.str("aceptado")?.takeIf { it == "1" || it == "0" } ?: return refused("aceptado debe ser 1 o 0")
        if (incident in delays) return ok("actualizado" to false)
        delays[incident] = accepted
        return ok("actualizado" to true)
    }
}
