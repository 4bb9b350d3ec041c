package com.global.imac.monitoreo.extras.utils

/**
 * The mode letter is appended as mode= in the navigation URI; the web fallback's travelmode= takes
 * the lower-case name.
 */
enum class NavMapsBy(val mode:Char){
    Walking('w'), Bicycling('b'), Transit('t'), Driving('d')
}
