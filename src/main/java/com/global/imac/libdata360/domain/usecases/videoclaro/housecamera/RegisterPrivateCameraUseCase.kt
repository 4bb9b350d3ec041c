package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.RegisterPrivateCameraRequest
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Caso de uso encargado de registrar una cámara privada en Video Claro 360.
 * 
 * Obtiene el perfil del usuario desde la base de datos local e información del usuario.
 * Registra la cámara en el sistema y guarda las cámaras vinculadas que devuelve el servicio.
 * 
 *
 * @property videoClaro360Repository Repositorio para operaciones de Video Claro 360
 * @property videoUserProfileLocalRepository Repositorio local para perfil del usuario de Video Claro 360
 * @property privateCameraLocalRepository Repositorio local para gestionar cameras privadas en Room
 */
class RegisterPrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {
    /**
     * Ejecuta el caso de uso de registro de camera privada.
     * 
     * Flujo:
     * 1. Valida la existencia del perfil del usuario
     * 2. Realiza la llamada al servicio para registrar la camera
     * 3. Obtiene de la respuesta la lista de cameras vinculadas
     * 4. Inserta la lista en la base de datos local
     * 
     * @param cameraId Identificador 
     * @param cameraName Nombre de la camera
     * @param address Nombre o direccion de la casa
     * @param latitude Latitud del usuario (se envía como String a la API)
     * @param longitude Longitud del usuario (se envía como String a la API)
     * @return Result<Unit> con Success(Unit) si el registro fue exitoso,
     *         o Error(mensaje) si no hay perfil, hay un error en el servicio,
     *         datos nulos, o lista de cameras nula o vacía
     */
    suspend operator fun invoke(
        cameraId: Long,
        cameraName: String,
        address: String,
        latitude: Double,
        longitude: Double
    ): Result<Unit> {
        // A failure reading the profile is treated as a missing profile
        var profile = runCatching { videoUserProfileLocalRepository.getVideoProfile() }.getOrNull()
        if(profile == null)
            return Result.Error("No exist info of video profile")

        var idUser = profile.userId.toInt()
        var iDclient = Datastore360.getId360()

        // Double.toString is used as is, so 19.4326 becomes "19.4326", but a very small value such
        // as 0.00001 becomes "1.0E-5".
        val requestBody = RegisterPrivateCameraRequest(
            cameraId = cameraId,
            cameraName = cameraName,
            userId = idUser,
            user360Id = iDclient.toLongOrZero(),
            address = address,
            latitude = latitude.toString(),
            longitude = longitude.toString()
        )
        val response = try {
            videoClaro360Repository.registerPrivateCamera(requestBody)
        } catch (throwable: Throwable) {
            // The error text is the exception message, or the literal text "null" when the
            // exception has none.
            return Result.Error(throwable.message.toString())
        }
        
        if (response == null) {
            return Result.Error("The service returns data null")
        }
        
        // An empty list counts as a failure, so in that case nothing is written to the local
        // database.
        if (response.cameras.isNullOrEmpty()) {
            return Result.Error("The service doesn't return the linked cameras")
        }

        // The list is already known to be non-empty here; it is mapped to entities and turned into
        // an array so it can be spread into the vararg insert.
        var cameras = response.cameras?.map {
            return@map it.toPrivateCameraEntity()
        }?.toTypedArray() ?: arrayOf()
        // Any exception from the insert is not caught here and reaches the caller, even though the
        // remote registration has already succeeded.
        privateCameraLocalRepository.insert(*cameras)

        return Result.Success(Unit)
    }
}
