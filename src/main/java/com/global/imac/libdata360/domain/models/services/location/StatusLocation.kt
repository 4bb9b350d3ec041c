package com.global.imac.libdata360.domain.models.services.location

import android.location.Location

/**
 * Success may hold a null location; the other cases carry no data.
 */
sealed class StatusLocation {
    data class Success(val location: Location?): StatusLocation()
    class NoPermission: StatusLocation()
    class NoSignal: StatusLocation()
}
