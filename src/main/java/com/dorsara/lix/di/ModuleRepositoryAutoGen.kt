package com.dorsara.lix.di

import com.dorsara.lix.repositories.Monitor360Repository
import com.example.libdata360_annotations.QualifierNetworkModule
import com.global.imac.monitoreo.data.repository.claro360.managers.Monitor360Service
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/*
 * Koin module binding the Monitor360 service and its repository as singletons.
 */

fun getModuleRepositoryAutoGen(): Module {
    return module {
		single<Monitor360Service> { 
			// This Retrofit must be registered under the EMPRESAS360 qualifier, or resolving this
			// service throws.
			val retrofit = get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360))
			retrofit.create(Monitor360Service::class.java)
		}
		// get() resolves the Monitor360Service single bound just above.
		single{ Monitor360Repository(get()) }
	}
}

/**
 * The module that the app hands to LibData360Manager.init.
 */
@JvmField
val moduleRepositoryAutoGen: Module = getModuleRepositoryAutoGen()
