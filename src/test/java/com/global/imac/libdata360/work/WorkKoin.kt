package com.global.imac.libdata360.work

import android.app.Application
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase.LoginResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import stubs.backend.BackendStandIn

/**
 * The library as its start loads it (LibData360Manager.init, all its Koin modules) against the backend stand-in,
 * with the account [id360] that stubs/backend/seed.json seeds (a POC person) logged in through the library's login.
 */
fun startWorkKoin(app: Application, backend: BackendStandIn, id360: String) {
    LibData360Manager.init(app)
    val account = backend.accounts.byId360(id360)!!
    val login = runBlocking { LibData360Provider.provideLoginUserUseCase()(account.profile["correo"].asString, account.password) }
    assertEquals(id360, (login as LoginResult.Success).profile360Model.userId)
}

fun stopWorkKoin() {
    runBlocking { Datastore360.clearAllData() }
    getKoin().get<Database360>().close()
    stopKoin()
}
