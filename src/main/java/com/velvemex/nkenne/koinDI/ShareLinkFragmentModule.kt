package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.shareLink.ShareLinkFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers this ViewModel only once the module is loaded.
 */
val shareLinkFragmentModule = module {
    viewModel<ShareLinkFragmentViewModel>(definition = ShareLinkFragmentViewModelFactory)
}
