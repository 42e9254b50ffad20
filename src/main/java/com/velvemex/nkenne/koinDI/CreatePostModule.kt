/*
 * Registers the post-creation view model with Koin, taking a caller-supplied Long id along with
 * the application and three graph dependencies.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.community.forum.createpost.CreatePostFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createPostFragmentModule = module {
    // Callers must pass otherPostId through parametersOf when they inject this view model.
    viewModel { (otherPostId: Long) ->
        CreatePostFragmentViewModel(
            androidApplication(),
            get(),
            get(),
            otherPostId,
            get()
        )
    }
}
