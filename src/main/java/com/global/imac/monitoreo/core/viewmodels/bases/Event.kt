package com.global.imac.monitoreo.core.viewmodels.bases

open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; later calls get null. peekContent() ignores
        // this flag.
        return if (this.hasBeenHandled) {
            null
        } else {
            this.hasBeenHandled = true
            this.content
        }
    }

    /**
     * Returns the content
     */
    fun peekContent(): T = this.content
}
