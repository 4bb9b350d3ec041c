package com.global.imac.monitoreo.extras.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

/**
 * Abre la navegación de Google Maps hacia la coordenada indicada.
 * Si la app de Google Maps no está disponible, abre la ruta en el navegador.
 *
 * @param lat latitud del destino
 * @param lng longitud del destino
 * @param navMapsBy modo de navegación (por defecto en coche)
 */
fun openGoogleMapsNav(
    context: Context,
    lat: Double,
    lng: Double,
    navMapsBy: NavMapsBy = NavMapsBy.Driving,
) {
    val gmmIntentUri = "google.navigation:q=$lat,$lng&mode=${navMapsBy.mode}".toUri()
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        // Pinning the Maps package keeps other apps from handling the intent. If Maps is missing,
        // the call throws ActivityNotFoundException.
        setPackage("com.google.android.apps.maps")
        // NEW_TASK lets this start from a non-Activity context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        val webUri =
            "https://www.google.com/maps/dir/?api=1&destination=$lat,$lng&travelmode=${navMapsBy.name.lowercase()}".toUri()
        // The browser fallback is not caught, so its exception propagates.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, webUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
