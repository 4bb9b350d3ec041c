/*
 * Builds the Koin graph for the library's HTTP layer: one shared Gson, a fresh
 * OkHttpClient.Builder for each lookup, one Retrofit per named backend, and a service and
 * repository pair per API. Each Retrofit single takes Gson for its converter and a new builder,
 * adds an Interceptor360 holding a URL string, and builds its own client. Services are created
 * from the Retrofit found by qualifier, and each repository gets its service by type through
 * get(). Koin singles are built lazily, so a Retrofit is only constructed on its first lookup,
 * whether direct or through a service.
 */
package com.global.imac.libdata360.di.modules

import com.example.libdata360_annotations.QualifierNetworkModule
import com.global.imac.libdata360.BuildConfig
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Claro360Repository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Claro360Service
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteService
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlService
import com.global.imac.libdata360.data.repositories.claro360.factories.SocketFlatteningAdapterFactory
import com.global.imac.libdata360.data.repositories.claro360.interceptor.Interceptor360
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcService
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocService
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.Meeting360Repository
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.MeetingService
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosRepository
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosService
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Service
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every Retrofit carries a named qualifier so get<Retrofit>(named(...)) can tell them apart; no
 * unqualified Retrofit is declared here, so a plain get<Retrofit>() has nothing in this module to
 * resolve to.
 */
