package com.global.imac.libdata360.domain.models.services.location

import android.location.Location

/**
 * Success holds the fix that was found; the other cases carry no data.
 */
sealed class StatusLocation {
    data class Success(val location: Location?): StatusLocation()
    class NoPermission: StatusLocation()
    class NoSignal: StatusLocation()
}
