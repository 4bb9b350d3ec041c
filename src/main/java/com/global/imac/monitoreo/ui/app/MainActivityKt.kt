/*
 * Declares the composition local that MainActivity fills with its FileRequester; reading it
 * unprovided throws.
 */
@file:JvmName("MainActivityKt")

package com.global.imac.monitoreo.ui.app

import androidx.compose.runtime.staticCompositionLocalOf

import com.global.imac.libdata360.utils.FileRequester

val LocalFileRequester = staticCompositionLocalOf<FileRequester> { error("No FileRequester provided") }
