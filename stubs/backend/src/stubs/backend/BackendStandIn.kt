/*
 * Backend stand-in (stubs/backend), not the real service. One server on port 443 for every host in
 * stubs/backend/hosts: HTTPS for the Retrofit services and WebSocket for the chat and POC sockets, written
 * from the Retrofit interfaces, request and response classes and socket messages of this code. It keeps
 * what it is sent in memory and answers from it. OkHttp's MockWebServer does the TLS, HTTP and WebSocket
 * work; the routes in Accounts and Sockets do the answering.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn(private val port: Int = 443) : Closeable {
    val accounts = Accounts(File(System.getProperty("backend.seed", "stubs/backend/seed.json")))
    val sockets = Sockets(accounts)
    val chat = Chat(accounts, sockets)
    val meetings = Meetings(accounts)
    val videos = Videos(accounts, File(System.getProperty("backend.seed", "stubs/backend/seed.json")))
    val workingDays = WorkingDays()
    val files = Files()
    val poc = Poc(File(System.getProperty("backend.seed", "stubs/backend/seed.json")), sockets, files)
    private val routes = accounts.routes + chat.routes + meetings.routes + videos.routes + workingDays.routes + poc.routes + files.routes
    private val server = MockWebServer()

    fun start(): BackendStandIn {
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.useHttps(sslContext().socketFactory, false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    override fun close() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        // Routes are keyed by host and path, so a service sent to the wrong base URL is not answered.
        val route = request.getHeader("Host").orEmpty().substringBefore(':') + request.path.orEmpty().substringBefore('?')
        sockets.listenerFor(route)?.let { return MockResponse().withWebSocketUpgrade(it) }
        if (route.startsWith("upload-bucket.example/")) return files.serve(request)
        val handler = routes[route] ?: return json(404, obj("message" to "Sin ruta $route"))
        // Every Retrofit client of the code carries Interceptor360 (libdata360's NetworkModule gives one to each base,
        // and the SOS URL goes through the company base's client): it sends the stored bearer token and, on a 401, gets
        // a new one from the token path and retries. So each route but those called before a login refuses a missing,
        // unknown or expired token. The clients without it (the chat and POC sockets, the downloads of the bucket's
        // files) send none, and are answered above without one.
        val bearer = request.getHeader("Authorization").orEmpty().removePrefix("Bearer").trim()
        if (!accounts.open(route) && !synchronized(accounts) { accounts.bearerValid(bearer) }) return json(401, obj("mensaje" to "Token no válido o expirado"))
        val text = request.body.readUtf8()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        // Query parameters (the GET paths) reach the handler as body fields.
        request.requestUrl?.let { url -> url.queryParameterNames.forEach { body.addProperty(it, url.queryParameter(it)) } }
        return json(200, synchronized(accounts) { handler(body) })
    }

    private fun json(code: Int, body: JsonElement) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body.toString())

    /** The key that stubs/backend/make-cert.sh made (Maven runs it before the tests). */
    private fun sslContext(): SSLContext {
        val pass = "standin".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        File(System.getProperty("backend.keystore", "target/stand-in/backend.p12")).inputStream().use { keyStore.load(it, pass) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, pass) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}

/** The start command: serves until the process is stopped. */
fun main() {
    BackendStandIn().start()
    println("Backend stand-in on https://127.0.0.1:443 (hosts: stubs/backend/hosts)")
    Thread.currentThread().join()
}

private val gson = Gson()

internal fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
    fields.forEach { (key, value) -> add(key, gson.toJsonTree(value)) }
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

/** Base360Response: CallApiImp reads success, and the message ("mensaje") when success is false. */
internal fun ok(vararg fields: Pair<String, Any?>) = obj("success" to true, "failure" to false, *fields)

internal fun refused(message: String) = obj("success" to false, "failure" to true, "mensaje" to message)
