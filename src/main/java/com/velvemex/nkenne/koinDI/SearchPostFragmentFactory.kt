/*
 * Builds a new Koin module on each call. The module provides SearchPostFragmentViewModel from a
 * query supplied by the caller, the application and five dependencies from the graph.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.searchPost.SearchPostFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun getSearchPostFragmentModule() = module {
    // Callers must pass the query string through parametersOf.
    viewModel { (query: String) ->
        SearchPostFragmentViewModel(
                query,
                androidApplication(),
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }
}
