package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.ServiceUtil
import com.velvemex.nkenne.backend.SharedWebService
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The backend's base URL is a setting: the JVM system property below. Without it, the API host the
 * app already names for its user-location map is used, over HTTPS. Retrofit needs the trailing "/".
 */
private const val BASE_URL_PROPERTY = "nkenne.baseUrl"
private const val DEFAULT_BASE_URL = "https://backend.example:81/api/"

val retrofitModule = module {
    // Responses may carry fields the data classes do not declare.
    single { Json { ignoreUnknownKeys = true } }

    single { retrofit(okHttpClient = get(), json = get()) }

    single { get<Retrofit>().create(ServiceUtil::class.java) }

    single { SharedWebService(serviceUtil = get(), sharedPrefHelper = get()) }
}

private fun retrofit(okHttpClient: OkHttpClient, json: Json): Retrofit =
    Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
