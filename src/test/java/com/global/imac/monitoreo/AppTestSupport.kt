package com.global.imac.monitoreo

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.example.libdata360_annotations.QualifierNetworkModule
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.mockwebserver.MockWebServer
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts Koin with the app's repository module (Monitor360Repository) on an EMPRESAS360 Retrofit
 * that points at [server], as the library's network module would point it at the company host.
 */
fun startKoinOn(server: MockWebServer) {
    val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    startKoin {
        modules(
            module { single(named(QualifierNetworkModule.EMPRESAS360)) { retrofit } },
            getModuleRepositoryAutoGen()
        )
    }
}

/**
 * Lets the compose test rule start its host activity, which the app's manifest doesn't declare.
 */
fun registerComposeHost(context: Application) {
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
}

/**
 * A view-model store that already holds [viewModel] under the default key, so hiltViewModel()
 * (which falls back to the store's own entry when the owner has no default factory) returns it.
 */
inline fun <reified VM : ViewModel> storeOwnerWith(crossinline viewModel: () -> VM): ViewModelStoreOwner {
    val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }
    ViewModelProvider(owner.viewModelStore, viewModelFactory { initializer { viewModel() } })[VM::class.java]
    return owner
}
