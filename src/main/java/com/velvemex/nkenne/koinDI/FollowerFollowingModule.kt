/*
 * Registers the follower/following review view model with Koin: the module value runs
 * FollowerFollowingModule, which adds one unqualified definition built by
 * FollowerFollowingViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object FollowerFollowingModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.run {
            viewModel(qualifier = null,
                definition = FollowerFollowingViewModelFactory)
        }
    }
}

val followerFollowingFragmentModule = module { FollowerFollowingModule(this) }
