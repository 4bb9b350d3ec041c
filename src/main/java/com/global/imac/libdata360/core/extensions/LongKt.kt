package com.global.imac.libdata360.core.extensions

/** Convierte un valor en kilobytes a bytes. */
fun Long.kbToBytes(): Long = this * 1024

/** Convierte un valor en megabytes a bytes. */
fun Long.mbToBytes(): Long = this * 1024 * 1024

/** Convierte un valor en gigabytes a bytes. */
fun Long.gbToBytes(): Long = this * 1024 * 1024 * 1024

/** Convierte un valor en bytes a kilobytes. */
fun Long.bytesToKB(): Double = this / 1024.0

/** Convierte un valor en bytes a megabytes. */
fun Long.bytesToMB(): Double = this / (1024.0 * 1024.0)

/** Convierte un valor en bytes a gigabytes. */
fun Long.bytesToGB(): Double = this / (1024.0 * 1024.0 * 1024.0)

/**
 * Null becomes 0L, so callers cannot tell a missing value from a real zero.
 */
fun Long?.orZero(): Long = this ?: 0L
