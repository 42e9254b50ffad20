package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.community.forum.sharepost.SharePostFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Callers must supply the Long and Boolean parameters when resolving.
 */
val sharePostFragmentModule:Module.() -> Unit = {
    viewModel<SharePostFragmentViewModel>(definition = SharePostFragmentViewModelFactory)
}
