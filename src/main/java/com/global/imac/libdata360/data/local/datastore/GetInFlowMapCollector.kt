package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream emits run inside the upstream collect, so upstream waits until each value is
 * consumed.
 */
internal class GetInFlowMapCollector(private val downstream: FlowCollector<Any>,
                                      private val dataKey: Preferences.Key<Any>,
                                      private val defaultValue: Any) : FlowCollector<Preferences> {
    // Emits the stored value for dataKey, or defaultValue when the key is absent.
    override suspend fun emit(value: Preferences) {
        // A missing key yields defaultValue but never writes it to storage.
        downstream.emit(value[dataKey] ?: defaultValue)
    }
}
