/*
 * Holds the dialog state that screens observe: a message with its TypeMessage, and a progress
 * flag. Subclasses change them only through the show and dismiss methods. clearMessageDialog
 * resets the message and by default also lowers the progress flag, so closing a message ends any
 * pending progress.
 */
package com.global.imac.monitoreo.core.viewmodels.bases

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseViewModel : ViewModel() {

    //Error
    private val _messageDialog = MutableStateFlow<Any?>(null)
    val messageDialog: StateFlow<Any?> = _messageDialog
    var typeMessage = TypeMessage.Unknown

    fun showMessageDialog(errorMessage: String, typeMessage: TypeMessage = TypeMessage.Unknown) {
        this._messageDialog.value = errorMessage
        this.typeMessage = typeMessage
    }

    fun showMessageDialog(
        @StringRes errorMessage: Int,
        typeMessage: TypeMessage = TypeMessage.Unknown
    ) {
        this._messageDialog.value = errorMessage
        this.typeMessage = typeMessage
    }

    fun clearMessageDialog(stopProgressBar: Boolean = true) {
        this._messageDialog.value = null
        if (stopProgressBar) this.dismissProgressDialog()
    }

    //Progress
    private val _showProgressDialog = MutableStateFlow(false)
    val showProgressDialog: StateFlow<Boolean> = _showProgressDialog

    fun showProgressDialog() {
        this._showProgressDialog.value = true
    }

    fun dismissProgressDialog() {
        this._showProgressDialog.value = false
    }
}
