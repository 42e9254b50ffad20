package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.shareLink.ShareLinkFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers this ViewModel only when run inside a module block.
 */
val shareLinkFragmentModule:Module.() -> Unit = {
    viewModel<ShareLinkFragmentViewModel>(definition = ShareLinkFragmentViewModelFactory)
}
