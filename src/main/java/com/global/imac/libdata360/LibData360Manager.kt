/*
 * Sets up the library at app start: it starts Koin with the library's dependency modules plus any
 * the caller passes, then configures Amplify with Cognito auth and S3 storage from a raw config
 * resource. Both `init` overloads follow the same order, Koin first and Amplify second, so the
 * dependency graph exists even when Amplify setup fails. Amplify errors are logged and swallowed,
 * so the app keeps running without working S3 access.
 */
package com.global.imac.libdata360

import android.app.Application
import android.util.Log
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.global.imac.libdata360.di.modules.chatUseCasesModule
import com.global.imac.libdata360.di.modules.deviceModule
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.managerModule
import com.global.imac.libdata360.di.modules.networkModule
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.di.modules.useCaseModule
import com.global.imac.libdata360.di.modules.workerModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Single entry point; `init` should be called once per process, because Koin's `startKoin` rejects
 * a second start.
 */
object LibData360Manager {

    /**
     * Inicializa la librería con Koin.
     *
     * @param applicationContext El contexto de la aplicación.
     */
  fun init(applicationContext: Application) {
    // Koin starts first, so the modules are ready before Amplify is touched, even if Amplify setup
    // throws later.
    startKoin {
        androidLogger()
        androidContext(applicationContext)
        modules(
            networkModule,
            deviceModule,
            chatUseCasesModule,
            roomModule,
            localRepositoryModule,
            useCaseModule,
            managerModule,
            workerModule
        )
    }
    initS3(applicationContext)
}

    /**
     * Inicializa Koin cargando además módulos custom definidos por el consumidor.
     *
     * @param applicationContext El contexto de la aplicación.
     * @param modules Una lista de módulos Koin que se cargarán junto con los módulos base.
     */
    fun init(applicationContext: Application, vararg modules: Module) {
        // Same base modules as the one-argument overload, with the caller's modules appended after
        // them; with no extra modules it behaves like that overload.
        startKoin {
            androidLogger()
            androidContext(applicationContext)
            // Caller modules load last, so with Koin's default override rules they can replace
            // base definitions of the same type.
            modules(
                networkModule,
                deviceModule,
                chatUseCasesModule,
                roomModule,
                localRepositoryModule,
                useCaseModule,
                managerModule,
                workerModule,
                *modules
            )
        }
        initS3(applicationContext)
    }

    /**
     * Failures here never propagate to `init`; the catch below logs them and returns.
     */
    private fun initS3(applicationContext: Application) {
        try {
            // Amplify requires plugins to be added before `configure`, so this order matters.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())

            val config =
                AmplifyConfiguration.fromConfigFile(applicationContext, R.raw.amplifyconfiguration)
            // Amplify allows configuration only once, so a second `init` would throw here and end
            // up in the catch.
            Amplify.configure(config, applicationContext)
            // Runs only after `configure` succeeds; any exception above skips it.
            verifyAmplifyConfiguration()
        } catch (e: Exception) {
            // Logs the error plus a warning and continues, so callers get no signal that S3 is
            // unusable.
            Log.e("Amplify360", "Error configurando Amplify: ${e.message}", e)
            Log.w("Amplify360", "La aplicación continuará pero S3 podría no funcionar correctamente")
        }
    }

    /**
     * Verifica que la configuración de Amplify se haya cargado correctamente
     */
    private fun verifyAmplifyConfiguration() {
        // Reading the categories only triggers logging; the results are never returned or acted
        // on, and exceptions are logged rather than rethrown.
        try {
            val authPlugin = Amplify.Auth
            val storagePlugin = Amplify.Storage
            Log.d("Amplify360", "Auth plugin cargado: ${authPlugin != null}")
            Log.d("Amplify360", "Storage plugin cargado: ${storagePlugin != null}")
        } catch (e: Exception) {
            Log.e("Amplify360", "Error verificando configuración de Amplify: ${e.message}", e)
        }
    }
}
