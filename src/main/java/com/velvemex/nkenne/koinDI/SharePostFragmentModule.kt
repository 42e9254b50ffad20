/*
 * Creates the Koin module that registers SharePostFragmentViewModel through its factory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.community.forum.sharepost.SharePostFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sharePostFragmentModule = module {
    // Whoever injects this must pass an id and a flag as parameters.
    viewModel<SharePostFragmentViewModel>(definition = SharePostFragmentViewModelFactory)
}
