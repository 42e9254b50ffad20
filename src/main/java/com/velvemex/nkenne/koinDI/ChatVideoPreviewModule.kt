/*
 * Registers the video preview view model with Koin; it takes no caller parameters, only the
 * application and one dependency from the graph.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.chatVideoPreview.ChatVideoPreviewFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun getChatVideoPreviewFragmentModule() = module {
    viewModel {
        ChatVideoPreviewFragmentViewModel(androidApplication()
            , get()
        )
    }
}
