/*
 * Checks a typed dependency code. validateCodeDependency passes the current value of code to the
 * validate-and-save use case inside viewModelScope and branches on its Success or Error result.
 * The progress flag from BaseViewModel goes up before the call, and only the success branch lowers
 * it before calling success.
 */
package com.global.imac.monitoreo.core.viewmodels.account

import androidx.lifecycle.viewModelScope
import com.global.imac.monitoreo.core.viewmodels.bases.BaseViewModel
import com.global.imac.monitoreo.domain.usecases.account.ValidateAndSaveDependencyLocalUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ValidateCodeDependencyViewModel @Inject constructor(private val validateAndSaveDependencyLocalUseCase: ValidateAndSaveDependencyLocalUseCase) :
    BaseViewModel() {

    /* GENERAL
    -------------------------------------------------------------------------------------------- */
    val code = MutableStateFlow("")

    fun validateCodeDependency(success: () -> Unit) {
        this.showProgressDialog()
        viewModelScope.launch {
            when (val result = validateAndSaveDependencyLocalUseCase(this@ValidateCodeDependencyViewModel.code.value)) {
                is ValidateAndSaveDependencyLocalUseCase.Result.Success -> {
                    result.dependencyDataModel

                    this@ValidateCodeDependencyViewModel.dismissProgressDialog()

                    success()
                }

                is ValidateAndSaveDependencyLocalUseCase.Result.Error -> {
                    // The progress flag is still true here; clearMessageDialog with its default
                    // argument lowers it once the message is dismissed.
                    this@ValidateCodeDependencyViewModel.showMessageDialog(result.message)
                }
            }
        }
    }
}
