package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Get a preference value from the configuration data store.
 *
 * This function retrieves a preference from the [Datastore360.getConfigDataStore] using the provided key
 * and default value. It dynamically determines the type of the preference based on the type parameter [T]
 * and uses the matching preferences key factory to create the key.
 *
 * @param key The key of the preference to retrieve.
 * @param defaultValue The default value to return if the preference is not found.
 * @param T The type of the preference value.
 * @return The preference value or the default value if not found.
 */
suspend inline fun <reified T : Any> Datastore360.get(
    key: String,
    defaultValue: T
): T = withContext(Dispatchers.IO) {
    // Picks the key factory matching T so the unchecked cast below holds. Any other T, such as a
    // Set, throws IllegalArgumentException before the store is read.
    val dataKey = when (T::class) {
        String::class -> stringPreferencesKey(key)
        Int::class -> intPreferencesKey(key)
        Boolean::class -> booleanPreferencesKey(key)
        Long::class -> longPreferencesKey(key)
        Float::class -> floatPreferencesKey(key)
        Double::class -> doublePreferencesKey(key)
        else -> throw IllegalArgumentException("Tipo no soportado para DataStore: ${T::class}")
    } as Preferences.Key<T>

    // first() takes one snapshot rather than observing later changes. A key with no stored value
    // yields defaultValue.
    Datastore360.getConfigDataStore(Datastore360.context).data.map { prefs ->
        prefs[dataKey] ?: defaultValue
    }.first()
}
