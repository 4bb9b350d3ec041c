package com.global.imac.libdata360.domain.sharedPreferences

import androidx.datastore.core.Serializer
import com.global.imac.libdata360.data.local.sharedpreferences.CrypticPref
import java.io.InputStream
import java.io.OutputStream
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

open class BaseEncryptedSharedPreferences <T>(
    private val defaultValueProvider: () -> T,
    private val serializer: KSerializer<T>
) : Serializer<T> {
    /**
     * The provider runs on every access, so each read gets a freshly built default.
     */
    override val defaultValue: T get() = defaultValueProvider()

    override suspend fun readFrom(input: InputStream): T {
        // Leer todo el stream de bytes cifrados en el dispatcher de IO
        val encryptedBytesBase64 = withContext(Dispatchers.IO) {
            input.use { it.readBytes() }
        }
        // Stored data is Base64 text of the encrypted UTF-8 JSON. These steps undo writeTo in
        // reverse order, so both methods must change together.
        val encryptedBytes = Base64.getDecoder().decode(encryptedBytesBase64)
        val decryptedBytes = CrypticPref.decrypt(encryptedBytes)
        val decodeJsonString  = String(decryptedBytes, Charsets.UTF_8)

        // Decodificar el JSON y devolver el objeto
        return Json.decodeFromString(serializer, decodeJsonString)

    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        // Convierte el objeto a un JSON
        val json = Json.encodeToString(serializer, t)
        val bytes = json.toByteArray(Charsets.UTF_8)
        val encryptedBytes = CrypticPref.encrypt(bytes)
        val encryptedBytesBase64 = Base64.getEncoder().encode(encryptedBytes)
        // Escribir los bytes cifrados en el archivo en el dispatcher de IO
        withContext(Dispatchers.IO) {
            output.use { it.write(encryptedBytesBase64) }
        }
    }
}
