/*
 * Backend stand-in (stubs/backend), not the real service: the upload bucket's public files and the app builds
 * published there. A GET of https://upload-bucket.example/<key> (the URLs S3Manager hands out) answers the object
 * that the Amplify storage stand-in (stubs/amplify) keeps under amplify.storage.dir. CONTROLADOR/API/ConsultaVersion/app
 * answers from the published builds; publishing one is an administrator's work that no path of the app does.
 */
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.net.URLConnection
import java.time.LocalDateTime
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class Files {
    private class Build(val name: String, val version: Int, val key: String, val description: String)

    private val builds = mutableListOf<Build>()

    /** Where the Amplify storage stand-in keeps the bucket's objects. */
    val root: File get() = File(System.getProperty("amplify.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "amplify-storage").path)

    val routes: Map<String, (JsonObject) -> JsonElement> = mapOf(
        "control.backend.example/CONTROLADOR/API/ConsultaVersion/app" to ::consultVersion,
    )

    /** Puts a build of the app in the bucket (public/versiones) and offers it to older installs; gives its URL. */
    fun publish(name: String, version: Int, apk: ByteArray, description: String = ""): String {
        val key = "public/versiones/$name-$version.apk"
        File(root, key).apply { parentFile?.mkdirs(); writeBytes(apk) }
        synchronized(builds) { builds += Build(name, version, key, description) }
        return "https://upload-bucket.example/$key"
    }

    /** The bucket object at these path segments of its URL, or null when the bucket holds none there. */
    fun stored(pathSegments: List<String>): File? = File(root, pathSegments.joinToString("/"))
        .takeIf { it.isFile && it.canonicalPath.startsWith(root.canonicalPath + File.separator) }

    /** A GET of a bucket object: its bytes with their length and type, or 404. */
    fun serve(request: RecordedRequest): MockResponse {
        val file = stored(request.requestUrl?.pathSegments.orEmpty())
        if (request.method != "GET" || file == null) return MockResponse().setResponseCode(404)
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(file.readBytes()))
    }

    /** VersionAppResponse: the newest build of the named app, to be installed when it is newer than the one asking. */
    private fun consultVersion(body: JsonObject): JsonElement {
        val installed = body.str("version")?.toIntOrNull() ?: 0
        val latest = synchronized(builds) { builds.filter { it.name == body.str("nombre") }.maxByOrNull { it.version } }
        if (latest == null || latest.version <= installed) {
            return obj("nombre" to body.str("nombre"), "version" to installed.toString(), "actualizar" to false, "estado" to "1")
        }
        val now = LocalDateTime.now()
        return obj(
            "nombre" to latest.name, "version" to latest.version.toString(), "actualizar" to true, "estado" to "1",
            "url" to "https://upload-bucket.example/${latest.key}", "descripcion" to latest.description,
            "fecha" to now.toLocalDate().toString(), "hora" to now.toLocalTime().withNano(0).toString(),
        )
    }
}
