package com.global.imac.libdata360.domain.managers.common

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.net.toUri

/**
 * Esta clase proporciona funcionalidades para descargar archivos utilizando el servicio
 * [DownloadManager] de Android. Usa un objeto de contexto de [Application] para acceder a las
 * capacidades del sistema para gestionar las descargas.
 *
 * @property context Objeto de contexto de la aplicación utilizado para acceder al servicio de
 *  [DownloadManager].
 */
class DownloadManagerAndroid(
    private val context: Application
) {
    /**
     * Obtiene el estado de una descarga específica dado su ID.
     *
     * Utiliza el identificador de la descarga para consultar al [DownloadManager] y obtener su
     * estado actual.
     *
     * @param context El contexto de la aplicación, utilizado para acceder al servicio de descarga.
     * @param downloadId El ID único de la descarga para la cual se desea obtener el estado.
     * @return El estado de la descarga, o `null` si no se encuentra la descarga o no hay estado
     * disponible.
     */
    fun getDownloadStatus(
        context: Context,
        downloadId: Long
    ): Int? {
        /**
         * Obtiene la referencia al servicio de descarga del sistema.
         */
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        /**
         * Crea una consulta para buscar la descarga por su ID.
         */
        val query = DownloadManager.Query().setFilterById(downloadId)

        /**
         * Ejecuta la consulta y procesa el resultado en el cursor.
         */
        return downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                /**
                 * Obtiene el índice de la columna de estado y evalúa el valor devuelto por
                 * el cursor.
                 */
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                // getColumnIndex gives -1 for a missing column; reading index -1 with getInt would
                // fail, so that case falls through to null.
                if (statusIndex != -1) {
                    // The value is one of the DownloadManager STATUS_* constants, for example
                    // STATUS_SUCCESSFUL or STATUS_FAILED.
                    return cursor.getInt(statusIndex)
                }
            }
            // Reached when no row matches the ID or the status column is absent. The `return`
            // inside the inline `use` leaves the whole function, and the cursor is still closed.
            // If `query` itself gives null, `?.use` makes the function return null as well.
            return null
        }
    }

    /**
     * Obtiene la URI del archivo descargado mediante el servicio de descargas del sistema.
     *
     * Utiliza el identificador de la descarga para consultar al [DownloadManager] y obtener la URI
     * del archivo descargado. La función devuelve `null` si el archivo no ha sido descargado o si
     * no se encuentra.
     *
     * @param context El contexto de la aplicación, utilizado para acceder al servicio de descarga.
     * @param downloadId El ID único de la descarga para la cual se desea obtener la URI.
     * @return La URI del archivo descargado, o `null` si no está disponible.
     */
    fun getDownloadedFileUri(context: Context, downloadId: Long): Uri? {
        /**
         * Obtiene la instancia del [DownloadManager] desde el servicio del sistema.
         */
        val downloadManager = context
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        /**
         * Obtiene la URI del archivo descargado mediante el [DownloadManager].
         *
         * Importante:
         * - El archivo debe haber sido descargado antes de poder acceder a su URI.
         * - Si el archivo no ha sido descargado o no existe, el valor devuelto será `null`.
         */
        return downloadManager.getUriForDownloadedFile(downloadId)
    }

    /**
     * Descarga un archivo a una URI específica.
     *
     * Este método permite descargar un archivo desde una URL remota y luego guardarlo en una ubicación
     * específica utilizando una URI.
     *
     * @param title Título de la descarga.
     * @param description Descripción de la descarga.
     * @param url URL desde donde se descargará el archivo.
     * @param destinationUri URI de destino donde se guardará el archivo.
     * @param mimeType Tipo MIME del archivo. Si es nulo, se determina automáticamente a partir de la URL.
     * @param mobilNetwork Indica si se permite la descarga a través de la red móvil (por defecto, `true`).
     * @param withRoaming Indica si se permite la descarga cuando el dispositivo está en roaming (por defecto, `true`).
     * @param visibility Controla la visibilidad de la notificación de descarga. Usa
     * `DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED` (por defecto).
     *
     * @return El ID único de la descarga para que puedas rastrear e interactuar con ella.
     */
    fun downloadFile(
        title: String,
        description: String,
        url: String,
        destinationUri: Uri,
        mimeType: String? = null,
        mobilNetwork: Boolean = true,
        withRoaming: Boolean = true,
        visibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    ): Long = downloadFile(
        title = title,
        description = description,
        url = url,
        mimeType = mimeType,
        destinationUri = destinationUri,
        nameFileByEnvironment = buildDynamicFileName(url),
        mobilNetwork = mobilNetwork,
        withRoaming = withRoaming,
        visibility = visibility
    )

    /**
     * Descarga un archivo desde una URL específica utilizando el servicio de descargas del sistema.
     *
     * Este método permite configurar varios parámetros relacionados con la descarga, como la visibilidad
     * de la notificación, el tipo de red y la ubicación de destino.
     *
     * @param title Título de la descarga.
     * @param description Descripción de la descarga.
     * @param url URL desde donde se descargará el archivo.
     * @param fileNameWithExtension Nombre del archivo con su extensión (opcional).
     * @param mimeType Tipo MIME del archivo (opcional). Si es nulo, se determina automáticamente.
     * @param destinationEnvironment Directorio de destino donde se guardará el archivo. Por defecto, usa el
     * directorio de descargas. El directorio puede ser personalizado según tus necesidades.
     * @param mobilNetwork Indica si se permite la descarga a través de la red móvil (por defecto, `true`).
     * @param withRoaming Indica si se permite la descarga cuando el dispositivo está en roaming (por defecto, `true`).
     * @param visibility Controla la visibilidad de la notificación de descarga. Usa
     * `DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED` (por defecto).
     *
     * @return El ID único de la descarga para que puedas rastrear e interactuar con ella.
     */
    fun downloadFile(
        title: String,
        description: String,
        url: String,
        fileNameWithExtension: String? = null,
        mimeType: String? = null,
        destinationEnvironment: String = Environment.DIRECTORY_DOWNLOADS,
        mobilNetwork: Boolean = true,
        withRoaming: Boolean = true,
        visibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    ): Long  {
        val nameByEnvironment = fileNameWithExtension ?: buildDynamicFileName(url)
        // destinationUri is left null here, so this overload always writes into the app's external
        // files directory under destinationEnvironment.
        return downloadFile(
            title = title,
            description = description,
            url = url,
            mimeType = mimeType,
            destinationEnvironment = destinationEnvironment,
            nameFileByEnvironment = nameByEnvironment,
            mobilNetwork = mobilNetwork,
            withRoaming = withRoaming,
            visibility = visibility
        )
    }

    /**
     * Descarga un archivo a partir de una URL y lo guarda en un destino especificado.
     *
     * Utiliza el servicio [DownloadManager] para gestionar el proceso de descarga. También configura
     * opciones como la visibilidad de la notificación, restricciones de red y tipo MIME.
     *
     * @param title Título asociado a la descarga, que aparece en la notificación.
     * @param description Descripción de la descarga, que también se muestra en la notificación.
     * @param url URL del archivo a descargar.
     * @param mimeType Tipo MIME del archivo. Si es `null`, se determina automáticamente a partir
     * de la URL.
     * @param destinationUri URI de destino donde se guardará el archivo. Si se proporciona, tiene
     * prioridad sobre otros métodos de destino.
     * @param destinationEnvironment Directorio dentro de los archivos externos de la aplicación
     * que se usa si no se proporciona una URI.
     * @param nameFileByEnvironment Nombre del archivo a guardar cuando se usa el directorio
     * especificado en `destinationEnvironment`.
     * @param mobilNetwork Indica si la descarga puede realizarse a través de una red de uso medido,
     * como los datos móviles.
     * @param withRoaming Indica si la descarga puede iniciarse cuando el dispositivo está en roaming.
     * @param visibility Define la visibilidad de la notificación durante la descarga.
     *
     * @return El ID único de la descarga enlazada al `DownloadManager`. Este ID se puede utilizar
     * para monitorear y controlar la descarga.
     */
    private fun downloadFile(
        title: String,
        description: String,
        url: String,
        mimeType: String? = null,
        destinationUri: Uri? = null,
        destinationEnvironment: String = Environment.DIRECTORY_DOWNLOADS,
        nameFileByEnvironment: String,
        mobilNetwork: Boolean = true,
        withRoaming: Boolean = true,
        visibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    ): Long {
        /**
         * Determina el tipo MIME final mediante `mimeType` si se proporciona; de lo contrario,
         * lo resuelve automáticamente.
         */
        val mimeTypeFinish = mimeType ?: resolveMimeType(url)
        /**
         * Crea una instancia de la clase [DownloadManager.Request], que será utilizada
         * para especificar cómo se realizará la descarga.
         */
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            /**
             * Título que se muestra al usuario en la notificación de la descarga.
             */
            setTitle(title)
            /**
             * Agrega una descripción que se muestra a los usuarios en la notificación de la
             * descarga.
             */
            setDescription(description)
            /**
             * Define cómo se muestra la notificación de descarga al usuario.
             */
            setNotificationVisibility(visibility)
            /**
             * Establece el tipo MIME del archivo descargado.
             */
            setMimeType(mimeTypeFinish)
            /**
             * Configura si esta descarga se puede realizar a través de una red de uso medido, como
             * una red móvil.
             */
            setAllowedOverMetered(mobilNetwork)
            /**
             * Configura si la descarga se puede realizar mientras el dispositivo está en roaming.
             */
            setAllowedOverRoaming(withRoaming)
            /**
             * Establece una destinationUri de destino si está disponible;
             * de lo contrario, asigna un directorio predeterminado.
             */
            if (destinationUri != null) {
                /**
                 * Define la URI de destino para la descarga.
                 */
                setDestinationUri(destinationUri)
            } else {
                /**
                 * Guarda el archivo en el directorio de archivos externos de la aplicación
                 * indicado por `destinationEnvironment`, con el nombre especificado en
                 * `nameFileByEnvironment`.
                 */
                setDestinationInExternalFilesDir(
                    context,
                    destinationEnvironment,
                    nameFileByEnvironment
                )
            }
        }
        /**
         * Obtiene la instancia del [DownloadManager] utilizado para gestionar las descargas.
         */
        val downloadManager = context
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        /**
         * Enqueue a new download. The download will start automatically once the
         * download manager is ready to execute it and connectivity is available.
         *
         * @param request the parameters specifying this download
         * @return an ID for the download, unique across the system. This ID is used to make future
         * calls related to this download.
         */
        return downloadManager.enqueue(request)
    }

    /**
     * Determina el tipo MIME de un archivo en base a su extensión extraída de una URL.
     *
     * La función utiliza el mapeo [MimeTypeMap] proporcionado por Android para
     * determinar el tipo MIME basado en la extensión del archivo en la URL. Si no se puede
     * determinar (por ejemplo, si el archivo no tiene una extensión válida), devuelve un valor
     * por defecto: "application/octet-stream".
     *
     * **Ejemplos:**
     * - Para una URL como `https://example.com/document.pdf`, el tipo MIME sería `application/pdf`.
     * - Para una URL como `https://example.com/image.png`, el tipo MIME sería `image/png`.
     *
     * **Parámetros:**
     *
     * @param url URL desde la que se extraerá la extensión del archivo para determinar el tipo MIME.
     * Ejemplo: "https://example.com/container/example.pdf".
     *
     * **Retorno:**
     *
     * @return El tipo MIME correspondiente a la extensión del archivo. Si no se puede determinar,
     * devuelve "application/octet-stream".
     *
     * **Consideraciones:**
     * - Solo funciona con URLs válidas que contengan un nombre de archivo y extensión.
     * - Si la extensión es inválida o no reconocida, la función asume un tipo MIME genérico.
     */
    private fun resolveMimeType(url: String): String {
        /**
         * Extrae la extensión del archivo desde la URL.
         */
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        /**
         * Convierte la extensión a minúsculas para asegurar consistencia.
         */.lowercase()

        /**
         * Obtiene el tipo MIME basado en la extensión del archivo.
         */
        val mimeFromExtension = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(fileExtension)

        /**
         * Retorna el tipo MIME si es válido; de lo contrario, usa un tipo por defecto.
         */
        return if (!mimeFromExtension.isNullOrBlank()) {
            mimeFromExtension
        } else {
            /**
             * Tipo MIME por defecto para archivos no determinados.
             */
            "application/octet-stream"
        }
    }

    /**
     * Construye un nombre de archivo dinámico basado en la URL proporcionada.
     *
     * Este método analiza el path y la extensión de la URL para decidir si usa el nombre del
     * archivo de la URL o un nombre generado.
     *
     * @param url La URL desde donde se obtendrá la información.
     * @return El nombre de archivo de la URL o un nombre generado basado en la extensión
     * detectada.
     */
    private fun buildDynamicFileName(url: String): String {
        /**
         * Analiza la URL para extraer información.
         */
        val uri = url.toUri()
        /**
         * Obtiene el último segmento del path, si está disponible.
         */
        val lastPathSegment = uri.lastPathSegment?.substringBefore("?") // Elimina parámetros GET si existen.

        // Any last path segment containing a dot is used unchanged as the file name, even if the
        // part after the dot is not a known extension, for example "v1.2".
        return when {
            /**
             * Caso 1: Si el último segmento del path contiene una extensión de archivo válida,
             * se utiliza como nombre.
             */
            !lastPathSegment.isNullOrBlank() && lastPathSegment.contains(".") -> lastPathSegment
            /**
             * Caso 2: Si no hay un segmento de path válido, se construye un nombre temporal con la
             * extensión detectada.
             */
            else -> {
                // Reached only when the last segment is missing, blank or has no dot. A blank
                // extension becomes null, so no trailing dot is added to the generated name.
                val fileExtension = MimeTypeMap
                    .getFileExtensionFromUrl(url)
                    .takeIf { it.isNotBlank() }
                    ?.lowercase()

                // Generated names have the form "download360_<millis>.ext", or
                // "download360_<millis>" with no extension. Two downloads with the same extension
                // started in the same millisecond get the same name.
                if (fileExtension != null) {
                    "download360_${System.currentTimeMillis()}.$fileExtension"
                } else {
                    "download360_${System.currentTimeMillis()}"
                }
            }
        }
    }
}
