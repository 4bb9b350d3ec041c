package com.global.imac.libdata360.work

import android.app.Application
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.data.local.room.config.Database360
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin

/**
 * The library as its start loads it (LibData360Manager.init, all its Koin modules) against the backend stand-in,
 * with the user's id360 stored as the login stores it.
 */
fun startWorkKoin(app: Application, id360: String) {
    LibData360Manager.init(app)
    runBlocking { Datastore360.saveDataUser(UserDataStoreModel(id360 = id360)) }
}

fun stopWorkKoin() {
    runBlocking { Datastore360.clearAllData() }
    getKoin().get<Database360>().close()
    stopKoin()
}
