/*
 * Backend stand-in (stubs/backend), not the real service: the retail POC. Paths of the library's PocService
 * (company host, EMPRESAS360) and IAPgcService (iapgc host). The people (managers and their collaborators),
 * the activities with their sub activities, the week schedules and the catalogs come from the "poc" part of
 * stubs/backend/seed.json (a planning system makes them, no path of the app does); the activities are dated
 * today. Status changes are kept in memory with their traceability, counted in the KPIs and pushed over the
 * POC socket to the collaborator and manager of the activity. The person detection of the IA service reads the
 * image from the upload bucket (Files) and finds a person where OpenCV's frontal-face Haar cascade finds a face.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.bytedeco.javacpp.Loader
import org.bytedeco.opencv.global.opencv_imgcodecs.imread
import org.bytedeco.opencv.opencv_core.RectVector
import org.bytedeco.opencv.opencv_objdetect.CascadeClassifier

class Poc(seed: File, private val sockets: Sockets, private val files: Files) {
    /** ActivityStatusCatalog and SubActivityStatus ids. */
    private companion object {
        const val PENDING = 1; const val STARTED = 2; const val PAUSED = 3; const val RESUMED = 4
        const val COMPLETED = 5; const val DECLINED = 6; const val APPROVED = 7
        const val SUB_PENDING = 1; const val SUB_COMPLETED = 2; const val SUB_APPROVED = 3; const val SUB_REJECTED = 4
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    }

    private val data: JsonObject = (if (seed.isFile) JsonParser.parseString(seed.readText()).asJsonObject.getAsJsonObject("poc") else null)
        ?: JsonObject()
    private fun list(key: String) = data.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    private val people = list("personas")
    private val states = list("estados")
    private val types = list("tipos")
    /** Activities in the ActivityResponse form, dated today. */
    private val activities = list("actividades").map { seeded ->
        seeded.deepCopy().apply {
            addProperty("fecha_actividad", LocalDate.now().format(DATE))
            if (!has("id_estado")) setState(this, PENDING)
            if (!has("trazabilidad")) add("trazabilidad", JsonArray())
            getAsJsonArray("subactividades")?.forEach { sub ->
                sub.asJsonObject.addProperty("id_actividad", get("id").asLong)
                sub.asJsonObject.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                if (!sub.asJsonObject.has("evidencias")) sub.asJsonObject.add("evidencias", JsonArray())
                setSubState(sub.asJsonObject, SUB_PENDING)
            }
        }
    }.toMutableList()
    /** The POC working day of each agent: started (true) or finished (false), with its status object. */
    private val workingDays = mutableMapOf<String, JsonObject>()
    private var lastId = 10_000L

    private fun path(name: String) = "company.backend.example/EMPRESAS/API/poc/$name"

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        path("horario/semana") to ::weekSchedule,
        path("colaboradores") to { body -> JsonArray().apply { collaboratorsOf(body.str("id360")).forEach { add(collaborator(it)) } } },
        path("colaboradores/en_linea") to { body ->
            JsonArray().apply { collaboratorsOf(body.str("id360")).filter { inWorkingDay(it) }.forEach { add(collaborator(it)) } }
        },
        path("actividades/fecha") to ::activitiesByDate,
        path("actividades") to ::activitiesByFilter,
        path("kpis/encargado") to ::kpisBoss,
        path("kpis/colaboradores") to ::kpisCollaborators,
        path("actividad/iniciar") to { body -> changeActivity(body, from = setOf(PENDING), to = STARTED) },
        path("actividad/pausar") to { body -> changeActivity(body, from = setOf(STARTED, RESUMED), to = PAUSED) },
        path("actividad/reanudar") to { body -> changeActivity(body, from = setOf(PAUSED), to = RESUMED) },
        path("actividad/reabrir") to { body -> changeActivity(body, from = setOf(COMPLETED, DECLINED), to = PENDING, comment = body.str("motivo")) },
        path("actividad/reasignar") to { body -> reassign(body, unassigned = false) },
        path("actividad/asignar") to { body -> reassign(body, unassigned = true) },
        path("actividades/sin_asignar") to { body ->
            JsonArray().apply {
                activities.filter { it.str("id360") == null && it.str("id_encargado") == body.str("id_encargado") && it.str("fecha_actividad") == body.str("fecha") }
                    .forEach { add(obj("id" to it.get("id"), "id_tipo_actividad" to it.get("id_tipo_actividad"), "fecha" to it.str("fecha_actividad"),
                        "minutos" to it.get("minutos"), "tipo_actividad" to it.str("tipo_actividad"))) }
            }
        },
        path("jornada/estado") to { body -> ok().apply { workingDays[body.str("id_agente")]?.let { add("estatus", it) } } },
        path("jornada/iniciar") to { body -> workingDay(body, start = true) },
        path("jornada/finalizar") to { body -> workingDay(body, start = false) },
        path("catalogos/estados") to { _ -> JsonArray().apply { states.forEach { add(it) } } },
        path("catalogos/tipos") to { _ -> JsonArray().apply { types.forEach { add(it) } } },
        path("subactividad/avance") to ::progress,
        path("subactividad/aprobar") to { body -> reviewSub(body, SUB_APPROVED, comment = null) },
        path("subactividad/rechazar") to { body -> reviewSub(body, SUB_REJECTED, comment = body.str("motivo")) },
        "iapgc.backend.example/IA/API/detectar_persona" to ::detectPerson,
    )

    /** The cascade file ships in OpenCV's native jar for this machine's platform. */
    private val faces by lazy {
        CascadeClassifier(Loader.cacheResource("/org/bytedeco/opencv/${Loader.getPlatform()}/share/opencv4/haarcascades/haarcascade_frontalface_default.xml").path)
    }

    /** DetectHumanResponse for the bucket image at url_imagen. */
    private fun detectPerson(body: JsonObject): JsonElement {
        val url = body.str("url_imagen")?.toHttpUrlOrNull() ?: return refused("Falta url_imagen")
        val file = url.takeIf { it.host == "upload-bucket.example" }?.let { files.stored(it.pathSegments) } ?: return refused("La imagen no existe")
        val image = imread(file.path).takeUnless { it.empty() } ?: return refused("El archivo no es una imagen")
        return obj("persona_detectada" to (RectVector().also { faces.detectMultiScale(image, it) }.size() > 0))
    }

    private fun person(id360: String?) = people.firstOrNull { it.str("id360") == id360 }
    private fun collaboratorsOf(manager: String?) = people.filter { it.str("id_encargado") == manager }
    private fun inWorkingDay(person: JsonObject) = workingDays[person.str("id360")]?.str("id_estado") == "1"
    private fun fullName(person: JsonObject?) =
        listOfNotNull(person?.str("nombre"), person?.str("apellido_paterno"), person?.str("apellido_materno")).joinToString(" ")

    /** GetAllCollaboratorsResponse. */
    private fun collaborator(person: JsonObject) = obj(
        "id360" to person.get("id360"), "nombre" to person.str("nombre"), "apellido_paterno" to person.str("apellido_paterno"),
        "apellido_materno" to person.str("apellido_materno"), "num_nomina" to person.get("num_nomina"), "en_jornada" to inWorkingDay(person),
    )

    private fun stateName(id: Int) = states.firstOrNull { it.get("id").asInt == id }?.str("estado").orEmpty()

    private fun setState(activity: JsonObject, state: Int) {
        val now = LocalDateTime.now()
        activity.addProperty("id_estado", state)
        activity.addProperty("estado", stateName(state))
        activity.addProperty("fecha_estado", now.format(DATE))
        activity.addProperty("hora_estado", now.format(TIME))
    }

    private fun setSubState(sub: JsonObject, state: Int) {
        sub.addProperty("id_estado", state)
        sub.addProperty("estado", listOf("", "Iniciada", "Completada", "Aprobada", "Rechazada")[state])
        sub.addProperty("created_at_estado", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }

    private fun activity(id: String?) = activities.firstOrNull { it.str("id") == id }
    private fun subActivity(id: String?) = activities.flatMap { a -> a.getAsJsonArray("subactividades")?.map { a to it.asJsonObject }.orEmpty() }
        .firstOrNull { it.second.str("id") == id }

    /** Adds a traceability entry for the actor, then pushes the change to the collaborator and the manager. */
    private fun trace(activity: JsonObject, actor: String?, comment: String?, evidences: JsonArray = JsonArray()) {
        val who = person(actor)
        val now = LocalDateTime.now()
        activity.getAsJsonArray("trazabilidad").add(obj(
            "id" to ++lastId, "id_actividad" to activity.get("id"), "id_estado" to activity.get("id_estado"), "estado" to activity.str("estado"),
            "fecha" to now.format(DATE), "hora" to now.format(TIME), "comentarios" to comment.orEmpty(), "evidencias" to evidences,
            "id360" to who?.get("id360"), "nombre" to who?.str("nombre"), "apellido_paterno" to who?.str("apellido_paterno"),
            "apellido_materno" to who?.str("apellido_materno"), "num_nomina" to who?.get("num_nomina"),
        ))
    }

    private fun push(activity: JsonObject, process: Int, data: JsonObject) =
        sockets.pushPoc(setOfNotNull(activity.str("id360"), activity.str("id_encargado")), obj("chedraui___ga_process" to process, "data" to data))

    private fun changeActivity(body: JsonObject, from: Set<Int>, to: Int, comment: String? = null): JsonElement {
        val activity = activity(body.str("id_actividad")) ?: return refused("La actividad no existe")
        val old = activity.get("id_estado").asInt
        if (old !in from) return refused("No es posible cambiar la actividad de ${stateName(old)} a ${stateName(to)}")
        setState(activity, to)
        trace(activity, body.str("id360"), comment)
        push(activity, 2, obj("id_actividad" to activity.get("id"), "id_estado_anterior" to old, "id_estado_nuevo" to to))
        return ok("mensaje" to "Actividad ${stateName(to)}")
    }

    /** Gives the activity to another collaborator under a new id; the old one leaves both lists. */
    private fun reassign(body: JsonObject, unassigned: Boolean): JsonElement {
        val old = activity(body.str("id_actividad")) ?: return refused("La actividad no existe")
        if (unassigned != (old.str("id360") == null)) return refused(if (unassigned) "La actividad ya está asignada" else "La actividad no está asignada")
        val destination = person(body.str("id360_destino")) ?: return refused("El colaborador destino no existe")
        val moved = old.deepCopy().apply {
            addProperty("id", ++lastId)
            add("id360", destination.get("id360"))
            addProperty("id_origen_asignacion", 2); addProperty("origen_asignacion", "Manual")
            getAsJsonArray("subactividades")?.forEach { it.asJsonObject.addProperty("id_actividad", get("id").asLong) }
        }
        activities.remove(old)
        activities += moved
        setState(moved, PENDING)
        trace(moved, body.str("id360"), null)
        val data = obj("id" to moved.get("id"), "id_actividad_anterior" to old.get("id"), "id_tipo_actividad" to moved.get("id_tipo_actividad"),
            "id_origen_asignacion" to 2, "fecha" to moved.str("fecha_actividad"))
        push(moved, 3, data)
        if (old.str("id360") != null) sockets.pushPoc(setOf(old.str("id360")!!), obj("chedraui___ga_process" to 3, "data" to data))
        return ok("mensaje" to "Actividad asignada")
    }

    private fun progress(body: JsonObject): JsonElement {
        val (activity, sub) = subActivity(body.str("id_subactividad")) ?: return refused("La subactividad no existe")
        if (activity.get("id_estado").asInt !in setOf(STARTED, RESUMED)) return refused("La actividad no está en curso")
        val evidences = body.getAsJsonArray("evidencias") ?: JsonArray()
        if (evidences.isEmpty) return refused("Se necesita al menos una evidencia")
        evidences.forEach { sub.getAsJsonArray("evidencias").add(obj("url" to it.asJsonObject.str("url"),
            "comentario" to it.asJsonObject.str("comentario"), "id_estado" to 0, "percentage" to 0.0)) }
        return subChanged(activity, sub, SUB_COMPLETED, body.str("id360"), null, evidences)
    }

    private fun reviewSub(body: JsonObject, state: Int, comment: String?): JsonElement {
        val (activity, sub) = subActivity(body.str("id_subactividad")) ?: return refused("La subactividad no existe")
        if (sub.get("id_estado").asInt != SUB_COMPLETED) return refused("La subactividad no tiene avance por revisar")
        return subChanged(activity, sub, state, body.str("id360"), comment, JsonArray())
    }

    /**
     * Sets the sub activity's state; the activity follows its sub activities: any rejected one declines it,
     * all approved approve it, all with progress complete it.
     */
    private fun subChanged(activity: JsonObject, sub: JsonObject, state: Int, actor: String?, comment: String?, evidences: JsonArray): JsonElement {
        val old = sub.get("id_estado").asInt
        setSubState(sub, state)
        comment?.let { sub.getAsJsonArray("comentarios")?.add(it) ?: sub.add("comentarios", JsonArray().apply { add(it) }) }
        val subStates = activity.getAsJsonArray("subactividades").map { it.asJsonObject.get("id_estado").asInt }
        val activityState = when {
            SUB_REJECTED in subStates -> DECLINED
            subStates.all { it == SUB_APPROVED } -> APPROVED
            subStates.all { it == SUB_COMPLETED || it == SUB_APPROVED } -> COMPLETED
            else -> activity.get("id_estado").asInt
        }
        if (activityState != activity.get("id_estado").asInt) setState(activity, activityState)
        trace(activity, actor, comment, evidences)
        push(activity, 5, obj("id_actividad" to activity.get("id"), "id_subactividad" to sub.get("id"), "id_estado_anterior" to old, "id_estado_nuevo" to state))
        return ok("mensaje" to "Subactividad actualizada")
    }

    private fun workingDay(body: JsonObject, start: Boolean): JsonElement {
        val agent = person(body.str("id_agente")) ?: return refused("El agente no existe")
        val id360 = agent.str("id360")!!
        val current = workingDays[id360]
        if (start && current?.str("id_estado") == "1") return refused("Ya tiene una jornada iniciada")
        if (!start && current?.str("id_estado") != "1") return refused("No tiene una jornada iniciada")
        val now = LocalDateTime.now()
        workingDays[id360] = if (start) obj(
            "id_jornada" to ++lastId, "id_estado" to 1, "estado" to "Iniciada", "timezone" to java.time.ZoneId.systemDefault().id,
            "fecha_inicio" to now.format(DATE), "hora_inicio" to now.format(TIME), "date_created" to now.format(DATE), "time_created" to now.format(TIME),
        ) else current!!.deepCopy().apply {
            addProperty("id_estado", 4); addProperty("estado", "Finalizada")
            addProperty("fecha_fin", now.format(DATE)); addProperty("hora_fin", now.format(TIME))
        }
        sockets.pushPoc(setOfNotNull(agent.str("id_encargado")),
            obj("chedraui___ga_process" to if (start) 1 else 4, "data" to obj("id360" to agent.get("id360"), "nombre_completo" to fullName(agent))))
        return ok("mensaje" to if (start) "Jornada iniciada" else "Jornada finalizada")
    }

    /** ActivitiesFromCollaboratorResponse: the collaborator's activities of the day, grouped by type and priority. */
    private fun activitiesByDate(body: JsonObject): JsonElement {
        val mine = activities.filter { it.str("id360") == body.str("id360") && it.str("fecha_actividad") == body.str("fecha") }
        return JsonArray().apply {
            mine.groupBy { it.str("id_tipo_actividad") to it.str("prioridad") }.values.forEach { group ->
                add(obj("id_tipo_actividad" to group[0].get("id_tipo_actividad"), "tipo_actividad" to group[0].str("tipo_actividad"),
                    "prioridad" to group[0].get("prioridad"), "actividades" to group))
            }
        }
    }

    /** ActivityResponse list for ActivityFiltersRequest; a filter left out does not narrow. */
    private fun activitiesByFilter(body: JsonObject): JsonElement {
        val filters = body.getAsJsonObject("filtros") ?: JsonObject()
        fun values(key: String) = filters.getAsJsonArray(key)?.map { it.asString }
        fun JsonObject.passes(key: String, field: String) = values(key)?.contains(str(field)) ?: true
        val range = filters.getAsJsonObject("rango")
        val result = activities.filter { a ->
            a.passes("ids", "id") && a.passes("id360s", "id360") && a.passes("estados", "id_estado") &&
                a.passes("tipos_actividades", "id_tipo_actividad") && a.passes("prioridades", "prioridad") &&
                a.passes("fechas", "fecha_actividad") && a.passes("origenes_asignacion", "id_origen_asignacion") &&
                (range == null || a.str("fecha_actividad")!! in range.str("start").orEmpty()..range.str("end").orEmpty())
        }
        val withTraceability = body.get("trazabilidad")?.asBoolean ?: true
        return JsonArray().apply { result.forEach { add(if (withTraceability) it else it.deepCopy().apply { remove("trazabilidad") }) } }
    }

    private fun ofDay(manager: String?, date: String?) =
        activities.filter { it.str("id_encargado") == manager && it.str("fecha_actividad") == date }

    private fun kpisBoss(body: JsonObject): JsonElement {
        val manager = body.str("id_encargado")
        val team = collaboratorsOf(manager)
        val day = ofDay(manager, body.str("fecha"))
        val assigned = day.filter { it.str("id360") != null }
        fun state(a: JsonObject) = a.get("id_estado").asInt
        fun progress(list: List<JsonObject>) =
            if (list.isEmpty()) 0.0 else 100.0 * list.count { state(it) == COMPLETED || state(it) == APPROVED } / list.size
        val busy = assigned.mapNotNull { it.str("id360") }.toSet()
        return obj(
            "total_colaboradores" to team.size, "colaboradores_jornada" to team.count { inWorkingDay(it) },
            "total_tareas" to day.size, "tareas_asignadas" to assigned.size, "tareas_no_asignadas" to day.size - assigned.size,
            "avance_total" to progress(day),
            "avance_p1" to progress(day.filter { it.str("prioridad") == "1" }), "avance_p2" to progress(day.filter { it.str("prioridad") == "2" }),
            "avance_p3" to progress(day.filter { it.str("prioridad") == "3" }), "avance_p4" to progress(day.filter { it.str("prioridad") == "4" }),
            "actividades_aprobadas" to day.count { state(it) == APPROVED }, "actividades_rechazadas" to day.count { state(it) == DECLINED },
            "colaboradores_asignaciones" to team.count { it.str("id360") in busy }, "colaboradores_libres" to team.count { it.str("id360") !in busy },
            "tareas_finalizadas" to day.count { state(it) == COMPLETED || state(it) == APPROVED },
            "tareas_progreso" to day.count { state(it) in setOf(STARTED, PAUSED, RESUMED) },
        )
    }

    /** GetAllCollaboratorsWithActivitiesResponse: each collaborator with the count of its activities by type and state. */
    private fun kpisCollaborators(body: JsonObject): JsonElement {
        val day = ofDay(body.str("id360"), body.str("fecha"))
        return JsonArray().apply {
            collaboratorsOf(body.str("id360")).forEach { person ->
                val mine = day.filter { it.str("id360") == person.str("id360") }
                add(collaborator(person).apply {
                    add("tipos_actividades", JsonArray().apply {
                        mine.groupBy { it.str("id_tipo_actividad") }.values.forEach { ofType ->
                            add(obj("id_tipo_actividad" to ofType[0].get("id_tipo_actividad"), "tipo_actividad" to ofType[0].str("tipo_actividad"),
                                "actividades" to ofType.groupBy { it.get("id_estado").asInt }.map { (state, list) ->
                                    obj("id_estado" to state, "total" to list.size, "estado" to stateName(state))
                                }))
                        }
                    })
                })
            }
        }
    }

    /** GetWeekScheduleResponse: the person's seeded day (times) on each day of this week, from Monday. */
    private fun weekSchedule(body: JsonObject): JsonElement {
        val person = person(body.str("id360")) ?: return JsonArray()
        val plan = person.getAsJsonObject("horario") ?: return JsonArray()
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        fun at(day: LocalDate, key: String) = plan.str(key)?.let { day.atTime(LocalTime.parse(it)).format(dateTime) }
        val rest = plan.str("descanso")?.let { DayOfWeek.valueOf(it) }
        return JsonArray().apply {
            (0L..6L).map { monday.plusDays(it) }.forEach { day ->
                val resting = day.dayOfWeek == rest
                add(obj(
                    "id" to "${person.str("id360")}${day.format(DateTimeFormatter.BASIC_ISO_DATE)}".toLong(), "id360" to person.get("id360"),
                    "fecha_hora_entrada" to if (resting) null else at(day, "entrada"), "fecha_hora_salida" to if (resting) null else at(day, "salida"),
                    "fecha_hora_comida" to if (resting) null else at(day, "comida"), "descanso" to if (resting) "1" else "0",
                    "tiempo_comida" to plan.get("tiempo_comida"), "descanso_laborado" to "0", "horas_extras" to 0,
                ))
            }
        }
    }
}
