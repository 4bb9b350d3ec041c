/*
 * Exposes LibData360Provider's LocationManager through a default interface method, with no Dagger
 * binding in this file.
 */
package com.global.imac.monitoreo.di.modules

import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager

interface WorkerDepsEntryPoint {

    fun locationManager(): LocationManager = LibData360Provider.provideLocationManager()

}
