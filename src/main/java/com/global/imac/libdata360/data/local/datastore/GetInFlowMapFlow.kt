/*
 * Turns a flow of Preferences into a flow of the value stored under one key. Each collector is
 * wrapped in GetInFlowMapCollector, so a missing key emits defaultValue.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetInFlowMapFlow(
    private val source: Flow<Preferences>,
    private val dataKey: Preferences.Key<Any>,
    private val defaultValue: Any
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(GetInFlowMapCollector(collector, dataKey, defaultValue))
    }
}
