/*
 * Adapts a plain lambda into a LiveData Observer that forwards each value to it, exposing the
 * lambda as its function delegate so equality follows the wrapped lambda.
 */
package com.global.imac.monitoreo.ui.screens.meeting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MeetingObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
