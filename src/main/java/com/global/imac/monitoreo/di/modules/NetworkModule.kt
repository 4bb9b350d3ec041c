/*
 * Dagger module that supplies Monitor360Service by having the Retrofit instance from the graph
 * create an implementation of that interface. Its private helpers build an OkHttpClient:
 * createInterceptor adds the interceptors to the builder first, and then 60-second connect, read
 * and write timeouts are set before build.
 */
package com.global.imac.monitoreo.di.modules

import com.global.imac.monitoreo.BuildConfig
import com.global.imac.monitoreo.data.repository.claro360.managers.Monitor360Service
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
object NetworkModule {

    private fun getClientGeneric(): OkHttpClient {
        return createInterceptor(
            OkHttpClient.Builder()
        )
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The builder is changed in place and the same builder is returned, so calls can chain. The
     * pass-through interceptor is added before the logging one, so it runs first.
     */
    private fun createInterceptor(
        okHttpClientBuilder: OkHttpClient.Builder,
        addBearToken: Boolean = true
    ): OkHttpClient.Builder {
        okHttpClientBuilder
            .addInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {

                        val request = chain.request()
                        val builder = request.newBuilder()
                        return chain.proceed(builder.build())
                    }
                })
        // Body-level logging is added only in debug builds, so release clients never print request
        // or response bodies.
        if (BuildConfig.DEBUG) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            okHttpClientBuilder.addInterceptor(loggingInterceptor)
        }

        return okHttpClientBuilder
    }

    @Provides
    fun claro360ServiceProvider(retrofit: Retrofit): Monitor360Service {
        return retrofit.create(Monitor360Service::class.java)
    }

}
