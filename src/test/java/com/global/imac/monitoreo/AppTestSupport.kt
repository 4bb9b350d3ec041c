package com.global.imac.monitoreo

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.moduleRepositoryAutoGen
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.di.modules.RoomModule
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The app as Application360 starts it (LibData360Manager.init with com.dorsara.lix's repository
 * module) against the backend stand-in, plus what Hilt would hand the view models (the app's Room
 * repository). Also lets the compose test start its host activity, which the manifest doesn't list.
 */
class AppStart : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var backend: BackendStandIn
    val dependencies by lazy {
        RoomModule().let { DependencyLocalRepository(it.getDependencyDaoProvider(it.getDataBaseProvider(app))) }
    }

    override fun before() {
        backend = BackendStandIn().start()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        LibData360Manager.init(app, moduleRepositoryAutoGen)
    }

    override fun after() {
        getKoin().get<Database360>().close()
        stopKoin()
        backend.close()
    }
}

/**
 * Shows [content] where hiltViewModel() finds the given view models: they sit in the view-model
 * store under their default keys, and the owner has no factory of its own to make others.
 */
@Composable
fun WithViewModels(vararg viewModels: ViewModel, content: @Composable () -> Unit) {
    val owner = remember {
        object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }.also { owner ->
            for (viewModel in viewModels) {
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
                }
                ViewModelProvider(owner.viewModelStore, factory)[viewModel.javaClass]
            }
        }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}
