package com.global.imac.libdata360.core.extensions

/**
 * Null becomes 0, as Long?.orZero does for Long values.
 */
fun Int?.orZero(): Int = this ?: 0

/**
 * Null becomes 0L; used where an Int id of a response is kept as a Long.
 */
fun Int?.toLongOrZero(): Long = this?.toLong() ?: 0L
