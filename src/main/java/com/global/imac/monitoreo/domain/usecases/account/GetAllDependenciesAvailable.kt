/*
 * Injectable use case offering a suspending run that takes a URL string.
 */
package com.global.imac.monitoreo.domain.usecases.account

import javax.inject.Inject

class GetAllDependenciesAvailable @Inject constructor() {
    suspend fun run(url : String){}
}
