/*
 * Base for Android view models that expose state through a StateFlow and events through LiveData,
 * with subclasses supplying the public and backing members.
 */
package com.global.imac.monitoreo.core.viewmodels.bases

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The context must be an Application, since it is cast to one.
 */
abstract class BaseViewModelStateEvent<STATE, EVENT>(context: Context) :
    AndroidViewModel(context as Application) {

    abstract val state: StateFlow<STATE>
    internal abstract val _state: MutableStateFlow<STATE>


    abstract val event: LiveData<EVENT>
    internal abstract val _event: MutableLiveData<EVENT>

    /**
     * postValue allows calls from any thread, but values posted before the main thread applies
     * them collapse to the last one.
     */
    open fun postEvent(event: EVENT) {
        this._event.postValue(event)
    }
}
