/*
 * Registers the community screen view model with Koin, resolving five dependencies from the graph
 * plus the application.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.community.CommunityFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val communityFragmentModule = module {
    viewModel {
        // Each get() is resolved from the constructor parameter type at its position.
        CommunityFragmentViewModel(
            get(),
            get(),
            get()
            , androidApplication()
            , get()
            , get()
        )
    }
}
