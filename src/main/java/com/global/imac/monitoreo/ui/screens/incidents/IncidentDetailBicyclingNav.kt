package com.global.imac.monitoreo.ui.screens.incidents

import android.content.Context
import com.global.imac.monitoreo.core.navigation.IncidentDetail
import com.global.imac.monitoreo.extras.utils.NavMapsBy
import com.global.imac.monitoreo.extras.utils.openGoogleMapsNav

/**
 * Starts Google Maps navigation by bicycle to the incident's coordinates, each converted to
 * Double.
 */
internal fun openBicyclingNav(context: Context, incidentDetail: IncidentDetail) {
    openGoogleMapsNav(
        context,
        incidentDetail.latitude.toDouble(),
        incidentDetail.longitude.toDouble(),
        NavMapsBy.Bicycling
    )
}
