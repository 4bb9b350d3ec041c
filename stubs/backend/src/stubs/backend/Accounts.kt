/*
 * Backend stand-in (stubs/backend), not the real service: accounts, their profiles, monitoring modules,
 * devices, sessions and their bearer tokens, kept in memory. Paths of the app's Monitor360Service (company
 * host, EMPRESAS360), the library's ControlService (control host, CONTROL360) and its Auth360Service (the token
 * refresh of Interceptor360, on each base that has one). JSON keys are those of the request and
 * response classes. The monitoring codes, the roles given to accounts (by e-mail) and the accounts of the POC people
 * come from stubs/backend/seed.json: an administrator makes them, no path of the app does.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime
import java.util.UUID

class Accounts(seed: File) {
    class Account(val id360: String, val password: String, val profile: JsonObject) {
        val token: String = UUID.randomUUID().toString()
        val monitoring = mutableListOf<JsonObject>()
        val devices = mutableListOf<JsonObject>()
        val sessions = mutableSetOf<String>()
        /** Ids of the video users that the video-analytics login (Videos) made for this account. */
        val videoUsers = mutableListOf<String>()
    }

    /** A bearer token issued by the token path: whose it is and until when it is valid (epoch millis). */
    private class Bearer(val id360: String, var expiresAt: Long)

    private val seeded = if (seed.isFile) JsonParser.parseString(seed.readText()).asJsonObject else JsonObject()
    private val codes: List<JsonObject> = seeded.getAsJsonArray("codes")?.map { it.asJsonObject }.orEmpty()
    /** RoleResponse lists (id, rol, props) by the e-mail of the account they were given to. */
    private val roles = seeded.getAsJsonObject("roles") ?: JsonObject()
    private val accounts = mutableListOf<Account>()
    private val answeredNotifications = mutableSetOf<String>()
    private var lastId = 0
    private val bearers = mutableMapOf<String, Bearer>()
    private val bearerMillis = System.getProperty("backend.token.seconds", "3600").toLong() * 1000

    init {
        // The POC people log in with the e-mail and password seed.json gives them and keep their id360s; sign-ups
        // are numbered after the highest of these.
        seeded.getAsJsonObject("poc")?.getAsJsonArray("personas")?.map { it.asJsonObject }?.forEach { person ->
            val id360 = person.str("id360")!!
            val profile = obj("id" to id360, "id360" to id360, "activo" to "1")
            listOf("nombre", "apellido_paterno", "apellido_materno", "correo").forEach { profile.add(it, person[it]) }
            accounts += Account(id360, person.str("contrasenia")!!, profile)
            lastId = maxOf(lastId, id360.toInt())
        }
    }

    fun byId360(id360: String?) = accounts.firstOrNull { it.id360 == id360 }
    fun all(): List<Account> = accounts
    fun byEmail(email: String?) = accounts.firstOrNull { it.profile.str("correo").equals(email, ignoreCase = true) }
    private fun code(key: String, value: String?) = codes.firstOrNull { value != null && it.str(key) == value }
    private fun nextId() = (++lastId).toString()

    /** True for a bearer token this stand-in issued that has not expired. */
    fun bearerValid(token: String) = bearers[token]?.let { it.expiresAt > System.currentTimeMillis() } ?: false

    /** The bearer tokens issued to the account that are still valid. */
    fun validBearers(id360: String) = bearers.filter { (token, bearer) -> bearer.id360 == id360 && bearerValid(token) }.keys

    /**
     * The routes that the code calls before a login (sign-up and the monitoring codes under api/public, the e-mail check,
     * the logins, the version check) and the token path, which a login session opens: served without a bearer token.
     */
    fun open(route: String) = route.startsWith("company.backend.example/api/public/") ||
        route.endsWith("/CONTROLADOR/API/cuenta360/token") || route.removePrefix("control.backend.example/CONTROLADOR/API/") in
        setOf("cuenta360/login", "cuenta360/reload_login", "cuenta360/verificacion/usuario", "ConsultaVersion/app")

    /** Ends now the validity of every bearer token of the account, as its time running out does. */
    fun expireBearers(id360: String) = bearers.values.filter { it.id360 == id360 }.forEach { it.expiresAt = 0 }

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        "company.backend.example/api/public/control/API/cuenta360/registro" to ::register,
        "company.backend.example/api/public/control/API/cuenta360/registerModule" to ::registerModule,
        "company.backend.example/api/public/control/API/cuenta360/getCode" to { body -> codeAnswer(code("id", body.str("id"))) },
        "company.backend.example/api/public/control/API/cuenta360/validateCode" to { body -> codeAnswer(code("code", body.str("code"))) },
        "company.backend.example/api/seguridad/getDirectory" to ::directory,
        "company.backend.example/api/seguridad/respuesta/notificacion/aceptar" to ::answerNotification,
        "company.backend.example/api/seguridad/respuesta/notificacion/rechazar" to ::answerNotification,
        "control.backend.example/CONTROLADOR/API/cuenta360/login" to ::login,
        "control.backend.example/CONTROLADOR/API/cuenta360/reload_login" to ::login,
        "control.backend.example/CONTROLADOR/API/cuenta360/registro_modulo" to ::registerModule360,
        "control.backend.example/CONTROLADOR/API/cuenta360/verificacion/usuario" to { body ->
            ok("mensaje" to if (byEmail(body.str("correo")) != null) "Usuario ya registrado." else "Usuario no registrado.")
        },
        "control.backend.example/CONTROLADOR/API/cuenta360/perfil" to { body ->
            byId360(body.str("id360"))?.let { ok().apply { it.profile.entrySet().forEach { (k, v) -> add(k, v) } } }
                ?: refused("Usuario no encontrado")
        },
        "control.backend.example/CONTROLADOR/API/cuenta360/access_token" to ::accessToken,
    ) + listOf("spring", "commute", "control", "company", "analytics", "iapgc").associate {
        // Auth360Service's path, on each base that NetworkModule hands an Interceptor360.
        "$it.backend.example/CONTROLADOR/API/cuenta360/token" to ::bearerToken
    }

    private fun register(body: JsonObject): JsonElement {
        val email = body.str("correo")
        val password = body.str("contrasenia")
        if (email.isNullOrBlank() || password.isNullOrBlank()) return refused("Correo y contraseña son obligatorios")
        if (byEmail(email) != null) return refused("Usuario ya registrado.")
        val id360 = nextId()
        val profile = body.deepCopy().apply {
            remove("contrasenia"); remove("cuenta_validada")
            addProperty("id", id360); addProperty("id360", id360); addProperty("activo", "1")
            addProperty("date_created", LocalDateTime.now().toString())
        }
        val account = Account(id360, password, profile).also { accounts += it }
        return ok("url_verificacion" to "", "id360" to id360, "token" to account.token)
    }

    private fun registerModule(body: JsonObject): JsonElement {
        val account = byId360(body.str("id360")) ?: return refused("Usuario no encontrado")
        val code = code("id", body.str("id_code")) ?: return refused("Código no válido")
        account.monitoring.removeAll { it.str("id_code") == code.str("id") }
        account.monitoring += obj(
            "id" to nextId(), "id_code" to code.str("id"), "id_usuario" to account.id360,
            "puesto_trabajo" to body.str("puesto"), "num_empleado" to body.str("num_empleado"),
            "tipo_usuario" to code.str("tipo_usuario"), "tipo_servicio" to code.str("tipo_servicio"),
            "alias" to code.str("alias_sector"), "plataforma" to "App", "activo" to "1",
            "date_created" to LocalDateTime.now().toLocalDate().toString(),
        )
        return ok("mensaje" to "Módulo registrado")
    }

    private fun codeAnswer(code: JsonObject?): JsonElement =
        code?.let { ok().apply { it.entrySet().forEach { (k, v) -> add(k, v) } } } ?: refused("Código no válido")

    /** The profiles of the other accounts registered with a monitoring code of this user. */
    private fun directory(body: JsonObject): JsonElement {
        val codeIds = byId360(body.str("id"))?.monitoring?.map { it.str("id_code") }.orEmpty()
        return JsonArray().apply {
            accounts.filter { it.id360 != body.str("id") }.forEach { other ->
                val module = other.monitoring.firstOrNull { it.str("id_code") in codeIds } ?: return@forEach
                val code = code("id", module.str("id_code"))
                add(other.profile.deepCopy().apply {
                    addProperty("puesto", module.str("puesto_trabajo")); addProperty("num_empleado", module.str("num_empleado"))
                    addProperty("area", code?.str("area")); addProperty("id_usuario", other.id360); addProperty("favorito", 0)
                })
            }
        }
    }

    private fun answerNotification(body: JsonObject): JsonElement {
        val id = body.str("id_notificacion") ?: return refused("Falta id_notificacion")
        return if (answeredNotifications.add(id)) ok("mensaje" to "Respuesta registrada")
        else refused("La notificación ya fue respondida")
    }

    private fun login(body: JsonObject): JsonElement {
        val account = byEmail(body.str("correo"))
        if (account == null || account.password != body.str("password")) return refused("Usuario o contraseña incorrectos")
        return ok(
            "perfil" to listOf(account.profile), "roles" to rolesOf(account), "dispositivos" to account.devices,
            "monitoreo" to account.monitoring, "id_sesion" to UUID.randomUUID().toString().also { account.sessions += it },
            "claro360" to obj("correo" to account.profile.str("correo"), "token" to account.token),
            "videoanalitico" to account.videoUsers.map { obj("id_videoanalitico" to it) },
        )
    }

    private fun rolesOf(account: Account): JsonElement =
        roles.entrySet().firstOrNull { it.key.equals(account.profile.str("correo"), ignoreCase = true) }?.value ?: JsonArray()

    /**
     * One path, three bodies: RegisterModuleDeviceRequest and UpdateModuleDeviceRequest (with id_dispositivo) add or
     * update a device of the user and open or close its session; a ProfileEditRequest map changes profile fields.
     */
    private fun registerModule360(body: JsonObject): JsonElement {
        val account = byId360(body.str("id360")) ?: return refused("Usuario no encontrado")
        val deviceId = body.str("id_dispositivo")
        if (deviceId == null) {
            body.entrySet().filter { (key, _) -> key != "id360" && key != "endpoint" }.forEach { (key, value) -> account.profile.add(key, value) }
            account.profile.addProperty("date_updated", LocalDateTime.now().toString())
            return ok("mensaje" to "Perfil actualizado")
        }
        val device = account.devices.firstOrNull { it.str("id_dispositivo") == deviceId } ?: nextId().let { id ->
            obj("id" to id, "idModulo" to id, "id360" to account.id360, "id_dispositivo" to deviceId, "so" to "Android", "activo" to "1")
                .also { account.devices += it }
        }
        listOf("sesion_activa", "firebase_token", "latitud", "longitud").forEach { key -> body.str(key)?.let { device.addProperty(key, it) } }
        return ok("id_modulo_dispositivo" to device.str("id"))
    }

    /** AccessTokenResponse: a new access token for the login token that the account was given. */
    private fun accessToken(body: JsonObject): JsonElement {
        val account = byId360(body.str("id360"))
        if (account == null || account.token != body.str("token")) return obj("success" to false, "failure" to true, "mensaje" to "Token no válido")
        return obj("success" to true, "failure" to false, "access_token" to UUID.randomUUID().toString(), "mensaje" to "")
    }

    /**
     * TokenAuth360Request: a new bearer token for a session that a login of the account opened, from a device of the
     * account (or before any is registered). It is valid for backend.token.seconds (default one hour).
     */
    private fun bearerToken(body: JsonObject): JsonElement {
        val account = byId360(body.str("id360"))
        if (account == null || body.str("id_sesion") !in account.sessions) return refused("Sesión no válida")
        val module = body.str("id_modulo_dispositivo").orEmpty()
        if (module.isNotEmpty() && account.devices.none { it.str("id") == module }) return refused("Dispositivo no registrado")
        val token = UUID.randomUUID().toString()
        bearers[token] = Bearer(account.id360, System.currentTimeMillis() + bearerMillis)
        return ok("token" to token)
    }
}
