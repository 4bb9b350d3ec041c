/*
 * Backend stand-in (stubs/backend), not the real service: video analytics users and their private cameras, kept
 * in memory. Paths of the library's VideoClaro360Service (video host, VIDEO_CLARO360). The cameras that exist,
 * with the videos each one saved, come from stubs/backend/seed.json ("cameras"): cameras make them, no path of the
 * app does. A 360 account logs in with its e-mail and password and gets a video user on its first login, which the 360
 * login then names (Accounts).
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime

class Videos(private val accounts: Accounts, seed: File) {
    private class Camera(val data: JsonObject) {
        val id get() = data.str("id")
        var owner: Int? = null
        val saved: List<JsonObject> get() = data.getAsJsonArray("guardado")?.map { it.asJsonObject }.orEmpty()
    }

    private val cameras: List<Camera> =
        if (seed.isFile) JsonParser.parseString(seed.readText()).asJsonObject.getAsJsonArray("cameras")?.map { Camera(it.asJsonObject.deepCopy()) }.orEmpty()
        else emptyList()
    /** id360 of the account → its video user. */
    private val users = mutableMapOf<String, JsonObject>()

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        "video.backend.example/api/usuario/login" to ::login,
        "video.backend.example/api/camaras/validar" to { body ->
            cameras.firstOrNull { it.data.str("nserie") == body.str("nserie") }?.let { ok("camara" to listOf(summary(it))) }
                ?: refused("Número de serie no válido")
        },
        "video.backend.example/api/camaras/registro" to ::register,
        "video.backend.example/api/camaras/vinculadas" to { body -> ok("camaras" to linked(body.int("id_usuario"))) },
        "video.backend.example/api/camaras/editar" to { body ->
            owned(body)?.let { it.data.addProperty("nombre_camara", body.str("nombre")); ok("mensaje" to "Cámara actualizada") }
                ?: refused("Cámara no vinculada")
        },
        "video.backend.example/api/camaras/baja" to { body ->
            owned(body)?.let { it.owner = null; ok("mensaje" to "Cámara dada de baja") } ?: refused("Cámara no vinculada")
        },
        "video.backend.example/api/camaras/detalle" to { body -> detail(body) { true } },
        "video.backend.example/api/camaras/detalle/mes" to { body ->
            detail(body) { it.str("fecha").orEmpty().startsWith("${body.str("anio")}-${body.str("mes")}-") }
        },
    )

    private fun JsonObject.int(key: String) = str(key)?.toIntOrNull()

    private fun login(body: JsonObject): JsonElement {
        val account = accounts.byEmail(body.str("correo"))
        if (account == null || account.password != body.str("contrasena")) return refused("Usuario o contraseña incorrectos")
        val user = users.getOrPut(account.id360) {
            account.videoUsers += (users.size + 1).toString()
            obj(
                "id" to users.size + 1, "nombre" to account.profile.str("nombre"), "apellido_p" to account.profile.str("apellido_paterno"),
                "apellido_m" to account.profile.str("apellido_materno"), "tipo_usuario" to 1, "correo" to account.profile.str("correo"),
                "empresa" to "", "status_ingreso" to true, "ncamaras_actual" to 0, "ncamaras_nuevo" to 0, "status" to 1,
                "instancia" to "https://video.backend.example/",
            )
        }
        val userId = user.str("id")!!.toInt()
        user.addProperty("ncamaras_actual", cameras.count { it.owner == userId })
        return ok("usuario" to user, "camaras" to linked(userId))
    }

    private fun isUser(userId: Int?) = userId != null && users.values.any { it.str("id") == userId.toString() }

    /** RegisterPrivateCameraRequest: links a camera that nobody else has to the video user, with its name and place. */
    private fun register(body: JsonObject): JsonElement {
        val userId = body.int("id_usuario")
        if (!isUser(userId)) return refused("Usuario no encontrado")
        val camera = cameras.firstOrNull { it.id == body.str("id_camara") } ?: return refused("Cámara no encontrada")
        if (camera.owner != null && camera.owner != userId) return refused("La cámara ya está vinculada")
        camera.owner = userId
        camera.data.apply {
            addProperty("nombre_camara", body.str("nombre")); addProperty("direccion", body.str("direccion"))
            addProperty("lat", body.str("latitud")); addProperty("long", body.str("longitud"))
            addProperty("id_usuario", userId)
            val now = LocalDateTime.now()
            addProperty("fecha_registro", now.toLocalDate().toString()); addProperty("hora_registro", now.toLocalTime().withNano(0).toString())
        }
        return ok("camaras" to linked(userId))
    }

    private fun owned(body: JsonObject) = cameras.firstOrNull { it.id == body.str("id_camara") && it.owner != null && it.owner == body.int("id_usuario") }

    private fun linked(userId: Int?) = JsonArray().apply { cameras.filter { userId != null && it.owner == userId }.forEach { add(summary(it)) } }

    /** PrivateCameraResponse. */
    private fun summary(camera: Camera) = obj(
        "id" to camera.id?.toLong(), "nombre_camara" to camera.data.str("nombre_camara"), "nserie" to camera.data.str("nserie"),
        "transmicion_envivo" to camera.data.str("transmicion_envivo"), "vinculado_status" to (camera.owner != null),
        "id_catalogo" to camera.data.str("id_catalogo")?.toInt(), "marca" to camera.data.str("marca"), "modelo" to camera.data.str("modelo"),
        "url" to camera.data.str("transmicion_envivo") + camera.id, "imagen" to null,
    )

    /** GetVideoSavedAndDetailsPrivateCameraResponse: the camera, and the videos it saved on the days [day] keeps. */
    private fun detail(body: JsonObject, day: (JsonObject) -> Boolean): JsonElement {
        val camera = cameras.firstOrNull { it.id == body.str("id_camara") && it.owner != null && it.owner == body.int("id_usuario") }
            ?: return refused("Cámara no vinculada")
        val detail = camera.data.deepCopy().apply { remove("guardado"); addProperty("vinculado_status", true) }
        val saved = camera.saved.mapIndexed { i, it -> it.deepCopy().apply { addProperty("id_guardado", i + 1); addProperty("id_camara", camera.id?.toLong()) } }
            .filter(day)
        return ok("camara" to detail, "guardado" to saved)
    }
}
