/*
 * Registers LocationManager, LocationGoogle and LocationHuawei as Koin singletons, so each is
 * built once with constructor arguments resolved by type.
 */
package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.data.services.location.google.LocationGoogle
import com.global.imac.libdata360.data.services.location.huawei.LocationHuawei
import com.global.imac.libdata360.domain.managers.location.LocationManager
import org.koin.dsl.module

val deviceModule = module {
    single { LocationManager(get(), get(), get()) }
    single { LocationGoogle(get()) }
    single { LocationHuawei(get()) }
}
