/*
 * Decides at startup whether the user counts as logged in, passing true to the callback on the
 * main thread only when getId360 is non-empty and the config flag is set.
 */
package com.global.imac.monitoreo.core.viewmodels.splash

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.imac.libdata360.data.local.datastore.Datastore360
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor() : ViewModel() {

    fun itsLogged(success: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val logged = Datastore360.getId360().isNotEmpty()
            val accountWithDependency = withContext(Dispatchers.IO) {
                // A missing flag counts as false, so a key that was never written yields a
                // not-logged result.
                val dataKey = booleanPreferencesKey("user_with_dependency")
                Datastore360.getConfigDataStore(Datastore360.context).data
                    .map { it[dataKey] ?: false }
                    .first()
            }
            // The result is held back for 1200 ms after both reads complete.
            delay(1200)
            launch(Dispatchers.Main) {
                success(logged && accountWithDependency)
            }
        }
    }
}
