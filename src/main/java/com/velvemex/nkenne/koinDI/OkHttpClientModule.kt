/*
 * Registers three Koin singletons that build on each other: a directory under the app's files dir,
 * an OkHttp disk cache in that directory, and an OkHttpClient that uses the cache. Each get()
 * resolves the singleton declared before it, so one cache and one client are shared by every
 * consumer.
 */
package com.velvemex.nkenne.koinDI

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * The size is in bytes, so this is 200 decimal megabytes. OkHttp evicts old entries once the cache
 * grows past it.
 */
private const val CACHE_FILE_SIZE: Long = 200_000_000 // 200MB

val okhttpClientModule = module {
    single {
        cacheFile(androidApplication().applicationContext)
    }

    single {
        cache(cacheFile = get())
    }

    single {
        okhttpClient(cache = get())
    }
}

private fun cacheFile(context: Context): File {
    // This uses filesDir rather than cacheDir, so the system will not clear it to free storage.
    val applicationCacheFile = File(context.filesDir, "nkenne_cache")

    if (!applicationCacheFile.exists())
        applicationCacheFile.mkdir()

    return applicationCacheFile
}

private fun loggingInterceptor(): Interceptor =
    HttpLoggingInterceptor().also { it.level = HttpLoggingInterceptor.Level.NONE }

private fun cache(cacheFile: File): Cache {
    return Cache(cacheFile, CACHE_FILE_SIZE)
}

private fun okhttpClient(cache: Cache): OkHttpClient {
    // CLEARTEXT lets plain http URLs through alongside TLS connections.
    val specs = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)

    return OkHttpClient.Builder()
        .connectionSpecs(specs)
        .addInterceptor(loggingInterceptor())
        .cache(cache)
        .connectTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(2, TimeUnit.MINUTES)
        .build()
}
