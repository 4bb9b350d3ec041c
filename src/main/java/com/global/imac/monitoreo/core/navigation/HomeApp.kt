package com.global.imac.monitoreo.core.navigation

import kotlinx.serialization.Serializable

/**
 * Home destination (tabs: home, directory, working day, profile). It has no arguments, so the
 * deep link monitoreo://home opens it too.
 */
@Serializable
object HomeApp
