/*
 * Declares OtherUserProfileFragmentViewModel in Koin: otherUserProfileFragmentModule builds a
 * module and hands it to OtherUserProfileFragmentModule, whose invoke registers the view model
 * through OtherUserProfileFragmentViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.otherUser.OtherUserProfileFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("ClassName")
internal object OtherUserProfileFragmentModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module): Unit = module.run {
        viewModel<OtherUserProfileFragmentViewModel>(definition = OtherUserProfileFragmentViewModelFactory)
    }
}

val otherUserProfileFragmentModule = module { OtherUserProfileFragmentModule(this) }
