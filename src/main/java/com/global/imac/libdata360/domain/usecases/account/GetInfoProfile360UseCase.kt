/*
 * Loads the profile for an id360 through the control repository, maps the response to a
 * Profile360Model and wraps it in Result. The callback overload runs the suspend form on IO and
 * delivers the result on Main.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.responses.GetInfoProfile360Response
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.toProfile360Model
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetInfoProfile360UseCase(
    private val controlRepository: ControlRepository
) {
    suspend operator fun invoke(id360: String?): Result<Profile360Model> {
        return try {
            val data: GetInfoProfile360Response = controlRepository.getInfoProfile360(id360)
            val profile = data.toProfile360Model()
            Result.Success(profile)
        } catch (e: Exception){
            // Any exception from the fetch or the mapping becomes Error, and a null message turns
            // into the text "null" through toString().
            Result.Error(e.message.toString())
        }
    }

    operator fun invoke(id360: String, callback:(Result<Profile360Model>)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This overload takes a non-null id360, while the suspend form also accepts null.
            val result = this@GetInfoProfile360UseCase(id360)
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }
}
