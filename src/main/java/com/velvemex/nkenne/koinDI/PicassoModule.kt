/*
 * Registers a singleton Picasso that fetches images through the OkHttpClient resolved from Koin.
 * Image downloads therefore share that client's disk cache, timeouts and connection specs.
 */
package com.velvemex.nkenne.koinDI

import android.content.Context
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val picassoModule = module {
    single {
        picasso(
            context = androidApplication().applicationContext,
            downloader = okHttp3Downloader(
                callFactory = get()
            )
        )
    }
}

private fun okHttp3Downloader(callFactory: OkHttpClient) = OkHttp3Downloader(callFactory)

private fun picasso(
    context: Context,
    downloader: OkHttp3Downloader
): Picasso {
    return Picasso.Builder(context)
        .downloader(downloader)
        .loggingEnabled(true)
        .build()
}
