package com.global.imac.libdata360.core.workers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a downstream collector of T to collect Preferences, emitting exactly one value per
 * snapshot.
 */
class PreferenceMapper<T>(
    private val collector: FlowCollector<T>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : FlowCollector<Preferences> {

    // Emits the stored value for the key, or the default when it is absent
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key] ?: defaultValue)
    }
}
