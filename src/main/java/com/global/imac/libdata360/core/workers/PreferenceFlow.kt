/*
 * Turns a DataStore `Preferences` stream into a stream of one string setting, emitting the value
 * stored under the key or the default for each snapshot.
 */
package com.global.imac.libdata360.core.workers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<String>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PreferenceMapper(collector, key, defaultValue))
    }
}
