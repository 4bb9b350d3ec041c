package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.domain.models.user.RoleModel
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.models.user.toRoleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use-case para consultar los roles persistidos localmente.
 *
 * No consulta remotamente al servidor: lee directamente de la base de datos
 * local (Room).
 *
 * Los métodos `suspend` mapean las entidades Room a [RoleModel] dentro de una
 * corrutina. Las sobrecargas con callback `(List<RoleModel>) -> Unit` /
 * `(RoleModel?) -> Unit` delegan en las versiones suspend y publican el
 * resultado en el hilo principal.
 */
class GetUserRolesUseCase internal constructor(
	private val rolesLocalRepository: RolesLocalRepository,
	private val propRolesLocalRepository: PropRolesLocalRepository,
) {

	/**
	 * Devuelve todos los roles persistidos localmente.
	 * Retorna una lista vacía si no hay registros.
	 */
	suspend fun getAll(): List<RoleModel> {
		return rolesLocalRepository.getAllRoles().map { it.toRoleModel() }
	}

	/**
	 * Obtiene el rol cuyo `id` coincide con [roleId] desde la base de datos
	 * local.
	 *
	 * @return el [RoleModel] correspondiente, o `null` si no existe en local.
	 */
	suspend fun getByRoleId(roleId: String): RoleModel? {
		val entity = rolesLocalRepository.getRoleById(roleId)
		return entity?.toRoleModel()
	}

	/**
	 * Busca el rol por su tipo enumerado [RoleTypeEnum].
	 *
	 * @return el [RoleModel] cuyo tipo coincide, o `null` si no hay
	 * ninguno o la consulta falla.
	 */
	suspend fun getByRoleTypeEnum(roleType: RoleTypeEnum): RoleModel? {
		// Any exception thrown by the query or by the mapping becomes null, so callers cannot tell
		// a failed lookup from a missing role.
		return runCatching {
			val entity = rolesLocalRepository.getRoleByLocalRoleTypeId(roleType)
			entity?.toRoleModel()
		}.getOrNull()
	}

	/**
	 * Sobrecarga con callback de [getAll]: lanza la consulta en
	 * `Dispatchers.IO` y entrega el resultado en el hilo principal.
	 */
	fun getAll(callback: (List<RoleModel>) -> Unit) {
		// Each call builds its own scope, so nothing cancels the work. The callback still runs
		// after the caller is gone. If the query throws, the callback is never invoked.
		CoroutineScope(Dispatchers.IO).launch {
			val result = getAll()
			// The query runs on IO, but the callback always runs on the main thread.
			withContext(Dispatchers.Main) { callback(result) }
		}
	}

	/**
	 * Sobrecarga con callback de [getByRoleId]: lanza la consulta
	 * en `Dispatchers.IO` y entrega el resultado en el hilo principal.
	 */
	fun getByRoleId(roleId: String, callback: (RoleModel?) -> Unit) {
		// Same scope and failure rules as the getAll overload.
		CoroutineScope(Dispatchers.IO).launch {
			val result = getByRoleId(roleId)
			withContext(Dispatchers.Main) { callback(result) }
		}
	}
}
