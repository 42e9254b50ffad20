/*
 * Registers one Glide RequestManager as a Koin singleton, built from the application context so it
 * follows the app's lifetime.
 */
package com.velvemex.nkenne.koinDI

import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val glideModule = module {

    single {
        Glide.get(androidApplication())
            .requestManagerRetriever.get(androidApplication())
    }
}
