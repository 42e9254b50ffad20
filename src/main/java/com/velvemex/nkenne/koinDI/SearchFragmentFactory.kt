/*
 * Koin module providing SearchFragmentViewModel. Each get() resolves by its constructor
 * parameter's type, so all three types must be registered.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.search.SearchFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchFragmentModule = module {
    viewModel {
        SearchFragmentViewModel(
                get(),
                get(),
                get()
        )
    }
}
