/*
 * Extension that stores any value under an untyped key, replacing what that key held.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun MutablePreferences.saveValue(dataKey: Preferences.Key<Any>, value: Any) {
        this[dataKey] = value
    }
