package com.global.imac.libdata360.core.workers

import androidx.datastore.preferences.core.stringPreferencesKey
import com.global.imac.libdata360.data.local.datastore.Datastore360
import kotlinx.coroutines.flow.first

// Reads the first value stored under the key in the config DataStore
suspend fun readStringPreference(key: String, defaultValue: String): String {
    val prefKey = stringPreferencesKey(key)
    val flow = PreferenceFlow(
        Datastore360.getConfigDataStore(
            Datastore360.context
        ).data,
        prefKey,
        defaultValue
    )
    // first() takes the current snapshot and then cancels collection, so later writes are not seen
    // by this call.
    return flow.first()
}
