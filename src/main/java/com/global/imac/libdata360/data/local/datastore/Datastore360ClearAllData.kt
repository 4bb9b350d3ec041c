package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clear all data from all dataStores.
 *
 * This function clears all preferences from both the user data store and the configuration data store.
 *
 * @return The [Preferences] of the configuration data store after clearing it.
 */
suspend fun Datastore360.clearAllData(): Preferences = withContext(Dispatchers.IO) {
    // The user store is cleared first, so if this edit throws, the configuration store is left
    // untouched.
    Datastore360.getUserDataStore(Datastore360.context).edit { prefs ->
        prefs.clear()
    }
    // This edit is the last expression, so its result, the emptied configuration preferences, is
    // what the function returns.
    Datastore360.getConfigDataStore(Datastore360.context).edit { prefs ->
        prefs.clear()
    }
}