val networkModule = module {

    // The one Gson instance is handed to every GsonConverterFactory below, so the
    // SocketFlatteningAdapterFactory registered here takes part in parsing for all backends alike.
    single<Gson> {
        GsonBuilder().registerTypeAdapterFactory(SocketFlatteningAdapterFactory())
            .create()
    }
    // As a Koin factory, a new builder instance is handed to every get<OkHttpClient.Builder>() in
    // this module, including the Retrofit clients and the OkHttpClient single.
    factory<OkHttpClient.Builder> {

        // Pass-through interceptor: forwards the request unchanged
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val original = chain.request()
            // Any change meant for every backend would go between newBuilder() and build(). This
            // interceptor is added first, so it runs before the logging interceptor and before the
            // Interceptor360 that each Retrofit appends later.
            val request = original.newBuilder()

            chain.proceed(request.build())
        }



        // BODY level, in debug builds only, logs request and response headers and full bodies,
        // buffering each body in memory to print it; release builds log nothing.
        val logging = HttpLoggingInterceptor()
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order they are added, and Interceptor360 is appended
        // after this one. The log therefore shows each request as it was before Interceptor360
        // ran, and each response after Interceptor360 has handled it.
        client.addInterceptor(logging)

        // Returns the builder rather than a built client, so each caller can still add
        // interceptors or timeouts before calling build().
        client
    }

    single(named(QualifierNetworkModule.SPRING360)) {
        Retrofit.Builder().baseUrl("https://spring.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://spring.backend.example/")).build()
            )
            .build()
    }

    single(qualifier = named(QualifierNetworkModule.COMMUTE)) {
        Retrofit.Builder().baseUrl("https://commute.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://commute.backend.example/")).build()
            )
            .build()

    }

    // The Retrofit built here is used only by ControlService below. Its client comes from a fresh
    // builder, so it shares no interceptor instances with the other backends.
    single(qualifier = named(QualifierNetworkModule.CONTROL360)) {
        Retrofit.Builder().baseUrl("https://control.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://control.backend.example/")).build()
            ).build()

    }

    // EMPRESAS360 is the Retrofit shared by MeetingService, SosService, WorkingDayService,
    // Claro360Service and PocService. All of them go through one client, with its connection pool
    // and its single Interceptor360.
    single(qualifier = named(QualifierNetworkModule.EMPRESAS360)) {
        Retrofit.Builder().baseUrl("https://company.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://company.backend.example/")).build()
            ).build()

    }


    // The request host comes from baseUrl. Interceptor360 here, as in the GIS360, VIDEO_CLARO360,
    // MEDICAL_CLARO360 and REPORTS360 definitions, receives the company URL also used by
    // EMPRESAS360.
    single(qualifier = named(QualifierNetworkModule.CLARO360)) {
        Retrofit.Builder().baseUrl("https://backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://company.backend.example/")).build()
            ).build()

    }

    single(qualifier = named(QualifierNetworkModule.GIS360)) {
        Retrofit.Builder().baseUrl("https://gis.maps.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://company.backend.example/")).build()
            ).build()

    }

    single(qualifier = named(QualifierNetworkModule.VIDEO_CLARO360)) {
        Retrofit.Builder().baseUrl("https://video.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://company.backend.example/")).build()
            ).build()

    }

    single(qualifier = named(QualifierNetworkModule.MEDICAL_CLARO360)) {
        Retrofit.Builder().baseUrl("https://medical.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://company.backend.example/")).build()
            ).build()

    }

    single(qualifier = named(QualifierNetworkModule.REPORTS360)) {
        Retrofit.Builder().baseUrl("https://reports.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://company.backend.example/")).build()
            ).build()

    }

    // As with SPRING360, COMMUTE, CONTROL360 and IAPC_CLARO360, baseUrl and the Interceptor360
    // argument are the same string.
    single(qualifier = named(QualifierNetworkModule.ANALYTICS360)) {
        Retrofit.Builder().baseUrl("https://analytics.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://analytics.backend.example/")).build()
            )
            .build()
    }

    single(qualifier = named(QualifierNetworkModule.IAPC_CLARO360)) {
        Retrofit.Builder().baseUrl("https://iapgc.backend.example/").addConverterFactory(
            GsonConverterFactory.create(
                get()
            )
        )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            ).client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://iapgc.backend.example/")).build()
            ).build()
    }

    // Timeouts are set on the builder at build time; each is 60 seconds for connect, read
    // and write.
    single<OkHttpClient> {
        // The builder is a fresh factory instance, so these 60-second limits apply only to this
        // OkHttpClient single. The Retrofit clients above never call these setters and keep
        // OkHttp's default of ten seconds each.
        get<OkHttpClient.Builder>()
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()
    }


    // Retrofit.create returns a dynamic proxy that implements the interface's annotated methods.
    // Unless validateEagerly is set, each method's annotations are checked on its first call, not
    // here.
    single<MeetingService> {
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(
            MeetingService::class.java
        )
    }
    // get() takes its type from the repository constructor's parameter. Because only one
    // definition per service type exists here, that lookup is unambiguous and yields the shared
    // service single.
    single<Meeting360Repository> { Meeting360Repository(get()) }

    // CONTROL360 is the only qualifier used by exactly one service, so this Retrofit and its
    // client serve ControlService alone.
    single<ControlService> {
        get<Retrofit>(named(QualifierNetworkModule.CONTROL360)).create(
            ControlService::class.java
        )
    }
    single<ControlRepository> { ControlRepository(get()) }

    // Same EMPRESAS360 Retrofit as MeetingService, so calls from both services share one
    // OkHttpClient.
    single<SosService> {
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(
            SosService::class.java
        )
    }
    single<SosRepository> { SosRepository(get()) }

    // Also built on EMPRESAS360; a change to that Retrofit's base URL or interceptor reaches this
    // service as well.
    single<WorkingDayService> {
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(
            WorkingDayService::class.java
        )
    }
    single<WorkingDayRepository> { WorkingDayRepository(get()) }

    // Claro360Service uses the EMPRESAS360 Retrofit, not the one registered under CLARO360.
    single<Claro360Service> {
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(
            Claro360Service::class.java
        )
    }
    single<Claro360Repository> { Claro360Repository(get()) }

    // The only service on the COMMUTE Retrofit.
    single<CommuteService> {
        get<Retrofit>(named(QualifierNetworkModule.COMMUTE)).create(
            CommuteService::class.java
        )
    }
    single<CommuteRepository> { CommuteRepository(get()) }

    // Built on VIDEO_CLARO360, whose client's Interceptor360 receives the company URL while
    // requests go to the video base URL.
    single<VideoClaro360Service> {
        get<Retrofit>(named(QualifierNetworkModule.VIDEO_CLARO360)).create(
            VideoClaro360Service::class.java
        )
    }
    single<VideoClaro360Repository> { VideoClaro360Repository(get()) }

    // PocService is the fifth service sharing the EMPRESAS360 Retrofit.
    single<PocService> {
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(PocService::class.java)
    }

    single<PocRepository> { PocRepository(get()) }

    // IAPgcService is the only user of the IAPC_CLARO360 Retrofit, whose base URL and interceptor
    // string are the same.
    single<IAPgcService> {
        get<Retrofit>(named(QualifierNetworkModule.IAPC_CLARO360)).create(IAPgcService::class.java)
    }

    // The repository holds the service single, so it lasts as long as the Koin container that
    // created it.
    single<IAPgcRepository> { IAPgcRepository(get()) }
}
