/*
 * Reads one value from the config DataStore by building a typed preferences key from the reified
 * type and taking a single snapshot of the store.
 */
package com.global.imac.libdata360.core.workers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.global.imac.libdata360.data.local.datastore.Datastore360
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Reads the first value stored under key in the config DataStore, or defaultValue when absent.
internal suspend inline fun <reified T> fetchPreference(key: String, defaultValue: T): T {
    // Only these six types are supported; any other T throws IllegalArgumentException before the
    // store is read.
    val dataKey = when (T::class) {
        String::class -> stringPreferencesKey(key)
        Int::class -> intPreferencesKey(key)
        Long::class -> longPreferencesKey(key)
        Float::class -> floatPreferencesKey(key)
        Double::class -> doublePreferencesKey(key)
        Boolean::class -> booleanPreferencesKey(key)
        else -> throw IllegalArgumentException("Tipo no soportado para DataStore: ${T::class}")
    } as Preferences.Key<T>
    // first() suspends until the store emits its current preferences and then stops collecting, so
    // later changes are not observed.
    return Datastore360.getConfigDataStore(Datastore360.context).data
        .map { prefs -> prefs[dataKey] ?: defaultValue }
        .first()
}
