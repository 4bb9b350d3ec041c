package com.global.imac.monitoreo.extras.utils

/**
 * The mode letter is appended as mode= in the navigation URI and as travelmode= in the web
 * fallback.
 */
enum class NavMapsBy(val mode:Char){
    Walking('w'), Bicycling('b'), Transit('t'), Driving('d')
}
